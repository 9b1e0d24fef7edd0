package com.lorderel.tnatan.models.toins.passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet entry: is_credit tells a credit from a debit, activity names what caused it and
 * created is an ISO-8601 UTC time.
 */
public class Passbook {

    /**
     * Boxed: null when absent, and unboxing a null isCredit or amount throws NullPointerException.
     */
    @SerializedName("is_credit")
    @Expose
    private Boolean isCredit;
    /**
     * A Long, so only whole amounts parse; a fractional JSON number makes Gson fail.
     */
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("created")
    @Expose
    private String created;

    public Boolean getIsCredit() {
        return isCredit;
    }

    public Long getAmount() {
        return amount;
    }

    public String getActivity() {
        return activity;
    }

    public String getCreated() {
        return created;
    }
}

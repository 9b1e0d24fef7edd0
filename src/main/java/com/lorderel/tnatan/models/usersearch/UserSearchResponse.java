package com.lorderel.tnatan.models.usersearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of users found by a search.
 */
public class UserSearchResponse {

    @SerializedName("msg")
    @Expose
    private List<UserSearchModel> msg;

    public List<UserSearchModel> getMsg() {
        return msg;
    }
}

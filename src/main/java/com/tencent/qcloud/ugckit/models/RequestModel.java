package com.tencent.qcloud.ugckit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body of the music endpoints: caller id, tokens, a paging offset and the category
 * (section) whose sounds are asked for. Null values are left out of the JSON by default Gson.
 */
public class RequestModel implements Serializable {

    /**
     * Fixed, so instances serialized before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = -2318425571930263744L;

    @SerializedName("fb_id")
    @Expose
    private String fbID;
    @SerializedName("token")
    @Expose
    private String fcmToken;
    @SerializedName("bearer_token")
    @Expose
    private String bearerToken;
    /**
     * The number of sounds already loaded. OnlineMusicFragment passes its track count, so 0 asks
     * for the first page, and 40 asks for what follows two pages of 20.
     */
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("section")
    @Expose
    private String section;

    public void setFbID(String fbID) {
        this.fbID = fbID;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSection(String section) {
        this.section = section;
    }
}

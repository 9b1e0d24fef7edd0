package com.lorderel.tnatan.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;

import java.util.List;

/**
 * A page of videos; the following feed also sends "users", the accounts suggested to follow.
 */
public class VideoResponseModel {

    /**
     * Null when the reply has no msg key; check before iterating.
     */
    @SerializedName("msg")
    @Expose
    private List<Content> msg = null;
    /**
     * Null in replies that do not send users.
     */
    @SerializedName("users")
    @Expose
    private List<UserSearchModel> users = null;

    public List<Content> getMsg() {
        return msg;
    }

    public List<UserSearchModel> getUsers() {
        return users;
    }
}

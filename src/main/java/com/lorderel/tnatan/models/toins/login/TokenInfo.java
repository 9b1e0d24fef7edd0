/*
 * Holds the token string Gson reads from the "token" key; getToken returns null when the key is
 * missing.
 */
package com.lorderel.tnatan.models.toins.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The wallet access token.
 */
public class TokenInfo {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}

package com.lorderel.tnatan.models.toins.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the wallet sign-in; token_info carries the wallet access token.
 */
public class ToinLoginModel {

    /**
     * Null when the reply lacks token_info; check before calling getToken.
     */
    @SerializedName("token_info")
    @Expose
    private TokenInfo tokenInfo;

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }
}

/*
 * A Gson model of one sticker, read from the JSON keys name, icon and path into name, iconPath and
 * pasterPath. It has no setters, so only deserialization fills it.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sticker of the paster list (PasterResponse "msg").
 */
public class TCPasterInfo {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String iconPath;
    @SerializedName("path")
    @Expose
    private String pasterPath;

    public String getName() {
        return name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getPasterPath() {
        return pasterPath;
    }
}

/*
 * String constants whose values match their own names, for use as keys.
 */
package com.tencent.qcloud.ugckit.utils;

public class SharedConstants {
    public static final String u_id = "u_id";
    public static final String bearer_token = "bearer_token";
}

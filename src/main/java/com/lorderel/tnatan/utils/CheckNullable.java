package com.lorderel.tnatan.utils;

public class CheckNullable {

    /** The text itself, or "" for null, so callers can chain String calls on it. */
    public static String checkNullable(String value) {
        return value == null ? "" : value;
    }
}

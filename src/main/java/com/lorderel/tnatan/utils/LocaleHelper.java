package com.lorderel.tnatan.utils;

import java.util.HashMap;
import java.util.Map;

public class LocaleHelper {

    /** Language display name (as in the language lists) → locale code used by the app and the server. */
    public static final Map<String, String> localeMap = new HashMap<>();

    static {
        localeMap.put("English", "en");
        localeMap.put("Hindi", "hi");
        localeMap.put("Bengali", "bn");
        localeMap.put("Bhojpuri", "bho");
        localeMap.put("Gujarati", "gu");
        localeMap.put("Haryanvi", "bgc");
        localeMap.put("Kannada", "kn");
        localeMap.put("Malayalam", "ml");
        localeMap.put("Marathi", "mr");
        localeMap.put("Punjabi", "pa");
        localeMap.put("Tamil", "ta");
        localeMap.put("Telugu", "te");
    }
}

package com.lorderel.tnatan.SimpleClasses;

/**
 * Lets a screen hand a value back to the fragment that opened it.
 */
public interface Fragment_Data_Send {
    /**
     * data is a plain string whose meaning the two screens agree on.
     */
    void onDataSent(String data);
}

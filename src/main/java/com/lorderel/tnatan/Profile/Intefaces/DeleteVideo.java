/*
 * Declares a single no-argument callback, onDeleted, for implementers to receive notifications.
 */
package com.lorderel.tnatan.Profile.Intefaces;

public interface DeleteVideo {
    void onDeleted();
}

package com.lorderel.tnatan.SimpleClasses;

/**
 * Result of an {@link ApiRequest} call, delivered on the main thread: the raw response body, or
 * a failure message.
 */
public interface Callback {

    /**
     * Gets every reply body, whatever its code; CommonApiHelper checks the code itself.
     */
    void Responce(String resp);

    void onFailure(String msg);
}

package com.lorderel.tnatan.SimpleClasses;

import java.util.ArrayList;

/**
 * Result of a {@link CommonApiHelper} call: parsed list data, the raw response, or a failure
 * message.
 */
public interface API_CallBack {

    /**
     * The list is raw, and callers cast its elements to the type their call produces.
     */
    void ArrayData(ArrayList arrayList);

    void OnSuccess(String responce);

    void OnFail(String responce);
}

// Stand-in for HyperLog (com.hypertrack.hyperlog), not served here: result of pushLogs, called on the main thread.
package com.hypertrack.hyperlog;

import com.hypertrack.hyperlog.error.HLErrorResponse;

public abstract class HLCallback {
    public abstract void onSuccess(Object response);

    public abstract void onError(HLErrorResponse errorResponse);
}

// Stand-in for Anko's doAsync (org.jetbrains.anko), not served here: runs the block on a background executor.
package org.jetbrains.anko

import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()

/**
 * Receiver is T, not Anko's AnkoAsyncContext: no uiThread inside.
 */
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = asyncExecutor.submit(Callable<Unit> {
    try {
        task()
    } catch (t: Throwable) {
        Log.e("Anko", "doAsync task failed", t)
    }
})

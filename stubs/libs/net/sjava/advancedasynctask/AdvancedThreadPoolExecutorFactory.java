// Stand-in for AdvancedAsyncTask (net.sjava.advancedasynctask), not served here: the shared executor, highest queue priority first.
package net.sjava.advancedasynctask;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdvancedThreadPoolExecutorFactory {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static final AdvancedThreadPoolExecutorFactory INSTANCE = new AdvancedThreadPoolExecutorFactory();

    final ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    private AdvancedThreadPoolExecutorFactory() {
        executor.allowCoreThreadTimeOut(true);
    }

    public static AdvancedThreadPoolExecutorFactory getInstance() {
        return INSTANCE;
    }

    /** Tasks waiting for a thread. */
    public int getQueueCount() {
        return executor.getQueue().size();
    }
}

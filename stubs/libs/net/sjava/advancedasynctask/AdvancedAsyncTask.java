// Stand-in for AdvancedAsyncTask (net.sjava.advancedasynctask), not served here: doInBackground on the shared executor, onPostExecute on the main thread.
package net.sjava.advancedasynctask;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final QueuePriority queuePriority;
    private final ThreadPriority threadPriority;

    public AdvancedAsyncTask(QueuePriority queuePriority, ThreadPriority threadPriority) {
        this.queuePriority = queuePriority;
        this.threadPriority = threadPriority;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AdvancedAsyncTask<Params, Progress, Result> execute(final Params... params) {
        AdvancedThreadPoolExecutorFactory.getInstance().executor.execute(new Job(params));
        return this;
    }

    private final class Job implements Runnable, Comparable<Job> {
        private final Params[] params;
        private final long sequence = SEQUENCE.incrementAndGet();

        Job(Params[] params) {
            this.params = params;
        }

        @Override
        public void run() {
            Process.setThreadPriority(threadPriority.osPriority);
            final Result result = doInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        }

        /** Higher queue priority first; equal priorities in submission order. */
        @Override
        public int compareTo(Job other) {
            int byPriority = other.outer().queuePriority.compareTo(queuePriority);
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }

        private AdvancedAsyncTask<?, ?, ?> outer() {
            return AdvancedAsyncTask.this;
        }
    }
}

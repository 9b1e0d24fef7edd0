// Stand-in for AdvancedAsyncTask (net.sjava.advancedasynctask), not served here: the thread priority a task runs at.
package net.sjava.advancedasynctask;

import android.os.Process;

public enum ThreadPriority {
    LOW(Process.THREAD_PRIORITY_LOWEST), MEDIUM(Process.THREAD_PRIORITY_BACKGROUND), HIGH(Process.THREAD_PRIORITY_DEFAULT);

    final int osPriority;

    ThreadPriority(int osPriority) {
        this.osPriority = osPriority;
    }
}

// Stand-in for AdvancedAsyncTask (net.sjava.advancedasynctask), not served here: order of a task in the shared queue.
package net.sjava.advancedasynctask;

public enum QueuePriority {
    LOW, MEDIUM, HIGH
}

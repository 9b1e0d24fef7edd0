/*
 * Callback that receives a single long time position from its caller.
 */
package com.lorderel.tnatan.SegmentProgress;

public interface ProgressBarListener {
    void TimeinMill(long position);
}

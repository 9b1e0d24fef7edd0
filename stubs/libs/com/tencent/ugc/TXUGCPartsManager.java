// Stands in for Tencent LiteAV's TXUGCPartsManager (SDK not served here): the parts of the recording in order.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDurations = new ArrayList<>();

    void addPart(String path, long duration) {
        mPaths.add(path);
        mDurations.add(duration);
    }

    /** Forgets the parts; their files stay. */
    void clear() {
        mPaths.clear();
        mDurations.clear();
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(mPaths);
    }

    /** The length of all parts in ms. */
    public int getDuration() {
        long total = 0;
        for (long duration : mDurations) {
            total += duration;
        }
        return (int) total;
    }

    public void deleteAllParts() {
        for (String path : mPaths) {
            new File(path).delete();
        }
        clear();
    }

    public void deleteLastPart() {
        if (!mPaths.isEmpty()) {
            new File(mPaths.remove(mPaths.size() - 1)).delete();
            mDurations.remove(mDurations.size() - 1);
        }
    }
}

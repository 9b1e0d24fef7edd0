package com.tencent.qcloud.ugckit.module.record.draft;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts recorded so far for an unfinished recording, oldest first.
 */
public class RecordDraftInfo {
    /**
     * Starts empty, so a new draft can take parts at once without a null check.
     */
    private List<RecordPart> partList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; RecordDraftManager changes it in place and then saves.
     */
    public List<RecordPart> getPartList() {
        return partList;
    }

    public static class RecordPart {
        private String path;

        public RecordPart(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}

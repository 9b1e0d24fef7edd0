package com.lorderel.tnatan.videorecapturemodule.videoeditor;

import com.lorderel.tnatan.videorecapturemodule.VideoHandoffActivity;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftInfo;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor for the clip just recorded, read from the recorder's draft (its parts). Effects need the
 * LiteAV editor, which this build doesn't have, so the clip goes to the post screen unedited: a
 * single part as it is, several parts joined into one video.
 */
public class TCVideoEditerActivity extends VideoHandoffActivity {

    @Override
    protected String produceVideo() {
        RecordDraftInfo draft = new RecordDraftManager(this).getLastDraftInfo();
        if (draft == null || draft.getPartList() == null || draft.getPartList().isEmpty()) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (RecordDraftInfo.RecordPart part : draft.getPartList()) {
            if (new File(part.getPath()).exists()) {
                parts.add(part.getPath());
            }
        }
        if (parts.size() <= 1) {
            return parts.isEmpty() ? null : parts.get(0);
        }
        File output = newOutputFile(".mp4");
        if (concatenate(parts, output)) {
            return output.getPath();
        }
        output.delete();
        return null;
    }
}

package com.tencent.qcloud.ugckit.module.record.draft;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps the draft of the last recording as JSON in its own preferences file, so its part files
 * can be found after the app was closed.
 */
public class RecordDraftManager {
    private static final String PREF_NAME = "ugckit_record_draft";
    private static final String KEY_LAST_DRAFT = "last_draft";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public RecordDraftManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Appends path as the newest part. With no stored draft, or one that can't be parsed, a new
     * draft is started, which replaces the unreadable one.
     */
    public void saveLastPart(String path) {
        RecordDraftInfo info = getLastDraftInfo();
        if (info == null) {
            info = new RecordDraftInfo();
        }
        info.getPartList().add(new RecordDraftInfo.RecordPart(path));
        save(info);
    }

    /**
     * Removes only the newest entry from the stored list; the part file stays on disk. Nothing
     * happens when there is no draft or it has no parts.
     */
    public void deleteLastPart() {
        RecordDraftInfo info = getLastDraftInfo();
        if (info != null && !info.getPartList().isEmpty()) {
            info.getPartList().remove(info.getPartList().size() - 1);
            save(info);
        }
    }

    /**
     * apply writes to disk in the background, but a getString right after already sees the new
     * JSON.
     */
    private void save(RecordDraftInfo info) {
        mPreferences.edit().putString(KEY_LAST_DRAFT, mGson.toJson(info)).apply();
    }

    /**
     * The stored draft, or null when there is none or it can't be read.
     */
    public RecordDraftInfo getLastDraftInfo() {
        String json = mPreferences.getString(KEY_LAST_DRAFT, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, RecordDraftInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Forgets the whole draft at once; the part files it listed stay on disk.
     */
    public void deleteLastRecordDraft() {
        mPreferences.edit().remove(KEY_LAST_DRAFT).apply();
    }
}

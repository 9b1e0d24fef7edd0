package com.tencent.qcloud.ugckit.module.record;

/**
 * Background music of a recording; position is the slot in the music list, -1 when it came from
 * elsewhere.
 */
public class MusicInfo {
    public String path;
    public String name;
    /**
     * Stays -1 until a slot in the music list is assigned.
     */
    public int position = -1;
}

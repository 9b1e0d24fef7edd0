package com.lorderel.tnatan.soundVideoList;

import android.app.Activity;

import com.lorderel.tnatan.Profile.MyVideosAdapter;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;

/**
 * The grid of videos made with one sound: MyVideosAdapter's tiles, without delete.
 */
public class SoundVideosAdapter extends MyVideosAdapter {

    public SoundVideosAdapter(Activity context, ArrayList<Content> dataList, OnItemClickListener listener) {
        super(context, dataList, listener);
    }

    public interface OnItemClickListener extends MyVideosAdapter.OnItemClickListener {
    }
}

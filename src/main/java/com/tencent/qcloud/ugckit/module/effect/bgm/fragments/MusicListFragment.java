/*
 * A base list screen for picking background music. A subclass supplies tracks through loadTracks,
 * and they reach onTracksLoaded on the main thread. onTracksLoaded appends them to mTracks,
 * showTracks filters mTracks by the search text into mShown, and TrackAdapter draws mShown. The
 * play and pause buttons preview one track at a time with a single MediaPlayer, which is released
 * on onPause. The use button marks the track as preparing and calls prepareTrack, which ends in
 * onTrackReady (result and finish) or onTrackFailed (toast).
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.databinding.FragmentMusicBinding;
import com.tencent.qcloud.ugckit.databinding.UgckitItemEditerBgmBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A searchable list of tracks with play/pause preview. Using a track hands it to the host
 * activity as result 1 with bgm_path, bgm_name, sound_id and bgm_position, and closes it.
 */
public abstract class MusicListFragment extends Fragment {
    protected FragmentMusicBinding mBinding;
    /**
     * Every loaded track, in load order across pages. Its size is the paging offset, and indexOf
     * into it gives bgm_position, so the position counts in the full list, not the filtered one.
     */
    private final List<Track> mTracks = new ArrayList<>();
    /**
     * The tracks that match the current search text, rebuilt from mTracks by each showTracks call;
     * adapter positions index into this list.
     */
    private final List<Track> mShown = new ArrayList<>();
    private final TrackAdapter mAdapter = new TrackAdapter();
    private MediaPlayer mPlayer;
    /**
     * The track given to mPlayer. It is set as soon as prepareAsync is called, so its row shows
     * the pause button even while the audio is still preparing.
     */
    private Track mPlaying;
    /**
     * The track picked with the use button, whose row shows the loading spinner. Only
     * onTrackFailed clears it; on success the activity finishes instead.
     */
    private Track mPreparing;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding belongs to the current view only; onDestroyView sets it to null, and late
        // callbacks check for that.
        mBinding = FragmentMusicBinding.inflate(inflater, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
        // It starts hidden; OnlineMusicFragment shows it while a further page is loading.
        mBinding.progressLL.getRoot().setVisibility(View.GONE);
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit only refilters the tracks already loaded; it starts no new load.
                showTracks();
            }
        });
        // A pull-to-refresh clears mTracks before loading, so an offset from getTrackCount
        // restarts at 0. mShown keeps the old rows on screen until onTracksLoaded rebuilds it.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mTracks.clear();
            loadTracks();
        });
        // The fragment keeps its fields when only its view is destroyed. Without this clear, a
        // recreated view would append a second copy of every track.
        mTracks.clear();
        loadTracks();
        return mBinding.getRoot();
    }

    /**
     * Loads the tracks and hands them to onTracksLoaded.
     */
    protected abstract void loadTracks();

    /**
     * Turns a picked track into the local file path to record with, then calls onTrackReady; the
     * default is the track's own path.
     */
    protected void prepareTrack(Track track, int position) {
        onTrackReady(track, track.path, position);
    }

    protected void onTracksLoaded(List<Track> tracks) {
        // A load that finishes after onDestroyView is dropped; its tracks are not kept for the
        // next view.
        if (mBinding == null) {
            return;
        }
        mBinding.swipeRefreshLayout.setRefreshing(false);
        // This appends rather than replaces, which is how pages add up; duplicates are not
        // filtered out.
        mTracks.addAll(tracks);
        showTracks();
    }

    /**
     * Counts all loaded tracks, ignoring the search filter.
     */
    protected int getTrackCount() {
        return mTracks.size();
    }

    protected void onTrackReady(Track track, String localPath, int position) {
        // getActivity is null once the fragment is detached; the result is then discarded.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bgm_path", localPath);
        intent.putExtra("bgm_name", track.name);
        intent.putExtra("sound_id", track.soundId);
        intent.putExtra("bgm_position", position);
        // The position is the index in mTracks. It is -1 if a refresh cleared mTracks while the
        // old rows were still shown.
        activity.setResult(1, intent);
        activity.finish();
    }

    protected void onTrackFailed() {
        // Clears the spinner marker. The toast and redraw need a context, so they are skipped when
        // the fragment is detached.
        mPreparing = null;
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.ugckit_bgm_download_failed, Toast.LENGTH_SHORT).show();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showTracks() {
        // The search text is trimmed and lowercased with Locale.ROOT, so the match does not depend
        // on the device locale; for example, "  Rock " matches a track named "Hard ROCK Song".
        String query = mBinding.searchEdit.getText().toString().trim().toLowerCase(Locale.ROOT);
        mShown.clear();
        for (Track track : mTracks) {
            // String.valueOf turns a null name into "null", so such a track does not throw and is
            // matched like that text.
            if (query.isEmpty() || String.valueOf(track.name).toLowerCase(Locale.ROOT).contains(query)) {
                mShown.add(track);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty label shows both when nothing is loaded and when nothing matches the search.
        mBinding.tvBgmEmpty.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void togglePlay(Track track) {
        // Tracks are compared by identity, so only the same instance that is playing counts as a
        // second tap (pause).
        boolean wasPlaying = track == mPlaying;
        // Any current preview is released first, so at most one MediaPlayer exists; on the playing
        // track this call is the whole pause.
        stopPlaying();
        if (!wasPlaying) {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            try {
                mPlayer.setDataSource(track.path);
                // Playback starts only once the asynchronous prepare has finished, from the
                // beginning of the file.
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                // When the track ends the player is released and the row flips back to the play
                // button.
                mPlayer.setOnCompletionListener(mp -> stopPlaying());
                mPlayer.prepareAsync();
                mPlaying = track;
            } catch (IOException | IllegalStateException e) {
                // A bad path or player state releases the half-built player and reports through
                // onTrackFailed, which also shows the failure toast.
                stopPlaying();
                onTrackFailed();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void stopPlaying() {
        if (mPlayer != null) {
            // Releasing frees the player's native resources; the null marks that nothing is
            // previewing.
            mPlayer.release();
            mPlayer = null;
        }
        mPlaying = null;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is released whenever the fragment leaves the resumed state, so no audio
        // keeps playing off screen.
        stopPlaying();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /**
     * An immutable list entry. The path is either a local file or a download url; the sound id and
     * the cover may be empty or null (local tracks have neither).
     */
    protected static class Track {
        final String name;
        final String path;
        final String soundId;
        final String cover;

        protected Track(String name, String path, String soundId, String cover) {
            this.name = name;
            this.path = path;
            this.soundId = soundId;
            this.cover = cover;
        }
    }

    private class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(UgckitItemEditerBgmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final Track track = mShown.get(position);
            holder.binding.bgmTvName.setText(track.name);
            Glide.with(holder.itemView).load(track.cover).into(holder.binding.icCover);
            // The playing row swaps play for pause, and the preparing row shows the spinner; both
            // checks are by identity.
            holder.binding.playBtn.setVisibility(track == mPlaying ? View.GONE : View.VISIBLE);
            holder.binding.pauseBtn.setVisibility(track == mPlaying ? View.VISIBLE : View.GONE);
            holder.binding.loadingProgress.setVisibility(track == mPreparing ? View.VISIBLE : View.GONE);
            // Both buttons run the same toggle; whether it plays or pauses depends only on
            // mPlaying.
            holder.binding.playBtn.setOnClickListener(v -> togglePlay(track));
            holder.binding.pauseBtn.setOnClickListener(v -> togglePlay(track));
            holder.binding.layoutUse.setOnClickListener(v -> {
                // The preview stops before preparing, so no audio plays while a track downloads or
                // the screen closes.
                stopPlaying();
                mPreparing = track;
                // Looks the track up in mTracks, not mShown, so the reported position ignores the
                // search filter.
                prepareTrack(track, mTracks.indexOf(track));
            });
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final UgckitItemEditerBgmBinding binding;

            Holder(UgckitItemEditerBgmBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

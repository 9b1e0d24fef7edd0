/*
 * Shows a video picker in a tab and routes the selection by how many videos were picked. A null or
 * empty list does nothing, and a single video opens the cut screen with its file path. Two or more
 * videos open the join screen with the whole list, and only that path finishes the host activity.
 * Thumbnail requests are paused and resumed with the fragment lifecycle.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.ugckit.UGCKitVideoPicker;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.videorecapturemodule.TCVideoJoinerActivity;
import com.lorderel.tnatan.videorecapturemodule.videoeditor.TCVideoCutActivity;

import java.util.ArrayList;

public class ChooseVideoFragment extends Fragment {

    @BindView(R.id.video_choose_layout)
    UGCKitVideoPicker mUGCKitVideoPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is set on the activity before inflating, so the inflated picker views resolve
        // their attributes from it.
        getActivity().setTheme(R.style.PickerActivityTheme);
        View view = inflater.inflate(R.layout.fragment_choose_video, container, false);
        ButterKnife.bind(this, view);
        mUGCKitVideoPicker.setOnPickerListener(new IPickerLayout.OnPickerListener() {
            @Override
            public void onPickedList(ArrayList fileList) {
                if (fileList == null) {
                    return;
                }

                int size = fileList.size();
                if (size == 0) {
                    return;
                } else if (size == 1) { //Enter the video editing interface when the user selects a video.
                    TCVideoFileInfo videoFileInfo  = (TCVideoFileInfo) fileList.get(0);
                    startVideoCutActivity(videoFileInfo);
                } else { // Enter the video collage page when the user selects multiple videos.
                    startVideoJoinActivity(fileList);
                }
            }
        });
        return view;
    }

    /**
     * Method to start the video cropping screen
     *
     * @param videoFileInfo the selected video
     */
    public void startVideoCutActivity(TCVideoFileInfo videoFileInfo) {
        Intent intent = new Intent(getActivity(), TCVideoCutActivity.class);
        // Only the file path is passed, under key_video_editer_path, even on API 29 and above
        // where the picture fragment uses content URIs.
        String path = videoFileInfo.getFilePath();
        intent.putExtra("key_video_editer_path", path);
        startActivity(intent);
    }

    /**
     * Method to start the video merge screen
     *
     * @param fileList the selected videos
     */
    public void startVideoJoinActivity(ArrayList<TCVideoFileInfo> fileList) {
        Intent intent = new Intent(getActivity(), TCVideoJoinerActivity.class);
        // The list goes through putExtra's Serializable overload, so each TCVideoFileInfo must be
        // serializable when the Intent is parceled.
        intent.putExtra("multi_video", fileList);

        startActivity(intent);
        // Finishing the host means back from the join screen does not return to the picker; the
        // single-video path leaves it open.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 需要在onPause调用此函数，通知picker先暂停请求对应的缩略图（因为是异步的）
        mUGCKitVideoPicker.pauseRequestBitmap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 需要在onResume调用此函数，通知picker恢复请求对应的缩略图（因为是异步的）
        mUGCKitVideoPicker.resumeRequestBitmap();
    }
}

/*
 * Shows a picture picker inside a tab and sends the picked images to the picture-join screen.
 * onCreateView inflates the layout, binds the picker and registers a listener. The listener turns
 * each picked file into a string and passes the list as the pic_list extra. Thumbnail loading is
 * paused and resumed along with the fragment lifecycle.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.ugckit.UGCKitPicturePicker;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.module.picker.view.IPickerLayout;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.videorecapturemodule.videojoiner.TCPictureJoinActivity;

import java.util.ArrayList;

public class ChoosePictureFragment extends Fragment {

    private View view;
    @BindView(R.id.picture_choose)
    UGCKitPicturePicker mUGCKitPicturePicker;

    public ChoosePictureFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choose_picture, container, false);
        // Applies the picker theme to the activity that hosts this fragment.
        getActivity().setTheme(R.style.PickerActivityTheme);

        // Binding must happen before the listener is set, because mUGCKitPicturePicker is null
        // until then.
        ButterKnife.bind(this, view);

        mUGCKitPicturePicker.setOnPickerListener(new IPickerLayout.OnPickerListener() {
            @Override
            public void onPickedList(ArrayList<TCVideoFileInfo> fileList) {
                startPictureJoinActivity(fileList);
            }
        });
        return view;
    }


    // Need to call when onPause.
    @Override
    public void onPause() {
        super.onPause();
        mUGCKitPicturePicker.pauseRequestBitmap();
    }

    // Need to call when onResume.
    @Override
    public void onResume() {
        super.onResume();
        mUGCKitPicturePicker.resumeRequestBitmap();
    }


    private void startPictureJoinActivity(ArrayList<TCVideoFileInfo> fileList) {
        ArrayList<String> pictureList = new ArrayList<>();
        for (TCVideoFileInfo fileInfo : fileList) {
            // On API 29 and above the content URI string is used; below that, the file path is
            // used.
            if (Build.VERSION.SDK_INT >= 29) {
                pictureList.add(fileInfo.getFileUri().toString());
            } else {
                pictureList.add(fileInfo.getFilePath());
            }
        }

        // Enter the next page.
        Intent intent = new Intent(getActivity(), TCPictureJoinActivity.class);
        // ArrayList<String> is Serializable, so the whole list travels as one extra.
        intent.putExtra("pic_list", pictureList);
        startActivity(intent);
    }
}

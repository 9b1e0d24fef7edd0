package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.videorecapturemodule.TCVideoJoinerActivity;
import com.lorderel.tnatan.videorecapturemodule.videoeditor.TCVideoCutActivity;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * Gallery screen of the recorder (VideosFragment); one picked video opens the cut screen, several
 * open the join screen.
 */
public class PickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.picker_container, new VideosFragment())
                    .commit();
        }
    }

    public void startVideoActivity(ArrayList<TCVideoFileInfo> selectItems) {
        Intent intent;
        if (selectItems.size() == 1) {
            intent = new Intent(this, TCVideoCutActivity.class);
            intent.putExtra("key_video_editer_path", selectItems.get(0).getFilePath());
        } else {
            intent = new Intent(this, TCVideoJoinerActivity.class);
            intent.putExtra("multi_video", selectItems);
        }
        startActivity(intent);
    }
}

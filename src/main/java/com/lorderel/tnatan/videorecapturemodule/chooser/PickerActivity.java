/*
 * Builds a two-tab pager, with videos first and pictures second in adapter order, and routes a
 * finished video selection to the next screen. startVideoActivity sends a single item as a file
 * path under the key that TCVideoCutActivity reads, and any other count as the whole list under
 * "multi_video" for TCVideoJoinerActivity.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.videorecapturemodule.TCVideoJoinerActivity;
import com.lorderel.tnatan.videorecapturemodule.videoeditor.TCVideoCutActivity;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

/**
 * Gallery screen of the recorder: the videos (VideosFragment; one picked video opens the cut
 * screen, several open the join screen) and the pictures (ChoosePictureFragment, which joins them
 * into a video).
 */
public class PickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new VideosFragment(), getString(R.string.video_string));
        adapter.addFragment(new ChoosePictureFragment(), getString(R.string.photos_string));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /**
     * The list goes as a Serializable extra, which the joiner casts back to an ArrayList. An empty
     * list also takes the joiner branch, which finds nothing to post and shows its failure
     * message.
     */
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

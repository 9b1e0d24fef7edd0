/*
 * Hosts one TaggedVideoFragment for a tag or a category. The static start methods put "tag" and,
 * optionally, "category" into the launch intent, and onCreate copies both into the fragment's
 * argument bundle. The fragment is added only on a fresh create, because after recreation the
 * fragment manager restores the one it already holds.
 */
package com.lorderel.tnatan.Taged;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;

public class TagedVideosActivity extends BaseActivity {

    private String tagValue;
    private String categoryValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_taged_videos);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            try {
                // When the intent carries no extras, getExtras() returns null and the exception is
                // swallowed, which leaves tagValue null.
                tagValue = intent.getExtras().getString("tag");
            } catch (Exception e) {

            }

            try {
                // Falls back to an empty string when the extra is missing, and the fragment then
                // uses the hashtag endpoint instead of the category one.
                categoryValue = intent.getExtras().getString("category", "");
            } catch (Exception e) {

            }


            TaggedVideoFragment videoFragment = new TaggedVideoFragment(false);
            Bundle bundle = new Bundle();
            bundle.putString("tag", tagValue);
            bundle.putString("category", categoryValue);

            videoFragment.setArguments(bundle);

            // Skipping this on restore keeps a second fragment from being stacked over the one the
            // fragment manager re-adds.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.frgament_container, videoFragment).commit();
            }
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        animateSlideDOwn();


    }


    /**
     * Sends no category, so the fragment searches by tag only.
     */
    public static void start(Context context, String tag) {
        Intent starter = new Intent(context, TagedVideosActivity.class);
        starter.putExtra("tag", tag);
        context.startActivity(starter);

    }

    public static void start(Context context, String tag, String category) {
        Intent starter = new Intent(context, TagedVideosActivity.class);
        starter.putExtra("tag", tag);
        starter.putExtra("category", category);
        context.startActivity(starter);
    }
}

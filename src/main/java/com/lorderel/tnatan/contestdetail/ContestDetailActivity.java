/*
 * Shows one contest passed in through the intent: its name, its banner as the poster background,
 * and a thumbnail card for the contest video when it has one. Clicks go through onViewClicked,
 * which closes the screen, plays the video or starts recording. For duet contests the video is
 * first downloaded and its path is handed to the duet recorder. Other contests open the normal
 * recorder after the stored music choice is cleared. Views are bound in onCreate before setData
 * touches them.
 */
package com.lorderel.tnatan.contestdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.contest.ContestModel;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.playSingleVideo.PlaySingleVideosActivity;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.videorecapturemodule.DuetRecordActivity;
import com.lorderel.tnatan.videorecapturemodule.VideoRecordActivity;

public class ContestDetailActivity extends BaseActivity {


    /**
     * Read once in onCreate from the "CONTEST" extra. setData skips all work when it is null, but
     * the click handlers use it without a null check.
     */
    private ContestModel contestModel;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.posterIV)
    RelativeLayout posterIV;
    @BindView(R.id.thumbnailIV)
    ImageView thumbnailIV;
    @BindView(R.id.shootNowBtn)
    LinearLayout shootNowBtn;
    @BindView(R.id.contestNameTV)
    AppCompatTextView contestNameTV;
    @BindView(R.id.videoCard)
    CardView videoCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_detail);
        ButterKnife.bind(this);
        // The launching intent must carry extras with a ContestModel under "CONTEST".
        contestModel=getIntent().getExtras().getParcelable("CONTEST");
        setData();
    }

    private void setData() {

        if(contestModel!=null){
            contestNameTV.setText(contestModel.getContestName());


            // The banner becomes a background drawable because posterIV is a RelativeLayout.
            // setBackground is only called on API 16 and above, so older devices show no banner.
            Glide.with(this)
                    .load(contestModel.getBannerImage())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource,Transition<? super Drawable> transition) {
                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                posterIV.setBackground(resource);
                            }
                        }
                    });

            // TextUtils.isEmpty treats null and "" alike, so either one hides the video card and
            // no thumbnail is fetched.
            if(TextUtils.isEmpty(contestModel.getVideoLink())){
                videoCard.setVisibility(View.GONE);
            }
            else{
                GlideUtils.loadImage(this, contestModel.getThumbnailLink(), thumbnailIV, R.color.black);
            }
        }
    }

    /**
     * Puts the contest under the same "CONTEST" key that onCreate reads, then launches
     * ContestActivity with it.
     */
    public static void start(Context mContext, ContestModel data)
    {
        Intent intent = new Intent(mContext, ContestActivity.class);
        intent.putExtra("CONTEST", data);
        mContext.startActivity(intent);
    }


    @OnClick({R.id.backIV, R.id.shootNowBtn, R.id.videoCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.videoCard:
                PlaySingleVideosActivity.start(this,contestModel.getVideoLink());
                break;
            case R.id.shootNowBtn:
                // The type match ignores case, so "duet contest" also takes the download path.
                if(contestModel.getType().equalsIgnoreCase("Duet Contest")){
                    downloadVideoForDuet();
                }else{
                    jumpToRecorder();
                }
                break;
        }
    }


    private void jumpToRecorder() {

        // Empties the four selected-music preferences so values saved from an earlier selection
        // are replaced before VideoRecordActivity starts.
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_ID, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_IMAGE, "");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_PATH,"");
        MySharedPreferences.getInstance().putString(VideoRecordActivity.SELECTED_MUSIC_TITLE, "");
        VideoRecordActivity.start(this);
    }


    private void downloadVideoForDuet() {
        // Only a null link stops here; an empty link still goes on to the download.
        if (contestModel.getVideoLink() == null) return;
        CommonHelper.downloadVideoForduet(null,contestModel, this, new CommonHelper.DownloadListener() {
            @Override
            public void onDownloadComplete(String downloadID, String filePath, Content content) {
                // Dismisses the progress loader, then stores the contest's username and id under
                // the duet keys before opening DuetRecordActivity with the downloaded file's path.
                CommonApiHelper.cancel_determinent_loader();
                MySharedPreferences.getInstance().putString(Constants.DUET_USERNAME,contestModel.getUsername());
                MySharedPreferences.getInstance().putString(Constants.DUET_USERID,contestModel.getFbId());

                DuetRecordActivity.start(ContestDetailActivity.this, filePath);
            }

            @Override
            public void onError(com.downloader.Error error) {
                // On failure the loader is dismissed and nothing else happens, so the user stays
                // on this screen.
                CommonApiHelper.cancel_determinent_loader();
            }
        });
    }
}

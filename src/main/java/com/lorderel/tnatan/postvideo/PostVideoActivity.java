/*
 * Screen where a recorded or drafted video is finished before publishing: the user edits a
 * description with hashtag and mention highlighting, picks a category and a language, may add an
 * info link, and then either saves a draft or queues the video for upload. onCreate binds the
 * views and asks for location permission so the latitude and longitude fields can be filled in
 * later. It then loads either a DraftEntity passed in the intent or a fresh video path and cover
 * from the extras. Posting checks the fields, builds a VideoEntity with file size and duration,
 * and hands it to DefaultPriorityTask. That task runs insertDataForUpload, which stores the row,
 * marks it QUEUED, broadcasts it on EventBus, deletes the source draft and writes the row again
 * before returning to the main menu.
 */
package com.lorderel.tnatan.postvideo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.hendraanggrian.appcompat.widget.Hashtag;
import com.hendraanggrian.appcompat.widget.HashtagArrayAdapter;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.DraftEntity;
import com.lorderel.tnatan.db.entity.VideoEntity;
import com.lorderel.tnatan.dialogs.ChooseLanguageDialog;
import com.lorderel.tnatan.dialogs.ChooseTagsDialog;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.playSingleVideo.PlaySingleVideosActivity;
import com.lorderel.tnatan.service.utils.ServiceSingleton;
import com.lorderel.tnatan.utils.CheckNullable;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedThreadPoolExecutorFactory;
import net.sjava.advancedasynctask.QueuePriority;
import net.sjava.advancedasynctask.ThreadPriority;

import org.greenrobot.eventbus.EventBus;

public class PostVideoActivity extends BaseActivity {


    private static final String TAG = PostVideoActivity.class.getName();
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.Goback)
    ImageButton Goback;
    @BindView(R.id.post_btn)
    TextView postBtn;
    @BindView(R.id.saveDraftBtn)
    TextView saveDraftBtn;
    @BindView(R.id.duetAllowSwitch)
    SwitchCompat duetAllowSwitch;
    @BindView(R.id.video_thumbnail)
    ImageView videoThumbnail;
    @BindView(R.id.playVideoCard)
    CardView playVideoCard;
    @BindView(R.id.categoriesET)
    AppCompatTextView categoriesET;
    @BindView(R.id.languageET)
    AppCompatTextView languageET;
    @BindView(R.id.descriptionET)
    SocialAutoCompleteTextView descriptionET;

    @BindView(R.id.mentionBtn)
    TextView mentionBtn;
    /**
     * Suggestion words for the description box, read from the tags_array resource by
     * initDescriptionTags.
     */
    private String[] hashtagsArray;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    /**
     * Local file path of the video, taken from the draft or from the "key_video_editer_path"
     * extra; used for the duration, the file size and the preview playback.
     */
    private String video_path;
    /**
     * Intent extra key; when it is present, the parcelable DraftEntity is used instead of the
     * separate path and cover extras.
     */
    public final static String DRAFT_VIDEO_DATA = "DRAFT_VIDEO_DATA";
    /**
     * Non-null only when the screen was opened from a draft; it decides whether saving a draft
     * updates or inserts, whether posting deletes a draft, and where the camera-upload flag comes
     * from.
     */
    private DraftEntity draftVideoData;
    private ArrayAdapter<Hashtag> hashTagAdapter;
    /**
     * Cover image path loaded into the thumbnail, from the "coverpath" extra or from the draft's
     * thumbnail path.
     */
    private String thumNailUrl;
    @BindView(R.id.ed_info_Link)
    EditText ed_infoLink;

    /**
     * Returns one of three results: an empty string when the field is blank, the typed text when
     * the whole text matches the pattern, and null otherwise. The post handler treats null as a
     * validation error, so callers must tell empty and null apart.
     */
    public String getInfoLink()
    {
        String infoLink = ed_infoLink.getText().toString();
        if(infoLink.isEmpty()) {
            return "";
        }
        else{
            // The text must start with http, https, ftp or file followed by "://", and its last
            // character must come from the narrower class. A link ending in a period, comma,
            // question mark or colon therefore fails, and so does text with no scheme or with
            // nothing after "://".
            String Regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
            Pattern pattern = Pattern.compile(Regex);
            Matcher matcher = pattern.matcher(infoLink);
            if(matcher.matches()){
                return infoLink;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Created in onCreate before reqPermissions, because the permission-granted callback reads the
     * last known location through it.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video);

        // Views must be bound first, because handleDuetDetail and the init methods below write
        // into them.
        ButterKnife.bind(this);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The location lookup is asynchronous; latitude and longitude stay 0 until it succeeds,
        // and they are read only when a draft is saved or a video is posted.
        reqPermissions();

        // On the draft path only video_path is set here; the thumbnail and the text fields are
        // filled in later by initViewFromDraft. If the key is present but holds null, the path and
        // cover extras are not read at all.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(DRAFT_VIDEO_DATA)) {
            draftVideoData = getIntent().getExtras().getParcelable(DRAFT_VIDEO_DATA);
            if (draftVideoData != null) {
                video_path = draftVideoData.getVideoLocalPath();
            }
        } else {
            video_path = getIntent().getStringExtra("key_video_editer_path");
            thumNailUrl = getIntent().getStringExtra("coverpath");
            // Duet prefill runs only for fresh recordings, so a draft's saved description is never
            // replaced by it.
            handleDuetDetail();
        }
        LogHelper.d(TAG, "Video Url>>>> " + video_path + "   " + thumNailUrl + "    " +
                MySharedPreferences
                        .getInstance()
                        .getBoolean("UPLOADED_FROM_CAMERA"));
        initDescriptionTags();
        initMentionAdapter();
        // Runs before the Glide load so that a draft's thumbnail path is the one displayed.
        initViewFromDraft();

        // With disk caching off, a new cover written to the same path is read again rather than
        // served from the cache; a black placeholder shows while it loads.
        Glide.with(this)
                .load(thumNailUrl)
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontAnimate()
                                .placeholder(R.color.black)
                )
                .into(videoThumbnail);

    }

    private void handleDuetDetail() {
        String duetUsername = MySharedPreferences.getInstance().getString(Constants.DUET_USERNAME, "");

        if (TextUtils.isEmpty(duetUsername)) {
            return;
        }

        descriptionET.setText("Duet with @" + duetUsername);

    }

    /**
     * Restores the draft's editable fields into the views. It does nothing when the screen was
     * opened for a fresh recording.
     */
    private void initViewFromDraft() {
        if (draftVideoData != null) {
            video_path = draftVideoData.getVideoLocalPath();
            thumNailUrl = draftVideoData.getThumbnailLocalPath();
            ed_infoLink.setText(draftVideoData.getInfo());
            // The draft's duet user id goes back into preferences because posting reads
            // DUET_USERID from there and not from the draft.
            MySharedPreferences.getInstance().putString(Constants.DUET_USERID, draftVideoData.getDuetUserId());
            descriptionET.setText(CheckNullable.checkNullable(draftVideoData.getDescription()));
            categoriesET.setText(CheckNullable.checkNullable(draftVideoData.getCategories()));
            languageET.setText(CheckNullable.checkNullable(draftVideoData.getLanguage()));
        }
    }

    private void renameFile(String from, String to) {
        File file = new File(from);
        File file1 = new File(to);
        if (file.exists())
            file.renameTo(file1);
    }

    /**
     * A new draft captures the user id, sound id, video and cover paths, duet user id, camera flag
     * and the current coordinates. Both branches end on the main menu once the asynchronous
     * database write finishes. The description is trimmed when a draft is updated but stored
     * untrimmed when a new one is created.
     */
    private void saveDraftVideo() {
        // An existing draft has its categories, description, language and link updated; its
        // location stays as it was first saved.
        if (draftVideoData != null) {
            draftVideoData.setCategories(categoriesET.getText().toString().trim());
            draftVideoData.setDescription(descriptionET.getText().toString().trim());
            draftVideoData.setLanguage(languageET.getText().toString().trim());
            draftVideoData.setInfo(getInfoLink());
            updateDraftObject(draftVideoData);
        } else {
            DraftEntity draftEntity = new DraftEntity();
            draftEntity.setFbId(MySharedPreferences.getInstance().getString("u_id", ""));
            draftEntity.setSoundId(Constants.Selected_sound_id);
            draftEntity.setDescription(descriptionET.getText().toString());
            draftEntity.setVideoLocalPath(video_path);
            draftEntity.setInfo(getInfoLink());
            draftEntity.setThumbnailLocalPath(thumNailUrl);
            draftEntity.setDuetUserId(MySharedPreferences.getInstance().getString(Constants.DUET_USERID));
            draftEntity.setCategories(categoriesET.getText().toString().trim());
            draftEntity.setLanguage(languageET.getText().toString().trim());
            draftEntity.setCameraUpload(MySharedPreferences.getInstance().getBoolean("UPLOADED_FROM_CAMERA"));
            // Coordinates are stored as strings, so an unresolved location is saved as "0.0".
            draftEntity.setLatitude(String.valueOf(latitude));
            draftEntity.setLongitude(String.valueOf(longitude));

            insertDataIntoDraftDB(draftEntity);
        }

    }

    /**
     * The update runs on the io scheduler. Because subscribe() is given no callbacks, the
     * navigation and the toast are posted to the UI thread from inside the action itself, after
     * the write.
     */
    public void updateDraftObject(final DraftEntity draftEntity) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                AppDatabase.getAppDatabase(PostVideoActivity.this)
                        .draftDao()
                        .updateEntity(draftEntity);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(PostVideoActivity.this, MainMenuActivity.class));
                        MessagesUtils.showToastSuccess(PostVideoActivity.this, "Draft Successfully!");
                    }
                });

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * The callable returns the DAO's insert result; the consumer runs on the main thread only
     * after the insert completes, then shows the toast and opens the main menu.
     */
    private void insertDataIntoDraftDB(DraftEntity draftEntity) {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return AppDatabase.getAppDatabase(getApplicationContext())
                        .draftDao()
                        .add(draftEntity);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MessagesUtils.showToastSuccess(PostVideoActivity.this, "Draft Successfully");
                        startActivity(new Intent(PostVideoActivity.this, MainMenuActivity.class));
                    }
                });

    }


    /**
     * Reached only after the post button's checks pass and the button has been disabled. The
     * progress overlay shows at once and is hidden either on the duration failure path or after
     * the final database update.
     */
    @SneakyThrows
    private void saveVideoToPost() {
        final VideoEntity videoEntity;
        progressBar.setVisibility(View.VISIBLE);

        videoEntity = new VideoEntity();
        videoEntity.setInfo(getInfoLink());
        videoEntity.setFbId(MySharedPreferences.getInstance().getString("u_id", ""));
        videoEntity.setSoundId(Constants.Selected_sound_id);
        videoEntity.setDescription(descriptionET.getText().toString());
        videoEntity.setVideoLocalPath(video_path);
        videoEntity.setThumbnailLocalPath(thumNailUrl);
        Log.d("video entity", "Post" + thumNailUrl);

        videoEntity.setCategories(categoriesET.getText().toString().trim());
        videoEntity.setAllowedDuet(duetAllowSwitch.isChecked());
        videoEntity.setDuetUserId(MySharedPreferences.getInstance().getString(Constants.DUET_USERID));
        // A draft keeps the camera flag it was saved with; a fresh recording takes the current
        // preference value.
        if (draftVideoData != null) {
            videoEntity.setCameraUpload(draftVideoData.getCameraUpload());
        } else {
            videoEntity.setCameraUpload(MySharedPreferences.getInstance().getBoolean("UPLOADED_FROM_CAMERA"));
        }

        // Duration comes from the file's container metadata; if the key is missing or the file
        // cannot be opened, the post is abandoned and the post button is enabled again.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long millisecond;
        try {
            // NumberFormatException from parseLong is a RuntimeException, so a missing duration
            // key, which yields null, is handled by the same catch as a file that cannot be
            // opened. For example, a value of "15320" becomes 15320 milliseconds.
            retriever.setDataSource(this, Uri.fromFile(new File(video_path)));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            millisecond = Long.parseLong(time);
        } catch (RuntimeException e) {
            retriever.release();
            progressBar.setVisibility(View.GONE);
            postBtn.setEnabled(true);
            MessagesUtils.showToastError(this, "Could not read the video duration.");
            return;
        }

        // The retriever is released on both paths: inside the catch on failure and here on
        // success.
        retriever.release();

        // Size is the file's length in bytes, written as a decimal string; File.length() gives 0
        // for a file that does not exist.
        videoEntity.setVideoSize(String.valueOf(new File(videoEntity.getVideoLocalPath()).length()));
        // The upload key comes from CommonHelper, built from the user id and the entity's id as
        // they stand at this point.
        videoEntity.setVideoAWSPath(CommonHelper.getInstance().getVideoAwsKey(videoEntity.getFbId(), videoEntity.getId()));
        videoEntity.setVideoDuration(String.valueOf(millisecond));
        videoEntity.setLanguage(languageET.getText().toString().trim());
        videoEntity.setLatitude(String.valueOf(latitude));
        videoEntity.setLongitude(String.valueOf(longitude));

        // The number 1 only appears in the task's log output.
        DefaultPriorityTask defaultPriorityTask = new DefaultPriorityTask(1, videoEntity);
        defaultPriorityTask.execute();
    }


    /**
     * Inserts the video row on the io scheduler. On the main thread the returned id is cast to
     * Long and set on the entity before the EventBus post and the update, so listeners and the
     * second write both see the row id.
     */
    private void insertDataForUpload(final VideoEntity videoEntity) {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return AppDatabase.getAppDatabase(getApplicationContext())
                        .videoDao()
                        .add(videoEntity);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object Id) throws Exception {
                        videoEntity.setId((Long) Id);
                        // The QUEUED status is set only in memory here; it is persisted by the
                        // updateVideoObject write that follows.
                        videoEntity.setVideoStatus("QUEUED");
                        // Subscribers receive this same entity object, already carrying its id and
                        // status.
                        EventBus.getDefault().post(videoEntity);
                        deleteDraftVideo();
                        updateVideoObject(videoEntity);

                    }
                });

    }

    /**
     * Writes the entity on the io scheduler, opens the main menu, then hides the progress overlay
     * and shows the toast on the UI thread. Its last step is to call
     * ServiceSingleton.setAlarm(true).
     */
    public void updateVideoObject(final VideoEntity videoEntityModel) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                AppDatabase.getAppDatabase(PostVideoActivity.this)
                        .videoDao()
                        .updateVideoEntity(videoEntityModel);

                startActivity(new Intent(PostVideoActivity.this, MainMenuActivity.class));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MessagesUtils.showToastSuccess(PostVideoActivity.this, "Your Video is preparing, will be uploading soon.");
                    }
                });
                ServiceSingleton.setAlarm(true);

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Does nothing for fresh recordings. For a draft, it removes the row by the draft's id on the
     * io scheduler without waiting for the result.
     */
    public void deleteDraftVideo() {
        if (draftVideoData != null) {
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    AppDatabase.getAppDatabase(PostVideoActivity.this)
                            .draftDao()
                            .delete(draftVideoData.getId());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    /**
     * finish() after the default handling makes sure the screen closes, and the override plays the
     * slide-out-to-the-right transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @OnClick({R.id.Goback, R.id.post_btn, R.id.saveDraftBtn, R.id.mentionBtn, R.id.categoriesET, R.id.playVideoCard, R.id.languageET})
    public void onViewClicked(View view) {
        // Each bound view id routes to its own action; one handler serves all the click targets
        // listed in the annotation.
        switch (view.getId()) {

            case R.id.Goback:
                onBackPressed();
                break;

            case R.id.post_btn:
                // Checks run in order: category, then language, then link. Only the first failing
                // check shows a toast, and a blank link passes.
                if (categoriesET.getText().toString().trim().length() == 0) {
                    MessagesUtils.showToastError(this, getString(R.string.add_video_category_string));
                } else if (languageET.getText().toString().trim().length() == 0) {
                    MessagesUtils.showToastError(this, getString(R.string.add_content_language_string));
                } else if (getInfoLink() == null) {
                    MessagesUtils.showToastError(this, getString(R.string.enter_info_error));
                } else {
                    // Disabled before saving so a second tap cannot queue the same video twice;
                    // it is re-enabled only if the video duration cannot be read.
                    postBtn.setEnabled(false);
                    saveVideoToPost();
                }
                break;

            case R.id.saveDraftBtn:
                saveDraftVideo();
                break;

            case R.id.mentionBtn:
                Intent intent = new Intent(this, MentionUserSearchActivity.class);
                // The chosen user comes back through onActivityResult under this request code.
                startActivityForResult(intent, MentionUserSearchActivity.REQUEST_CODE);
                break;

            case R.id.categoriesET:
                openDefaultHashTagsDialog();
                break;

            case R.id.languageET:
                openLanguageDialog();
                break;

            case R.id.playVideoCard:
                // Plays the local file at video_path, whether it came from the draft or from the
                // intent.
                PlaySingleVideosActivity.start(this, video_path);
                break;
        }
    }


    /**
     * Selecting a value replaces the category text; skipping leaves it unchanged.
     */
    private void openDefaultHashTagsDialog() {

        ChooseTagsDialog chooseTagsDialog = new ChooseTagsDialog(this, true);
        chooseTagsDialog.setUpListener(new ChooseTagsDialog.ConfirmListener() {

            @Override
            public void onSelected(String selectedValue) {
                categoriesET.setText(selectedValue);
            }

            @Override
            public void onSkipClicked() {

            }
        });
        chooseTagsDialog.show();
    }

    /**
     * Same pattern as the category dialog: a selection overwrites the language field and skip does
     * nothing.
     */
    private void openLanguageDialog() {

        ChooseLanguageDialog chooseTagsDialog = new ChooseLanguageDialog(this, true);
        chooseTagsDialog.setUpListener(new ChooseLanguageDialog.ConfirmListener() {

            @Override
            public void onSelected(String selectedValue) {
                languageET.setText(selectedValue);
            }

            @Override
            public void onSkipClicked() {

            }
        });
        chooseTagsDialog.show();
    }

    //    Description ET Tags
    private void initDescriptionTags() {
        // Every entry in the resource array becomes one Hashtag suggestion offered while typing in
        // the description.
        hashtagsArray = getResources().getStringArray(R.array.tags_array);
        ArrayList<Hashtag> hashtags = new ArrayList<>();

        hashTagAdapter = new HashtagArrayAdapter<>(this);

        for (int i = 0; i < hashtagsArray.length; i++) {

            hashtags.add(new Hashtag(hashtagsArray[i]));
        }

        hashTagAdapter.addAll(hashtags);

        descriptionET.setHashtagColor(Color.YELLOW);
        descriptionET.setHashtagAdapter(hashTagAdapter);
    }

    //    Mention Adapter
    private void initMentionAdapter() {
        // Mentions are coloured white, but no mention adapter is attached, so typing "@" gets no
        // suggestions; users are added through the mention button instead.
        descriptionET.setMentionColor(Color.WHITE);
    }

    /**
     * Launches the screen without extras, so no draft is loaded and both the video path and the
     * cover path read as null.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PostVideoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MentionUserSearchActivity.REQUEST_CODE && resultCode == RESULT_OK) {

            UserSearchModel userSearchModel = data.getParcelableExtra("USER_DATA");

            String incomingDesc = descriptionET.getText().toString();
            String desc = incomingDesc + " @" + userSearchModel.getUsername();

            descriptionET.setText("");
            descriptionET.append(desc + " ");

        }
    }


    /**
     * Both stay 0 until a location arrives; they are written on the main thread by the success
     * listener and read when a draft or post is built.
     */
    double latitude = 0, longitude = 0;

    public void reqPermissions() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // getLastLocation can deliver null when the device has no recent fix, in which
                // case the coordinates stay 0. The listeners are scoped to this activity, so they
                // are dropped once it stops.
                fusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(PostVideoActivity.this, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {

                                if (location != null) {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    LogHelper.d(TAG, "lat" + location.getLatitude());
                                    LogHelper.d(TAG, "long" + location.getLongitude());

                                }
                            }
                        })
                        .addOnFailureListener(PostVideoActivity.this, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                LogHelper.d(TAG, "long" + e.toString());

                            }
                        })

                ;

            }


            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }


        };

        // Asks for both fine and coarse location; the denied message is shown by TedPermission
        // when the user refuses.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not watch videos near you")
                .setPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION

                )
                .check();

    }


    /**
     * Medium-priority task whose background step only starts insertDataForUpload. That chain
     * subscribes on the io scheduler itself, so doInBackground returns right away while the
     * database work continues elsewhere.
     */
    class DefaultPriorityTask extends AdvancedAsyncTask<String, String, String> {

        private int number;
        private String TAG_NAME = DefaultPriorityTask.class.getSimpleName();
        private VideoEntity videoEntity;

        public DefaultPriorityTask(int n, VideoEntity vidoeEntity) {
            super(QueuePriority.MEDIUM, ThreadPriority.MEDIUM);
            this.number = n;
            this.videoEntity = vidoeEntity;

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                insertDataForUpload(videoEntity);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // With a number of 1 this yields "1 : finished", which onPostExecute logs along with
            // the executor's current queue count.
            return number + " : finished";
        }

        @Override
        protected void onPostExecute(String result) {
            LogHelper.d(TAG_NAME, result
                    + " : default" + " : size : " + AdvancedThreadPoolExecutorFactory.getInstance().getQueueCount());
        }

    }


    private void launchReceiver() {
    }


}

/*
 * Lets the signed-in user edit their profile: username, names, gender, bio, email, date of birth
 * and profile picture, plus shortcuts to the city and tag pickers. The fields first fill from
 * MySharedPreferences, then from the user-detail API. Only after that load does a debounced
 * watcher on the username field start, and it asks the server whether the name is taken. The
 * EditText error it sets is what checkValidation reads before updateProfilleDetail may post the
 * edit. Picture changes go their own way: a chooser dialog, a permission check, then the camera or
 * gallery, compression, and a multipart upload.
 */
package com.lorderel.tnatan.Profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.API_CallBack;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.dialogs.ChooseCityBottomDialog;
import com.lorderel.tnatan.dialogs.ChooseTagsDialog;
import com.lorderel.tnatan.models.city.City;
import com.lorderel.tnatan.models.profile.ProfileDetailModel;
import com.lorderel.tnatan.models.profile.ProfileModel;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.CompressImage;
import com.lorderel.tnatan.utils.GlideUtils;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.RxUtils;
import com.lorderel.tnatan.utils.UploadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosted under RootFragment. It also acts as its own date-set listener, so the
 * date-of-birth picker writes straight back into dobET.
 */
public class EditProfileFragment extends RootFragment implements DatePickerDialog.OnDateSetListener {

    View view;
    @BindView(R.id.Goback)
    ImageButton Goback;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.pic_btn)
    RelativeLayout picBtn;
    @BindView(R.id.male_btn)
    RadioButton maleBtn;
    @BindView(R.id.female_btn)
    RadioButton femaleBtn;
    @BindView(R.id.gender_string)
    TextView genderString;
    @BindView(R.id.upload_pic_btn)
    ImageButton uploadPicBtn;
    @BindView(R.id.username_edit)
    EditText usernameEdit;
    @BindView(R.id.firstname_edit)
    EditText firstnameEdit;
    @BindView(R.id.lastname_edit)
    EditText lastnameEdit;
    @BindView(R.id.user_bio_edit)
    EditText userBioEdit;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bio)
    TextView bio;
    Context context;
    private UploadUtils uploadUtils;
    private CompressImage compressImage;
    /**
     * Path of the compressed image that Save_Image uploads. Save_Image does nothing while this is
     * null or empty.
     */
    private String resultPath = "";
    /**
     * Absolute path of the temp file the camera writes into. It is set by createImageFile and read
     * back in onActivityResult for request code 1.
     */
    String imageFilePath;
    @BindView(R.id.tagsNameTV)
    TextView tagsNameTV;
    @BindView(R.id.cc_choose_category)
    ConstraintLayout ccChooseCategory;
    @BindView(R.id.intresting_cat)
    TextView intrestingCat;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.city_name)
    TextView cityName;
    @BindView(R.id.cc_choose_region)
    ConstraintLayout ccChooseRegion;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.dob_et)
    EditText dobET;

    private static final String TAG = EditProfileFragment.class.getName();

    /**
     * Binds views and fills fields from cached preferences. It then starts the network load, whose
     * reply overwrites names, picture, gender, bio, email and dob.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        view = layoutInflater.inflate(R.layout.fragment_edit_profile, viewGroup, false);
        ButterKnife.bind(this, view);
        context = getContext();
        uploadUtils = new UploadUtils(getContext());
        compressImage = new CompressImage();

        // An empty stored username means none has been created yet, so the field gets a hint and
        // focus.
        usernameEdit.setText(MySharedPreferences.getInstance().getString("u_name", ""));
        if (usernameEdit.getText().toString().equals("")) {
            usernameEdit.setHint("Create your Tnatan User I'd for toins.");
            usernameEdit.setFocusable(true);
            usernameEdit.setFocusableInTouchMode(true);
            usernameEdit.requestFocus();
        }
        firstnameEdit.setText(MySharedPreferences.getInstance().getString("f_name", ""));
        lastnameEdit.setText(MySharedPreferences.getInstance().getString("l_name", ""));
        GlideUtils.loadImage(context, MySharedPreferences.getInstance().getString("u_pic", ""), profileImage, R.drawable.profile_image_placeholder);

        updateCity();
        handdleTagsData();
        getUserDetailApi();


        dobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the field first writes today's date into dobET, so it holds a value even
                // if the picker is dismissed.
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String todaysDate = formatter.format(date);
                dobET.setText(todaysDate);

                // Date.getYear counts from 1900 and getMonth is zero-based, which matches
                // DatePickerDialog's month. For example, year 124 and month 0 open the picker on
                // January 2024.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), EditProfileFragment.this, date.getYear() + 1900, date.getMonth(), date.getDate());
                datePickerDialog.show();

            }
        });


        return view;
    }


    /**
     * Shows the keyboard on the username field after a 400 ms delay by posting
     * mShowSoftInputRunnable.
     */
    @Override
    public void onResume() {
        usernameEdit.postDelayed(mShowSoftInputRunnable, 400);
        super.onResume();
    }

    /**
     * Shows the city saved under SELCTED_CITY_NAME, or "City Name" if none is saved. It runs again
     * whenever the city dialog reports a selection.
     */
    private void updateCity() {
        cityName.setText(MySharedPreferences.getInstance().getString("SELCTED_CITY_NAME", "City Name"));
    }

    /**
     * The selection itself is not read here; onSelected only refreshes the label from preferences.
     */
    private void showCityPopup() {
        ChooseCityBottomDialog dialog = new ChooseCityBottomDialog(getActivity(), true);
        dialog.setUpListener(new ChooseCityBottomDialog.ConfirmListener() {

            @Override
            public void onSkipClicked() {
            }

            @Override
            public void onSelected(City city) {
                updateCity();
            }
        });
        dialog.show();

    }

    /**
     * Maps the chosen label to a permission type; the camera or gallery starts only after the
     * permission grant.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Branches compare the option text, so renaming an entry in options requires the
                // same change here.
                if (options[item].equals("Take Photo")) {
                    check_permissions(PermissionType.CAMERA);
                } else if (options[item].equals("Choose from Gallery")) {
                    check_permissions(PermissionType.GALLERY);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Returns early when the fragment is no longer attached, since the delayed post can outlive
     * the activity.
     */
    private Runnable mShowSoftInputRunnable = new Runnable() {
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(usernameEdit, InputMethodManager.SHOW_FORCED);
        }
    };

    /**
     * Requests storage and camera permissions together for either source. On denial nothing
     * happens beyond the library's denied message.
     */
    public void check_permissions(final PermissionType permissionType) {
        final String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                if (permissionType.equals(PermissionType.GALLERY)) {
                    // Request code 2 marks a gallery pick in onActivityResult.
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 2);
                }
                if (permissionType.equals(PermissionType.CAMERA)) {
                    openCameraIntent();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(getContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.reject_alert_msg_string))
                .setPermissions(permissions)
                .check();
    }

    /**
     * Launches the camera only if some app can handle the capture intent and a temp file could be
     * created. An IOException from createImageFile just skips the launch. The file is exposed
     * through a FileProvider whose authority is the package name plus ".fileprovider". Request
     * code 1 marks a camera result.
     */
    private void openCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(context.getApplicationContext(),
                        getActivity().getPackageName() + ".fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Creates a uniquely named ".jpg" temp file in the app's external Pictures directory. The name
     * is "IMG_" plus a yyyyMMdd_HHmmss timestamp, and createTempFile adds its own unique digits.
     * The path is kept in imageFilePath because the camera returns no data for EXTRA_OUTPUT
     * captures.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.d(TAG, "Reached>>>>> ");
        if (resultCode == Activity.RESULT_OK) {
            // Code 1: the camera has already written to imageFilePath, so that file is compressed
            // and uploaded.
            if (requestCode == 1) {
                resultPath = compressImage.compressImage(imageFilePath);
                Save_Image();
            } else if (requestCode == 2) {
                // Code 2: a content URI is resolved through UploadUtils.getDriveFileAbsolutePath,
                // anything else through UploadUtils.getPath. The resulting path is then compressed
                // and uploaded.
                Uri imageUri = data.getData();
                if (imageUri.getScheme().equals("content")) {
                    try {
                        resultPath = uploadUtils.getDriveFileAbsolutePath(imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    resultPath = UploadUtils.getPath(getActivity(), imageUri);
                }
                resultPath = compressImage.compressImage(resultPath);
                Save_Image();
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure, which shows a toast. The username is
     * trimmed and must have at least 2 characters. It must carry no error. First and last names
     * must be non-blank.
     */
    public boolean checkValidation() {
        String username = usernameEdit.getText().toString().trim();
        String firstname = firstnameEdit.getText().toString().trim();
        String lastname = lastnameEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username) || username.length() < 2) {
            MessagesUtils.showToastError(context, "Please enter correct username");
            return false;
        }
        // The error comes from the username watcher or the server availability check, so a taken
        // or too-short name blocks saving.
        if (usernameEdit.getError() != null) {
            MessagesUtils.showToastError(context, "Please enter valid username");
            return false;
        }
        if (TextUtils.isEmpty(firstname)) {
            MessagesUtils.showToastError(context, "Please enter first name");
            return false;
        }
        if (TextUtils.isEmpty(lastname)) {
            MessagesUtils.showToastError(context, "Please enter last name");
            return false;
        }

        return true;
    }


    /**
     * Uploads the image at resultPath as a multipart form along with the stored bearer_token and
     * fb_id. The loader shown here is closed on both success and failure.
     */
    public void Save_Image() {
        if (resultPath == null || TextUtils.isEmpty(resultPath)) {
            return;
        }
        CommonApiHelper.Show_loader(context, false, false);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"))
                .addFormDataPart("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));

        File file = new File(resultPath);
        // The part's file name is the text after the last slash, so "/x/y/IMG_1.jpg" is sent as
        // "IMG_1.jpg".
        builder.addFormDataPart("profile_pic", resultPath.substring(resultPath.lastIndexOf("/") + 1),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));


        MultipartBody requestBody = builder.build();
        ApiRequest.CallMultipartApi(context, Constants.updateProfileImage, requestBody, new Callback() {
            @Override
            public void Responce(String resp) {
                CommonApiHelper.cancel_loader();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // A "200" code stores the returned URL in preferences and in
                    // OtherProfileActivity.pic_url, then reloads the image. Any other code is
                    // ignored silently.
                    if (jsonObject.optString("code").equals("200")) {

                        MySharedPreferences.getInstance().putString("u_pic", jsonObject.optString("profile_pic"));
                        OtherProfileActivity.pic_url = jsonObject.optString("profile_pic");
                        GlideUtils.loadImage(context, OtherProfileActivity.pic_url, profileImage, R.drawable.profile_image_placeholder);
                        MessagesUtils.showToastSuccess(context, "Image Update Successfully");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String mess) {
                CommonApiHelper.cancel_loader();
            }
        });

    }

    private String getUserNameProcessed(String username) {
        return username.toLowerCase().replaceAll("\\s", "").replaceAll("@", "");
    }

    /**
     * Builds the edit request from the current field values. The username is normalised, but
     * names, bio, email and dob are sent as typed.
     */
    public void updateProfilleDetail() {

        CommonApiHelper.Show_loader(context, false, false);
        JsonObject object = new JsonObject();
        try {
            object.addProperty("username", getUserNameProcessed(usernameEdit.getText().toString()));
            object.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", "0"));
            object.addProperty("first_name", firstnameEdit.getText().toString());
            object.addProperty("last_name", lastnameEdit.getText().toString());
            // When neither radio button is checked, no gender property is sent.
            if (maleBtn.isChecked()) {
                object.addProperty("gender", "Male");
            } else if (femaleBtn.isChecked()) {
                object.addProperty("gender", "Female");
            }

            object.addProperty("bio", userBioEdit.getText().toString());
            object.addProperty("email", emailET.getText().toString());
            object.addProperty("dob", dobET.getText().toString());


        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On "200" the trimmed username is cached with an "@" prefix, along with the names, and
        // the activity's back press runs. Otherwise the "response" of the first msg entry is shown
        // as a toast.
        ApiRequest.Call_Api(context, Constants.edit_profile, object, new Callback() {
            @Override
            public void Responce(String resp) {
                CommonApiHelper.cancel_loader();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    String code = jsonObject.optString("code");
                    JSONArray msgArray = jsonObject.optJSONArray("msg");

                    if (code.equals("200")) {
                        String finalusername = usernameEdit.getText().toString().trim();

                        // Adds "@" only when it is missing, so "john" is stored as "@john" and
                        // "@john" stays the same.
                        if (!finalusername.contains("@")) {
                            finalusername = "@" + finalusername;
                        }

                        MySharedPreferences.getInstance().putString("u_name", finalusername);
                        MySharedPreferences.getInstance().putString("f_name", firstnameEdit.getText().toString());
                        MySharedPreferences.getInstance().putString("l_name", lastnameEdit.getText().toString());
                        getActivity().onBackPressed();
                    } else {
                        if (msgArray != null) {
                            JSONObject jsonObject1 = msgArray.optJSONObject(0);
                            Toast.makeText(context, jsonObject1.optString("response"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String mess) {
                CommonApiHelper.cancel_loader();
            }
        });
    }


    /**
     * Loads the profile of the stored u_id. The loader is closed on success and on failure, and
     * only the success path fills the form.
     */
    public void getUserDetailApi() {
        CommonApiHelper.Show_loader(getActivity(), false, false);
        CommonApiHelper.Call_Api_For_Get_User_data(getActivity(), MySharedPreferences.getInstance().getString("u_id", ""), new API_CallBack() {
            @Override
            public void ArrayData(ArrayList arrayList) {

            }

            @Override
            public void OnSuccess(String json) {

                CommonApiHelper.cancel_loader();
                Parse_user_data(json);

            }

            @Override
            public void OnFail(String msg) {
                CommonApiHelper.cancel_loader();
            }
        });
    }

    /**
     * Parses the reply with Gson and fills the form from the first msg entry. Any exception,
     * including from a missing field, is caught and printed, leaving the form as it was.
     */
    public void Parse_user_data(String resp) {
        try {
            ProfileDetailModel profileModel = new GsonBuilder().create().fromJson(resp, ProfileDetailModel.class);

            if (profileModel.getMsg().size() > 0) {

                firstnameEdit.setText(profileModel.getMsg().get(0).getFirstName());
                lastnameEdit.setText(profileModel.getMsg().get(0).getLastName());
                GlideUtils.loadImage(context, profileModel.getMsg().get(0).getProfilePic(), profileImage, R.drawable.profile_image_placeholder);
                // Any gender other than "Male" in any case, including an empty value, checks the
                // female button.
                if (profileModel.getMsg().get(0).getGender().equalsIgnoreCase("Male")) {
                    maleBtn.setChecked(true);
                } else {
                    femaleBtn.setChecked(true);
                }
                userBioEdit.setText(profileModel.getMsg().get(0).getBio());

                // When an email is already on file, the field can no longer take focus by touch,
                // so it cannot be edited by tapping.
                if (profileModel.getMsg().get(0).getEmail().isEmpty()) {
                    emailET.setFocusableInTouchMode(true);
                } else {
                    emailET.setFocusableInTouchMode(false);
                }

                emailET.setText(profileModel.getMsg().get(0).getEmail());
                dobET.setText(profileModel.getMsg().get(0).getDob());

                // The username watcher is attached only here, after the server data has filled the
                // fields. So a failed or empty load leaves the name unchecked by the server.
                addListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back press saves. It returns true after starting the update when validation passes, and
     * false when validation fails.
     */
    @Override
    public boolean onBackPressed() {

        if (checkValidation()) {
            updateProfilleDetail();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * One ButterKnife handler for the six bound clickable views, dispatched by id.
     */
    @OnClick({R.id.Goback, R.id.save_btn, R.id.upload_pic_btn, R.id.pic_btn, R.id.cc_choose_region, R.id.cc_choose_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Goback:
                // Hides the keyboard first if it is showing, using the clicked view's window
                // token.
                if (KeyboardVisibilityEvent.isKeyboardVisible(getActivity())) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow((view == null ? new View(getActivity()) : view).getWindowToken(), 0);
                }

                getActivity().onBackPressed();
                break;
            case R.id.save_btn:
                if (checkValidation()) {
                    updateProfilleDetail();
                }
                break;
            case R.id.upload_pic_btn:
                selectImage();
                break;
            case R.id.pic_btn:
                selectImage();
                break;
            case R.id.cc_choose_region:
                showCityPopup();
                break;
            case R.id.cc_choose_category:
                openChooseTagsDialog();
                break;
        }
    }

    /**
     * As with the city dialog, the tags passed back are ignored and the label is rebuilt from
     * preferences.
     */
    private void openChooseTagsDialog() {
        ChooseTagsDialog dialog = new ChooseTagsDialog(getActivity(), false);
        dialog.setUpListener(new ChooseTagsDialog.ConfirmListener() {
            @Override
            public void onSkipClicked() {
            }

            @Override
            public void onSelected(String usertags) {
                handdleTagsData();
            }
        });
        dialog.show();
    }


    /**
     * Watches username edits. It waits until typing pauses for 400 ms, skips repeats, and runs the
     * result on the main thread. The subscription is not added to any disposable.
     */
    private void addListener() {


        RxUtils.getTextWatcherObservable(usernameEdit)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String query) throws Exception {
                        if (query.isEmpty()) {
                        }
                        return true;
                    }
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String query) throws Exception {
                        // Rewrites the field as "@" plus the text with every "@" and space
                        // removed, then moves the cursor to the end. For example, "jo hn" becomes
                        // "@john".
                        usernameEdit.setText("@" + query.replace("@", "").replaceAll(" ", ""));
                        usernameEdit.setSelection(usernameEdit.getText().length());

                        // Lengths are of the raw debounced text, so "@ab" (3) triggers the server
                        // check while "ab" (2) gets the length error. An empty query clears the
                        // error.
                        if (query.length() > 2) {
                            //getusername exist api call
                            hitCheckUserExistApi();
                        } else if (query.length() == 0) {
                            usernameEdit.setError(null);
                        } else {
                            usernameEdit.setError(getString(R.string.username_length_error));
                        }
                    }
                });

    }


    /**
     * Asks the server whether the typed username is free and sets or clears the field error from
     * the reply.
     */
    private void hitCheckUserExistApi() {

        LogHelper.d(TAG, MySharedPreferences.getInstance().getString("u_name", "") + "  ");


        // When the typed name matches the cached one after normalising, it is the user's own name.
        // For example, "@john" and "@John" both become "john". The error is cleared without a
        // request.
        if (getUserNameProcessed(MySharedPreferences.getInstance().getString("u_name", ""))
                .equalsIgnoreCase(getUserNameProcessed(usernameEdit.getText().toString().trim()))) {
            usernameEdit.setError(null);
            return;
        }

        // Offline, the check is skipped with a toast, and any earlier error on the field stays.
        if (!ApiUtility.isInternetConnected(getActivity())) {
            MessagesUtils.showToastError(getActivity(), "No Internet Connection!");
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("username", getUserNameProcessed(usernameEdit.getText().toString().trim()));

        // Runs on the io scheduler and replies on the main thread. The disposable is tracked in
        // mCompositeDisposable. Non-200 HTTP codes change nothing, and a stream error only shows a
        // toast.
        mCompositeDisposable.add(commonApiInterface.hitCheckUserNameApi(Constants.checkUserName, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseCallback -> {
                            if (responseCallback.code() == 200) {

                                try {
                                    ProfileModel profileModel = responseCallback.body().getMsg().get(0);
                                    // The error is set unless the server replies "username not
                                    // exist.", and this error is what checkValidation later reads
                                    // to block saving; that reply clears it.
                                    if (!profileModel.getResponse().equalsIgnoreCase("username not exist.")) {
                                        usernameEdit.setError(getString(R.string.username_exist));
                                    } else {
                                        usernameEdit.setError(null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                        },
                        error -> {
                            MessagesUtils.showToastError(getActivity(), "Something Went Wrong");

                        }));

    }

    /**
     * Shows the tags stored under INTERESTED_TAGS. When nothing is stored, the label keeps its
     * current text.
     */
    private void handdleTagsData() {
        String tags = MySharedPreferences.getInstance().getString("INTERESTED_TAGS");

        if (TextUtils.isEmpty(tags)) {
            return;
        }

        // Lowercases and spaces the comma list, so "Music,Art" shows as "music, art".
        tagsNameTV.setText(tags.toLowerCase().replaceAll(",", ", "));


    }

    /**
     * Tells check_permissions which intent to start once permissions are granted.
     */
    enum PermissionType {
        CAMERA, GALLERY;
    }


    /**
     * Called by the DatePickerDialog opened from dobET.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The Date constructor counts years from 1900 and months from 0, like the picker. So year
        // 2000, month 0 and day 5 give "2000-01-05".
        Date selectedDate = new Date(year - 1900, month, dayOfMonth);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String selectedDateFormatted = formatter.format(selectedDate);
        dobET.setText(selectedDateFormatted);

    }


}

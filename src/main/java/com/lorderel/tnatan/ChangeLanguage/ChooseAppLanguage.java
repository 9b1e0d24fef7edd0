/*
 * Shows a list of app languages and returns the one the user picks to the calling activity. init()
 * builds a Language row for each index of three parallel resource arrays and hands the list to an
 * inner Adapter. A tap on a row flags that row alone as selected and records its name in
 * currentSelectedLang. The confirm button reads that name. For a logged-in user, it first posts
 * the name to the server and returns only on success. Otherwise it returns at once. The result
 * goes back through setResult under the Constants.ADD_LANGUAGE key.
 */
package com.lorderel.tnatan.ChangeLanguage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.LocaleHelper;
import com.lorderel.tnatan.utils.LogHelper;
import com.lorderel.tnatan.utils.MessagesUtils;
import com.lorderel.tnatan.utils.MySharedPreferences;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAppLanguage extends AppCompatActivity {

    public static final String TAG = ChooseAppLanguage.class.getName();
    ArrayList<Language> languageArrayList = new ArrayList<>();
    ImageView confirmBtn;
    private HashMap<String, String> selectedLanguageList = new HashMap<>();
    private String currentLang = "English";
    ConfirmListener confirmListener;
    private TypedArray languageImageList;
    /**
     * Stays null until a row is tapped, and then holds the entry from language_names, not the
     * title.
     */
    private String currentSelectedLang;
    private List<String> languageList = new ArrayList<>();
    private List<String> languageTitles = new ArrayList<>();
    private Adapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.choose_app_language);
        confirmBtn = findViewById(R.id.iv_confirm_btn);
        recyclerView = findViewById(R.id.rv_language_list);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a choice, the activity shows a toast and stays open.
                if (currentSelectedLang != null && !currentSelectedLang.isEmpty()) {
                    if (CommonHelper.isUserLoggedIn()) {
                        hitLanguageApi(currentSelectedLang);
                    } else {
                        setBack(currentSelectedLang);
                    }
                } else {
                    MessagesUtils.showToastInfo(ChooseAppLanguage.this, getString(R.string.select_content_lang_string));
                }

            }
        });
        init();
    }

    /**
     * Scans every entry and returns the first key whose value equals the given one, or null if
     * none matches; for example, {"en"→"English"} with "English" gives "en". Every value must be
     * non-null, because equals is called on it.
     */
    public <K, V> K getKey(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity before the toast shows. No result is set on
        // this path, so the caller gets RESULT_CANCELED.
        super.onBackPressed();
        if (currentSelectedLang == null) {
            Toasty.info(this, "you have to select at least one language!").show();
        }
    }


    public void init() {
        // The three arrays are read by the same index, so language_titles and languge_images need
        // at least as many entries as language_names, or get(i) throws. getResourceId falls back
        // to 0 when an image entry is missing.
        languageList = Arrays.asList(getResources().getStringArray(R.array.language_names));
        languageTitles = Arrays.asList(getResources().getStringArray(R.array.language_titles));
        languageImageList = getResources().obtainTypedArray(R.array.languge_images);

        for (int i = 0; i < languageList.size(); i++) {
            Language temp = new Language(languageList.get(i), languageImageList.getResourceId(i, 0), false, languageTitles.get(i));
            languageArrayList.add(temp);
        }
        // The adapter gets this same list instance, so the selection flags it changes are the ones
        // stored here.
        adapter = new Adapter(languageArrayList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void hitLanguageApi(String language) {
        // The choice is saved locally before the request, so it stays saved even if the call
        // fails.
        MySharedPreferences.getInstance().putString("user_selected_language", language);
        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"));
            jsonObject.addProperty("bearer_token", MySharedPreferences.getInstance().getString("bearer_token"));
            // The server gets the value that LocaleHelper.localeMap maps the display name to; a
            // name missing from the map yields null.
            jsonObject.addProperty("language", LocaleHelper.localeMap.get(language));
            LogHelper.d(TAG, jsonObject.toString());
        } catch (JsonParseException e) {
            LogHelper.d(TAG, jsonObject.toString());
            e.printStackTrace();
        }
        // The activity closes only on a successful response; onFailure does nothing, so after an
        // error the screen stays open with no message.
        ApiRequest.Call_Api(this, Constants.ADD_LANGUAGE, jsonObject, new Callback() {
            @Override
            public void Responce(String resp) {
                setBack(language);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends the chosen name back to the caller and closes; the parameter shadows the field of the
     * same name.
     */
    private void setBack(String currentSelectedLang) {
        Intent intent = new Intent();
        intent.putExtra(Constants.ADD_LANGUAGE, currentSelectedLang);
        LogHelper.d(TAG, "on tap selected" + currentSelectedLang);
        setResult(RESULT_OK, intent);
        finish();
    }


    public void setUpListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
    }

    public interface ConfirmListener {
        void onSelected(String selectedLanguage);

        void onSkipClicked();
    }

    /**
     * Shares its list with the activity, and on each tap it writes the outer currentSelectedLang.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.Viewholder> {
        ArrayList<Language> languageArrayList = new ArrayList<>();

        public Adapter(ArrayList<Language> languageArrayList) {
            this.languageArrayList = languageArrayList;
        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_choose_language_item, parent, false);
            return new Viewholder(view);
        }

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            holder.updateUi(languageArrayList.get(position));
            // The listener keeps the position captured at bind time. This stays correct because
            // every tap calls notifyDataSetChanged, which rebinds all rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exactly one row ends up selected; tapping row 2 of 4 leaves the flags as
                    // false, false, true, false.
                    for (int i = 0; i < languageArrayList.size(); i++) {
                        if (i == position) {
                            languageArrayList.get(i).selected = true;
                        } else {
                            languageArrayList.get(i).selected = false;
                        }
                    }
                    // The value is read from languageList at the same index, so it matches the
                    // row's name.
                    currentSelectedLang = languageList.get(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            LogHelper.d(TAG, languageArrayList.size() + "");
            return languageArrayList.size();
        }


        class Viewholder extends RecyclerView.ViewHolder {
            ImageView selectedImage;
            ImageView iv_thumb;
            TextView textView, titleTextView;

            public Viewholder(View itemView) {
                super(itemView);
                selectedImage = (ImageView) itemView.findViewById(R.id.iv_lang_selected);
                iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
                textView = (TextView) itemView.findViewById(R.id.tv_language);
                titleTextView = (TextView) itemView.findViewById(R.id.tv_lang_title);
            }

            /**
             * Plays the selection animation on the thumbnail and dims it to 0.6 alpha when the
             * animation ends. Because every tap rebinds all rows, the selected row replays this
             * animation after each tap.
             */
            public void select() {
                Animation a = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.select_item_animation);
                iv_thumb.setAnimation(a);
                a.start();
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_thumb.setAlpha(.6f);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                selectedImage.setVisibility(View.VISIBLE);

            }

            public void updateUi(Language language) {
                textView.setText(language.language);
                titleTextView.setText(language.title);
                iv_thumb.setImageResource(language.image);
                // Each bind sets the selected or unselected look explicitly, since a recycled
                // holder may still show the previous row's state.
                if (language.selected) {
                    select();
                } else {
                    unSelect();
                }
            }

            /**
             * Undoes select() right away by restoring full opacity and hiding the check image.
             */
            public void unSelect() {
                iv_thumb.setAlpha(1f);
                selectedImage.setVisibility(View.INVISIBLE);
            }
        }

    }

    class Language {
        String language;
        String title;
        int image;
        boolean selected;

        public Language(String language, int image, boolean selected, String title) {
            this.language = language;
            this.title = title;
            this.image = image;
            this.selected = selected;
        }
    }

    /**
     * Joins the map's keys with commas and drops the trailing comma; keys "a" and "b" give "a,b",
     * and an empty map gives "". The order follows HashMap iteration, not the order of insertion.
     */
    private String getSelectedLanguage() {
        StringBuilder sb = new StringBuilder();
        for (HashMap.Entry<String, String> entry : selectedLanguageList.entrySet()) {
            sb.append(entry.getKey());
            sb.append(",");
        }
        if (sb.toString().length() == 0) {
            return "";
        } else {
            Log.d(TAG, sb.toString());
            return sb.substring(0, sb.lastIndexOf(","));
        }
    }

    public static void startActivity(Activity context) {
        // The caller must check request code 123 in onActivityResult to read the chosen language
        // from the ADD_LANGUAGE extra.
        context.startActivityForResult(new Intent(context, ChooseAppLanguage.class), 123);
    }

}

/*
 * Connects EditProfileFragment to the views of its inflated layout in ButterKnife style. The
 * constructor looks up each view by id under source, casts it to the field's type and stores it on
 * the fragment. For clickable views it also keeps the view and installs a listener that forwards
 * the click to onViewClicked. The fragment calls unbind once, when its views go away; unbind nulls
 * every bound field and detaches the listeners.
 */
package com.lorderel.tnatan.Profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderel.tnatan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds EditProfileFragment's form fields and routes its six clickable views to onViewClicked.
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private EditProfileFragment target;

  /**
   * Only clickable views get a reference here, so that unbind can remove their listeners; the
   * non-clickable views need no such field.
   */
  private View GobackView;

  private View saveBtnView;

  private View uploadPicBtnView;

  private View picBtnView;

  private View ccChooseRegionView;

  private View ccChooseCategoryView;

  /**
   * Must run on the main thread, after the layout holding every id below has been inflated into
   * source.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // not under source. castView throws when the view is not of the requested class. A layout
    // change that drops or retypes a view therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.Goback, "field 'Goback' and method 'onViewClicked'");
    target.Goback = Utils.castView(view, R.id.Goback, "field 'Goback'", ImageButton.class);
    GobackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked has to tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups such as this one bind a field without a click handler; findRequiredViewAsType
    // combines the find and the cast.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_btn, "field 'picBtn' and method 'onViewClicked'");
    target.picBtn = Utils.castView(view, R.id.pic_btn, "field 'picBtn'", RelativeLayout.class);
    picBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maleBtn = Utils.findRequiredViewAsType(source, R.id.male_btn, "field 'maleBtn'", RadioButton.class);
    target.femaleBtn = Utils.findRequiredViewAsType(source, R.id.female_btn, "field 'femaleBtn'", RadioButton.class);
    target.genderString = Utils.findRequiredViewAsType(source, R.id.gender_string, "field 'genderString'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_pic_btn, "field 'uploadPicBtn' and method 'onViewClicked'");
    target.uploadPicBtn = Utils.castView(view, R.id.upload_pic_btn, "field 'uploadPicBtn'", ImageButton.class);
    uploadPicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'usernameEdit'", EditText.class);
    target.firstnameEdit = Utils.findRequiredViewAsType(source, R.id.firstname_edit, "field 'firstnameEdit'", EditText.class);
    target.lastnameEdit = Utils.findRequiredViewAsType(source, R.id.lastname_edit, "field 'lastnameEdit'", EditText.class);
    target.userBioEdit = Utils.findRequiredViewAsType(source, R.id.user_bio_edit, "field 'userBioEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", TextView.class);
    target.tagsNameTV = Utils.findRequiredViewAsType(source, R.id.tagsNameTV, "field 'tagsNameTV'", TextView.class);
    // Both choose rows are ConstraintLayouts that become clickable through this listener, not
    // button widgets.
    view = Utils.findRequiredView(source, R.id.cc_choose_category, "field 'ccChooseCategory' and method 'onViewClicked'");
    target.ccChooseCategory = Utils.castView(view, R.id.cc_choose_category, "field 'ccChooseCategory'", ConstraintLayout.class);
    ccChooseCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.intrestingCat = Utils.findRequiredViewAsType(source, R.id.intresting_cat, "field 'intrestingCat'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cc_choose_region, "field 'ccChooseRegion' and method 'onViewClicked'");
    target.ccChooseRegion = Utils.castView(view, R.id.cc_choose_region, "field 'ccChooseRegion'", ConstraintLayout.class);
    ccChooseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.dobET = Utils.findRequiredViewAsType(source, R.id.dob_et, "field 'dobET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Reading target into a local and clearing the field first makes a second call fail here with
    // IllegalStateException instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's hold on its old views; fragment code that reads
    // them after unbind sees null.
    target.Goback = null;
    target.profileImage = null;
    target.picBtn = null;
    target.maleBtn = null;
    target.femaleBtn = null;
    target.genderString = null;
    target.uploadPicBtn = null;
    target.usernameEdit = null;
    target.firstnameEdit = null;
    target.lastnameEdit = null;
    target.userBioEdit = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.bio = null;
    target.tagsNameTV = null;
    target.ccChooseCategory = null;
    target.intrestingCat = null;
    target.city = null;
    target.cityName = null;
    target.ccChooseRegion = null;
    target.emailET = null;
    target.dobET = null;

    // Each listener is detached before its reference is dropped, because once the field is null
    // the view can no longer be reached to remove it.
    GobackView.setOnClickListener(null);
    GobackView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    uploadPicBtnView.setOnClickListener(null);
    uploadPicBtnView = null;
    picBtnView.setOnClickListener(null);
    picBtnView = null;
    ccChooseRegionView.setOnClickListener(null);
    ccChooseRegionView = null;
    ccChooseCategoryView.setOnClickListener(null);
    ccChooseCategoryView = null;
  }
}

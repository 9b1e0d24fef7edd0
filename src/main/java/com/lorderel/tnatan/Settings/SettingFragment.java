/*
 * Inflates the settings screen, registers itself as the click handler for seven rows, and in
 * onClick dispatches on the clicked id. The outcomes are back, fragments pushed onto the main menu
 * container, activity launches, a browser link, or a confirmed logout.
 */
package com.lorderel.tnatan.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorderel.tnatan.Accounts.UpdatePhoneActivity;
import com.lorderel.tnatan.ChangeLanguage.ChooseAppLanguage;
import com.lorderel.tnatan.Insight.InsightListFragment;
import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.Profile.EditProfileFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.utils.CommonHelper;

/**
 * Settings list opened from my profile: account screens that have no other entry (edit profile,
 * update phone, my ads), app language, privacy policy and logout.
 */
public class SettingFragment extends RootFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Every id here must exist in fragment_setting; otherwise findViewById returns null and
        // the loop throws NullPointerException.
        int[] rows = {R.id.back_btn, R.id.edit_profile_tv, R.id.update_phone_tv, R.id.my_ads_tv,
                R.id.app_language_tv, R.id.privacy_policy_tv, R.id.logout_tv};
        for (int id : rows) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            getActivity().onBackPressed();
        } else if (id == R.id.edit_profile_tv) {
            // Edit profile and my ads open as fragments over the main menu; update phone and
            // language start activities.
            openOverMenu(new EditProfileFragment());
        } else if (id == R.id.update_phone_tv) {
            UpdatePhoneActivity.start(getActivity());
        } else if (id == R.id.my_ads_tv) {
            openOverMenu(new InsightListFragment(true));
        } else if (id == R.id.app_language_tv) {
            // The result reaches MainMenuActivity under CHANGE_LANGUAGE_BY_SETTING (123).
            ChooseAppLanguage.startActivity(getActivity());
        } else if (id == R.id.privacy_policy_tv) {
            CommonHelper.openUrl(Constants.privacy_policy, getContext());
        } else if (id == R.id.logout_tv) {
            // onNoClicked does nothing, so declining leaves the user signed in.
            CommonHelper.showConfirmationDialog(getContext(), getString(R.string.ui_logout_confirm_string),
                    new CommonHelper.DialogCLick() {
                        @Override
                        public void onNoClicked() {
                        }

                        @Override
                        public void onYesClicked() {
                            // finishAffinity closes this task's activities first. logOutUser is
                            // then given the application context, which it uses to start the
                            // launcher screen after they are gone.
                            getActivity().finishAffinity();
                            ApiRequest.logOutUser(getActivity().getApplicationContext(), true);
                        }
                    });
        }
    }

    /**
     * Replaces whatever fills MainMenuFragment with the given fragment and adds the transaction to
     * the back stack, so Back pops it and returns to this screen. The four animations are enter,
     * exit, pop-enter and pop-exit, in that order.
     */
    private void openOverMenu(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .addToBackStack(null)
                .replace(R.id.MainMenuFragment, fragment)
                .commit();
    }
}

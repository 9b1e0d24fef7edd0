// Stand-in for TedPermission (com.gun0912.tedpermission), not served here: asks the runtime permissions through a headless fragment.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            return setDeniedMessage(context.getString(stringRes));
        }

        public Builder setDeniedMessage(CharSequence message) {
            deniedMessage = message;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Grants at once when nothing is missing; otherwise asks for the missing permissions. */
        public void check() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (context instanceof FragmentActivity) {
                RequestFragment fragment = new RequestFragment();
                fragment.request = this;
                fragment.missing = missing.toArray(new String[0]);
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
            } else {
                // Without a FragmentActivity, this stub reports every missing permission as denied
                // without asking, while TedPermission asks from its own activity for any Context.
                denied(missing);
            }
        }

        void denied(final List<String> deniedPermissions) {
            if (deniedMessage == null || deniedMessage.length() == 0) {
                listener.onPermissionDenied(deniedPermissions);
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage(deniedMessage)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.ok, (dialog, which) -> listener.onPermissionDenied(deniedPermissions))
                    .setPositiveButton(com.lorderel.tnatan.R.string.tedpermission_setting, (dialog, which) -> {
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null)));
                        listener.onPermissionDenied(deniedPermissions);
                    })
                    .show();
        }
    }

    /** Asks once when attached, reports the answer to its Builder and removes itself. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "TedPermissionRequest";
        private static final int REQUEST_CODE = 2080;
        Builder request;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // recreated by the system without its request: nothing to report to
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            if (permissions.length == 0) denied.addAll(Arrays.asList(missing));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                request.listener.onPermissionGranted();
            } else {
                request.denied(denied);
            }
        }
    }
}

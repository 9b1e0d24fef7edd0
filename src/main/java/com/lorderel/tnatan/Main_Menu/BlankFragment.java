/*
 * Fragment whose view is a single TextView built in code with a fixed string, without inflating a
 * layout.
 */
package com.lorderel.tnatan.Main_Menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorderel.tnatan.Main_Menu.RelateToFragment_OnBack.RootFragment;
import com.lorderel.tnatan.R;

public class BlankFragment extends RootFragment {

    /**
     * Because super is not called, RootFragment's onCreateView never runs here, so
     * commonApiInterface stays unset for this fragment.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.hello_blank_fragment);
        return textView;
    }
}

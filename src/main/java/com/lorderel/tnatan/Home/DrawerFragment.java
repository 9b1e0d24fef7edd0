/*
 * Drawer menu fragment that turns taps on five rows of its layout into integer menu codes and
 * passes them to one listener. onCreateView inflates the layout and binds the row fields and the
 * shared click handler. onClick maps the tapped view's id to a DRAWER_MENU value and forwards it.
 * The listener is set from outside with setDrawerListener. It can be set before or after the view
 * exists, because it is only read when a tap arrives.
 */
package com.lorderel.tnatan.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderel.tnatan.R;

public class DrawerFragment extends Fragment {
    private final String TAG = "DrawerFragment";
    private FragmentDrawerListener drawerListener;
    @BindView(R.id.invitelLL)
    LinearLayout invitelLL;
    @BindView(R.id.educationLL)
    LinearLayout educationLL;
    @BindView(R.id.gamesLL)
    LinearLayout gamesLL;
    @BindView(R.id.stageLL)
    LinearLayout stageLL;


    public DrawerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        // Binding has to follow inflation because it looks the rows up inside view; it also
        // attaches the click listeners that lead into onClick.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * One handler serves all five rows; quizLL is only clicked here and has no field of its own in
     * this class.
     */
    @OnClick({R.id.invitelLL, R.id.educationLL, R.id.gamesLL, R.id.stageLL, R.id.quizLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitelLL:
                // Taps that arrive before setDrawerListener has been called, or after it was given
                // null, are dropped without any callback.
                if (drawerListener != null)
                    drawerListener.onDrawerItemSelected(DRAWER_MENU.INVITE);
                break;
            case R.id.educationLL:
                if (drawerListener != null)
                    drawerListener.onDrawerItemSelected(DRAWER_MENU.EDUCATION);
                break;
            case R.id.gamesLL:
                if (drawerListener != null)
                    drawerListener.onDrawerItemSelected(DRAWER_MENU.GAMES);
                break;
            case R.id.stageLL:
                if (drawerListener != null)
                    drawerListener.onDrawerItemSelected(DRAWER_MENU.STAGES);
                break;
            case R.id.quizLL:
                if (drawerListener != null)
                    drawerListener.onDrawerItemSelected(DRAWER_MENU.QUIZ);
                break;
        }
    }


    /**
     * Replaces any earlier listener, so only the most recently set one receives drawer choices.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }


    /**
     * Integer codes passed to onDrawerItemSelected, numbered 0 to 4 in the order the rows are
     * handled in onClick; for example a tap on gamesLL delivers GAMES, which is 2.
     */
    public interface DRAWER_MENU {
        int INVITE = 0;
        int EDUCATION = 1;
        int GAMES = 2;
        int STAGES = 3;
        int QUIZ = 4;
    }

    /**
     * Implemented by the host to react to a drawer choice; onClick only ever passes one of the
     * DRAWER_MENU values as position.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(int position);
    }

}

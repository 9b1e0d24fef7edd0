/*
 * Binds the fragment_music layout: a CardView and an EditText for search, a SwipeRefreshLayout, a
 * RecyclerView, an empty-state TextView, and an included progress row that gets its own
 * MoreProgressItemBinding. inflate creates the layout detached, attaches it if asked, and calls
 * bind. bind resolves the ids in a fixed order and hands the included row to
 * MoreProgressItemBinding.bind. A missing view stops binding with a NullPointerException naming
 * the id, thrown either by this class or by the nested binding.
 */
package com.tencent.qcloud.ugckit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.ugckit.R;

public final class FragmentMusicBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Unlike the other fields this is a nested binding, not a view. Its getRoot is the included
     * LinearLayout row and its progressBar is the bar inside that row.
     */
    public final MoreProgressItemBinding progressLL;

    public final RecyclerView recyclerView;

    public final EditText searchEdit;

    public final CardView searchLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvBgmEmpty;

    private FragmentMusicBinding(RelativeLayout rootView, MoreProgressItemBinding progressLL,
            RecyclerView recyclerView, EditText searchEdit, CardView searchLayout,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvBgmEmpty) {
        this.rootView = rootView;
        this.progressLL = progressLL;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBgmEmpty = tvBgmEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false is what lets bind cast the result to RelativeLayout; parent, if given,
        // only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.fragment_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Looked up as a plain View because its type and contents are checked next by
            // MoreProgressItemBinding.bind.
            id = R.id.progressLL;
            View progressLL = rootView.findViewById(id);
            if (progressLL == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked. If the included row lacks its
            // progressBar, the nested bind throws first and names that id, even when recycler_view
            // is missing too. If the row is not a LinearLayout, a ClassCastException results.
            MoreProgressItemBinding binding_progressLL = MoreProgressItemBinding.bind(progressLL);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_layout;
            CardView searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_bgm_empty;
            TextView tvBgmEmpty = rootView.findViewById(id);
            if (tvBgmEmpty == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; getRoot returns it as that type.
            return new FragmentMusicBinding((RelativeLayout) rootView, binding_progressLL,
                    recyclerView, searchEdit, searchLayout, swipeRefreshLayout, tvBgmEmpty);
        }
        // id holds whichever lookup in this class broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

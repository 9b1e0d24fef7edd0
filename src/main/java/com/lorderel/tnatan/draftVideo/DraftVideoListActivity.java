/*
 * Shows the saved video drafts in a three-column grid and lets the user reopen or delete them. On
 * creation the activity queries the app database's draft DAO on an io thread and delivers the
 * result on the main thread, where it refills draftList and builds a new adapter. The adapter
 * receives the same list object, so later in-place changes show up once the matching notify call
 * is made. Tapping a tile opens PostVideoActivity with that draft. Deleting a tile first asks for
 * confirmation, then removes the database row on an io thread and the list entry on the UI thread.
 */
package com.lorderel.tnatan.draftVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.db.AppDatabase;
import com.lorderel.tnatan.db.entity.DraftEntity;
import com.lorderel.tnatan.postvideo.PostVideoActivity;
import com.lorderel.tnatan.utils.CommonHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DraftVideoListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.draftVideoRV)
    RecyclerView draftVideoRV;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.ProfileFrame)
    FrameLayout ProfileFrame;

    /**
     * Holds the same instance that is handed to the adapter, so it is only ever cleared and
     * refilled, never reassigned.
     */
    private ArrayList<DraftEntity> draftList;
    private DraftVideosAdapter draftVideosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_video);
        ButterKnife.bind(this);

        // Must exist before the query is subscribed, because the result callback writes straight
        // into this list.
        draftList = new ArrayList<>();
        getDraftVideosList();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    public void getDraftVideosList() {
        CompositeDisposable draftVideoList = new CompositeDisposable();
        // Each emission from get() replaces the list contents and rebuilds the adapter. Errors are
        // only printed, so a failed query leaves the grid empty.
        draftVideoList.add(AppDatabase.getAppDatabase(DraftVideoListActivity.this).draftDao().get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Clearing first means a repeated emission replaces the rows instead of
                    // appending duplicates.
                    draftList.clear();
                    draftList.addAll(list);
                    setDraftAdapter();
                }, Throwable::printStackTrace));
    }

    private void setDraftAdapter() {
        draftVideosAdapter = new DraftVideosAdapter(DraftVideoListActivity.this, draftList, new DraftVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, DraftEntity item, View view) {
                Intent intent = new Intent(DraftVideoListActivity.this, PostVideoActivity.class);
                // The whole entity travels as an extra under the key "DRAFT_VIDEO_DATA", which
                // PostVideoActivity must read with the same key.
                intent.putExtra("DRAFT_VIDEO_DATA", item);
                startActivity(intent);
            }
            @Override
            public void onDeleteClick(int pos, DraftEntity item) {
                showConfirmation(item.getId(), pos);
            }
        });
        // The span count of 3 fixes how many tiles fit in each row.
        draftVideoRV.setLayoutManager(new GridLayoutManager(DraftVideoListActivity.this, 3));
        draftVideoRV.setAdapter(draftVideosAdapter);
    }

    /**
     * id selects the database row and pos selects the list index. Both are passed unchanged to
     * deleteDraftVideo once the user confirms.
     */
    private void showConfirmation(long id, int pos) {
        CommonHelper.showConfirmationDialog(DraftVideoListActivity.this,
                getString(R.string.draft_delete_confirmation_string),
                new CommonHelper.DialogCLick() {
                    @Override
                    public void onYesClicked() {
                        deleteDraftVideo(id, pos);
                    }
                    @Override
                    public void onNoClicked() {

                    }
                });
    }

    public void deleteDraftVideo(long id, int pos){
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on an io thread because of subscribeOn, so the database delete never blocks
                // the UI.
                AppDatabase.getAppDatabase(DraftVideoListActivity.this).draftDao().delete(id);
                // The list and adapter are changed only after delete returns without throwing, and
                // only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removal and notifyItemRemoved use the same pos. For example, deleting
                        // pos 1 from [A, B, C] leaves [A, C] and shifts C to index 1.
                        draftList.remove(pos);
                        draftVideosAdapter.notifyItemRemoved(pos);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}

/*
 * RecyclerView adapter over a mixed list in which User, Tag and Category entries become item rows
 * and null entries become loading rows. Each item row shows an avatar or hashtag icon, a title and
 * a view count, and owns a nested horizontal VideoTileAdapter filled with that entry's videos.
 * Taps on the row header or the view count report onSeeMoreClicked with the row position; taps on
 * a tile report onOpenVideoClicked with both the row and tile positions. The data list is the
 * caller's own, and every read goes to it directly.
 */
package com.lorderel.tnatan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.category.Category;
import com.lorderel.tnatan.models.discover.Tag;
import com.lorderel.tnatan.models.discover.User;
import com.lorderel.tnatan.models.response.Content;
import com.lorderel.tnatan.utils.CommonHelper;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DiscoverVideoAdapter extends RecyclerView.Adapter {

  private final int VIEW_ITEM = 1;
  private final int VIEW_PROG = 0;
  public Context context;
  /**
   * Holds User, Tag, Category or null; any other non-null object gets an item row that none of the
   * branches fill.
   */
  ArrayList<Object> data;
  DiscoverVideoListener mListener;

  public DiscoverVideoAdapter(Context context, ArrayList<Object> data, DiscoverVideoListener mListener) {
    this.context = context;
    this.data = data;
    this.mListener = mListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder vh;

    // Any view type other than VIEW_ITEM, which here means a null entry, inflates the loading row.
    if (viewType == VIEW_ITEM) {
      View v = LayoutInflater.from (parent.getContext()).inflate(R.layout.item_discover_list, parent, false);
      vh = new DiscoverViewHolder(v);
    } else {
      View v = LayoutInflater.from (parent.getContext()).inflate(R.layout.more_progress_item, parent, false);
      vh = new ProgressViewHolder(v);
    }
    return vh;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry marks a loading row, so adding null at the end of the list shows a progress
    // spinner.
    return data.get(position) != null ? VIEW_ITEM : VIEW_PROG;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DiscoverViewHolder) {
      if (data.get(position) instanceof User) {
        User user = (User) data.get(position);
        // The profile picture loads through Glide with a placeholder shown until the image
        // arrives.
        GlideUtils.loadImage(context,user.getProfilePic(),((DiscoverViewHolder) holder).profileIV,R.drawable.profile_image_placeholder);
        ((DiscoverViewHolder) holder).titleTV.setText(user.getFirstName()+" "+user.getLastName());
        // The helper is given the view so it can write the formatted count; the shared suffix
        // after the branches is added to whatever text it leaves.
        CommonHelper.getFormattedCountMetrics(user.getTotalViews()+"",((DiscoverViewHolder) holder).totalviewsTV);
      } else if (data.get(position) instanceof Tag) {
        Tag tag = (Tag) data.get(position);
        ((DiscoverViewHolder) holder).profileIV.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_hash_tag));
        ((DiscoverViewHolder) holder).titleTV.setText(tag.getTagName()+"");
        CommonHelper.getFormattedCountMetrics(tag.getTotalViews()+"",((DiscoverViewHolder) holder).totalviewsTV);
      } else if (data.get(position) instanceof Category) {
        Category category = (Category) data.get(position);
        ((DiscoverViewHolder) holder).profileIV.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_hash_tag));
        ((DiscoverViewHolder) holder).titleTV.setText(category.getCategoryName()+"");
        // Categories take their count from getView rather than a total-views getter.
        CommonHelper.getFormattedCountMetrics(category.getView()+"",((DiscoverViewHolder) holder).totalviewsTV);
      }
      ((DiscoverViewHolder) holder).totalviewsTV.setText(((DiscoverViewHolder) holder).totalviewsTV.getText() + " Views");
      ((DiscoverViewHolder) holder).setData(position);
    } else if (holder instanceof ProgressViewHolder) {
      ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }
  }

  /**
   * Row-level callbacks; the first gets the row position and the index of the tapped tile within
   * that row's videos.
   */
  public interface DiscoverVideoListener {
    void onOpenVideoClicked(int pos,int videoPos);
    void onSeeMoreClicked(int pos);
  }

  class DiscoverViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.profileIV)
    CircleImageView profileIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.totalviewsTV)
    TextView totalviewsTV;
    @BindView(R.id.videoListRV) RecyclerView videoListRV;
    @BindView(R.id.topRL)
    RelativeLayout topRL;
    private VideoTileAdapter videoTileAdapter;
    /**
     * Owned by this holder and handed once to the tile adapter; setData clears and refills this
     * same instance, so the adapter always sees current content.
     */
    private ArrayList<Content>contentlist = new ArrayList<>();

    public DiscoverViewHolder(View view) {
      super (view);
      ButterKnife.bind (this, view);


      videoTileAdapter = new VideoTileAdapter (context, contentlist, new VideoTileAdapter.VideoTileListener() {
        @Override
        public void onVideoClicked(int videoPosition) {
          // getAdapterPosition gives the row's current position at tap time, which may differ from
          // the one it was bound with.
          mListener.onOpenVideoClicked(getAdapterPosition(),videoPosition);
        }
      });
      // Horizontal, non-reversed layout, so the tiles of one row scroll sideways.
      videoListRV.setLayoutManager(new LinearLayoutManager (context, LinearLayoutManager.HORIZONTAL, false));
      videoListRV.setAdapter(videoTileAdapter);

      // The view count and the header both report the same see-more callback; with no listener the
      // tap is ignored.
      totalviewsTV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(mListener==null)return;
          mListener.onSeeMoreClicked(getAdapterPosition());
        }
      });
      topRL.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(mListener==null)return;
          mListener.onSeeMoreClicked(getAdapterPosition());
        }
      });
    }

    /**
     * Clears first so entries of other types end up with no tiles; addAll throws if an entry
     * returns a null video list.
     */
    public void setData(int position) {
      contentlist.clear();
      if (data.get(position) instanceof User) {
        User user = (User) data.get(position);
        contentlist.addAll(user.getVideos());
      } else if (data.get(position) instanceof Tag) {
        Tag tag = (Tag) data.get(position);
        contentlist.addAll(tag.getVideos());
      } else if (data.get(position) instanceof Category) {
        Category category = (Category) data.get(position);
        contentlist.addAll(category.getVideos());
      }
      // A full refresh is used because the whole nested list may have been replaced.
      videoTileAdapter.notifyDataSetChanged();
    }
  }

  public class ProgressViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound by the generated binding class; onBindViewHolder switches it to indeterminate mode.
     */
    @BindView(R.id.progressBarPagination) ProgressBar progressBar;

    public ProgressViewHolder(View v) {
      super (v);
      ButterKnife.bind (this, v);
    }
  }
}

/*
 * RecyclerView adapter that shows a list of UserSearchModel entries as user cards with avatar,
 * full name and video, follower and following counts. Card and follow button taps go to a
 * CrounselsListener with the row position. The list is the caller's own and is read directly for
 * the item count and for binding.
 */
package com.lorderel.tnatan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorderel.tnatan.R;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowingCrouselsAdapter extends RecyclerView.Adapter {
    private final String TAG = FollowingCrouselsAdapter.class.getCanonicalName();
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Used only to give Glide its context when loading avatars.
     */
    private Context mContext = null;
    private List<UserSearchModel> dataList;
    private CrounselsListener mListener;

    public FollowingCrouselsAdapter(Context context,List <UserSearchModel>dataList,CrounselsListener mListener) {
        this.mContext = context;
        this.dataList = dataList;
        this.mListener = mListener;
    }


    @Override public int getItemViewType(int position) {
        // Null entries report VIEW_PROG, but onCreateViewHolder ignores the type and still builds
        // a user card.
        return dataList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, inflates the same user card layout.
        View vItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_crousels_adapter, parent, false);
        return new UserViewHolder(vItem);
    }


    @Override public void onBindViewHolder(RecyclerView.ViewHolder holderVb, int position) {
        // Entries are read without a null check, so every position that reaches binding must hold
        // a non-null model.
        if(holderVb instanceof UserViewHolder){
            ((UserViewHolder) holderVb).totalVideosTV.setText(dataList.get(position).getTotalVideos());
            ((UserViewHolder) holderVb).totalFollowersTV.setText(dataList.get(position).getTotalFollowers());
            ((UserViewHolder) holderVb).totalFollowingTV.setText(dataList.get(position).getTotalFollowings());
            GlideUtils.loadImage(mContext,dataList.get(position).getProfilePic(),((UserViewHolder) holderVb).profileIv,R.drawable.profile_image_placeholder);
            ((UserViewHolder) holderVb).usernameTV.setText(dataList.get(position).getFirstName()+" "+dataList.get(position).getLastName());
        }
    }

    @Override public int getItemCount() {
        return dataList.size();
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profileIv)
        CircleImageView profileIv;
        @BindView(R.id.usernameTV)
        AppCompatTextView usernameTV;
        @BindView(R.id.totalVideosTV)
        AppCompatTextView totalVideosTV;
        @BindView(R.id.totalFollowersTV)
        AppCompatTextView totalFollowersTV;
        @BindView(R.id.totalFollowingTV)
        AppCompatTextView totalFollowingTV;
        @BindView(R.id.centerLL)
        LinearLayout centerLL;
        @BindView(R.id.followBtn)
        AppCompatTextView followBtn;
        @BindView(R.id.parentCard)
        CardView parentCard;

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Both taps report getAdapterPosition, the row's position at tap time; with no
            // listener the tap is ignored.
            parentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener==null)return;
                    mListener.onCardClicked(getAdapterPosition());
                }
            });
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener==null)return;
                    mListener.onFollowClicked(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the position of a tapped card, or of a card whose follow button was tapped.
     */
    public interface CrounselsListener{
        public void onCardClicked(int position);
        public void onFollowClicked(int position);
    }
}

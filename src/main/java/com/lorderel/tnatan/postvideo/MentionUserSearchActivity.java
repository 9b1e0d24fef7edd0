/*
 * Lets the user search other users by keyword and hands the tapped user back to the calling screen
 * as the activity result. Each edit of the search box, after a 400 ms debounce, resets paging and
 * calls getUsersListApi, which posts the stored user id, a 20-row offset and the trimmed keyword.
 * handleResponse then either replaces the list or appends to it. Scrolling near the end raises
 * currentPage, appends a null placeholder row and fetches the next page. currentPage, totalPage
 * and data_list are shared by these paths, and the placeholder has to be removed before the new
 * rows are added.
 */
package com.lorderel.tnatan.postvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorderel.tnatan.EndlessRecyclerViewScrollListener;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.SimpleClasses.ApiRequest;
import com.lorderel.tnatan.SimpleClasses.Callback;
import com.lorderel.tnatan.SimpleClasses.Constants;
import com.lorderel.tnatan.adapters.UsersListAdapter;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.usersearch.UserSearchModel;
import com.lorderel.tnatan.models.usersearch.UserSearchResponse;
import com.lorderel.tnatan.utils.ApiUtility;
import com.lorderel.tnatan.utils.MySharedPreferences;
import com.lorderel.tnatan.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MentionUserSearchActivity extends BaseActivity {
	@BindView(R.id.backIV)
	ImageButton backIV;
	@BindView(R.id.search_edit)
	EditText searchEdit;
	@BindView(R.id.search_layout)
	CardView searchLayout;
	@BindView(R.id.toobarRL)
	RelativeLayout toobarRL;
	@BindView(R.id.shimmer_view_container)
	ShimmerFrameLayout shimmerFrameLayout;
	@BindView(R.id.recylerview)
	RecyclerView recyclerView;
	@BindView(R.id.no_data_image)
	ImageView noDataImage;
	public static int REQUEST_CODE = 109;

	private static final String TAG = "com.lorderel.tnatan.postvideo.MentionUserSearchActivity";
	/**
	 * Zero-based page index. Page 0 is a fresh search that replaces the list, and the offset sent
	 * is currentPage * 20, so page 3 asks for rows starting at 60.
	 */
	private int currentPage = 0;
	/**
	 * Paging stops once totalPage is no longer above currentPage. An empty response sets it to 0,
	 * and each new search puts it back to 5000.
	 */
	private int totalPage = 5000;

	private EndlessRecyclerViewScrollListener scrollListener;

	private UsersListAdapter adapter;
	Context context;
	/**
	 * Backing list shared with the adapter, which may end with a null row while the next page is
	 * loading.
	 */
	ArrayList<UserSearchModel> data_list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mention_user_search);
		ButterKnife.bind(this);
		context = this;

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(mLayoutManager);

		scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				// After an empty page has set totalPage to 0, further scrolls add no placeholder
				// and send no request.
				if (currentPage < totalPage) {
					currentPage = currentPage + 1;
					// null row acts as the loading placeholder until the next page arrives
					recyclerView.post(new Runnable() {
						public void run() {
							data_list.add(null);
							// After the add, the item count equals the list size, so count minus
							// one is the index of the new placeholder.
							adapter.notifyItemInserted(adapter.getItemCount() - 1);
							getUsersListApi();
						}
					});
				}
			}
		};
		recyclerView.addOnScrollListener(scrollListener);

		adapter = new UsersListAdapter(context, data_list, new UsersListAdapter.SearchUserListener() {
			@Override
			public void onRowClicked(int position) {
				// The position indexes data_list directly. putExtra accepts the model only because
				// UserSearchModel is Parcelable or Serializable.
				UserSearchModel u= data_list.get(position);
				Intent i=new Intent();
				i.putExtra("USER_DATA",u);
				setResult(RESULT_OK,i);
				finish();

			}

			@Override
			public void onFollowClicked(int position) {

			}
		});
		// Follow buttons are hidden, which matches the empty onFollowClicked handler.
		adapter.setShowFollowBtn(false);
		recyclerView.setAdapter(adapter);
		initSearch();
	}


	public void getUsersListApi() {
		// With no connection nothing is sent, and no callback runs.
		if (ApiUtility.isInternetConnected(this)) {
			// Only the first page swaps the list for the shimmer. Later pages show the null
			// placeholder row instead.
			if(currentPage==0) {
				noDataImage.setVisibility(View.GONE);
				shimmerFrameLayout.setVisibility(View.VISIBLE);
				shimmerFrameLayout.startShimmer();
				recyclerView.setVisibility(View.GONE);
			}
			JsonObject object = new JsonObject();
			try {
				object.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""));
				// Each page covers 20 rows, so currentPage 2 sends offset 40.
				object.addProperty("offset", currentPage * 20);
				object.addProperty("keyword",  searchEdit.getText().toString().trim());
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			ApiRequest.Call_Api(context, Constants.searchUsers, object,
					new Callback() {
						@Override
						public void Responce(String resp) {
							shimmerFrameLayout.stopShimmer();
							shimmerFrameLayout.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
							handleResponse(resp);
						}

						@Override
						public void onFailure(final String error) {
							shimmerFrameLayout.stopShimmer();
							shimmerFrameLayout.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
							// If a later page fails, the placeholder is dropped and currentPage is
							// rolled back, so the next scroll asks for the same page again.
							if (currentPage > 0) {
								data_list.remove(data_list.size() - 1);
								adapter.notifyItemRemoved(data_list.size());
								currentPage = currentPage - 1;
							}
							scrollListener.setLoading();
						}
					});
		}
	}

	/**
	 * For a later page this removes the trailing placeholder first. For page 0 it clears the
	 * previous search's rows.
	 */
	public void handleResponse(String resp) {
		if(currentPage>0) {
			data_list.remove(data_list.size()-1);
			adapter.notifyItemRemoved(data_list.size());
		}else {
			data_list.clear();
			adapter.notifyDataSetChanged();
		}
		UserSearchResponse dataResponse = new GsonBuilder().create().fromJson(resp, UserSearchResponse.class);

		data_list.addAll(dataResponse.getMsg());
		// This tests the whole list, not just this page. An empty later page keeps the no-data
		// image hidden and only stops paging through the check below.
		if (data_list.size() > 0) {
			noDataImage.setVisibility(View.GONE);
			scrollListener.setLoading();
		} else {
			if(currentPage==0) {
				noDataImage.setVisibility(View.VISIBLE);
			}
			totalPage=0;
		}
		// An empty page at any offset ends paging, even when earlier rows remain.
		if (dataResponse.getMsg().size() == 0)
			totalPage = 0;

		adapter.notifyDataSetChanged();
	}

	/**
	 * Edits are debounced by 400 ms and repeated identical text is dropped. Results are delivered
	 * on the main thread because the handler touches views. The filter lets every value through.
	 */
	private void initSearch() {
		RxUtils.getTextWatcherObservable(searchEdit)
				.debounce(400, TimeUnit.MILLISECONDS)
				.filter(new Predicate<String>() {
					@Override
					public boolean test(String s) throws Exception {
						if (s.isEmpty()) {
						}
						return true;
					}
				})
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())

				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String text) throws Exception {
						// The check reads the box's current text rather than the emitted value, so
						// clearing the box starts no search and leaves the old results showing.
						if (searchEdit.getText().toString().length() > 0) {
							currentPage = 0;
							totalPage = 5000;
							getUsersListApi();
						}
					}
				});
	}

	/**
	 * Closes without calling setResult, so the caller gets the default cancelled result.
	 */
	@OnClick(R.id.backIV)
	public void onViewClicked() {
		finish();
	}
}

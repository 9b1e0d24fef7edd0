/*
 * Hosts a two-page ViewPager whose first page is a video feed fragment and whose second is another
 * user's profile fragment, built once in onCreate through init. Static start helpers build the
 * launch Intent, carrying either a single video id or a list of Content with a starting position.
 * Lists longer than 50 are cut so they begin at the chosen item, and the position sent becomes 0.
 * The back button checks how many activities the current task holds to decide whether to open the
 * main menu before finishing.
 */
package com.lorderel.tnatan.WatchVideos;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.tnatan.Main_Menu.MainMenuActivity;
import com.lorderel.tnatan.Profile.OtherProfileFragment;
import com.lorderel.tnatan.R;
import com.lorderel.tnatan.adapters.viewpager.HomePagerAdapter;
import com.lorderel.tnatan.base.BaseActivity;
import com.lorderel.tnatan.models.response.Content;

import java.util.ArrayList;
import java.util.List;

public class WatchVideosActivity extends BaseActivity {

  Context context;

  ArrayList<Fragment> fragments = new ArrayList<>();

  ViewPager viewPager;
  HomePagerAdapter viewPagerAdapter;
  private WatchVideosFragment watchVideosFragment;
  private OtherProfileFragment profileFragment;
  private String TAG = WatchVideosActivity.class.getCanonicalName();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView(R.layout.activity_watch_video);
    context = this;

    // The pager must be looked up after setContentView and before init, because init sets the
    // adapter on it.
    viewPager = (ViewPager) findViewById(R.id.view_pager);

    init();
  }

  /**
   * Page index follows addFragment order: index 0 is the video fragment and index 1 the profile
   * fragment, both with empty titles.
   */
  private void init() {
    profileFragment = new OtherProfileFragment();
    watchVideosFragment = new WatchVideosFragment();
    viewPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
    viewPagerAdapter.addFragment(watchVideosFragment,"");
    viewPagerAdapter.addFragment(profileFragment,"");
    viewPager.setAdapter (viewPagerAdapter);

    // All three callbacks are empty, so page changes trigger nothing in this activity.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {

      }



      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }


  @Override public void onBackPressed() {
    try {
      ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
      // Entry 0 is the most recently active task; an empty list makes get(0) throw, and the catch
      // below turns that into a plain finish.
      List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(10);
      // Last activity in the task: go back to the main menu instead of leaving the app
      if (taskList.get(0).numActivities == 1) {
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
      } else {
        finish();
      }
    } catch (Exception e) {
      // Any failure here, including a missing service, still ends in finish, so back always closes
      // this screen.
      e.printStackTrace();
      finish();
    }
  }

  /**
   * Single-video launch: only the "video_id" extra is set, with no list or position.
   */
  public static void start(Context context, String videoId) {
    Intent intent = new Intent(context, WatchVideosActivity.class);
    intent.putExtra("video_id", videoId);
    context.startActivity(intent);
  }


  /**
   * Example: 80 items and position 30 send items 30 to 79 with "position" 0, so the chosen video
   * stays first; 40 items and position 12 send all 40 with "position" 12. Exactly 50 counts as
   * short. With more than 50, a position past the end sends an empty list and a negative one
   * throws.
   */
  public static void start(Context context, ArrayList<Content> contentArrayList, int position) {
    Intent intent = new Intent(context, WatchVideosActivity.class);
    ArrayList<Content> contentListTemp = new ArrayList<>();
    if (contentArrayList.size() > 50) {
      for (int j = position; j < contentArrayList.size(); j++) {
        contentListTemp.add(contentArrayList.get(j));
      }
    } else {
      contentListTemp.addAll(contentArrayList);
    }
    intent.putParcelableArrayListExtra("arraylist", contentListTemp);
    // Both checks use the original list's size, so the position chosen always matches the trimming
    // done above.
    if (contentArrayList.size() > 50) {
      intent.putExtra("position", 0);
    } else {
      intent.putExtra("position", position);
    }
    context.startActivity(intent);
  }


  /**
   * Trims the list exactly like the three-argument start, then adds the navigation type, page
   * count and parameter value as given, nulls included.
   */
  public static void start(Context context, ArrayList<Content> contentArrayList, int position, String NAVIGATION_TYPE, int currentPage, String PARAMETER_VALUE) {
    Intent intent = new Intent(context, WatchVideosActivity.class);
    ArrayList<Content> contentListTemp = new ArrayList<>();
    if (contentArrayList.size() > 50) {
      for (int j = position; j < contentArrayList.size(); j++) {
        contentListTemp.add(contentArrayList.get(j));
      }
    } else {
      contentListTemp.addAll(contentArrayList);
    }

    // List.remove(Object) drops only the first null entry, if there is one.
    contentListTemp.remove(null);

    intent.putParcelableArrayListExtra("arraylist", contentListTemp);
    if (contentArrayList.size() > 50) {
      intent.putExtra("position", 0);
    } else {
      intent.putExtra("position", position);
    }
    intent.putExtra("NAVIGATION_TYPE", NAVIGATION_TYPE);
    intent.putExtra("CURRENT_PAGE_COUNT", currentPage);
    intent.putExtra("PARAMETER_VALUE", PARAMETER_VALUE);
    context.startActivity(intent);
  }
}

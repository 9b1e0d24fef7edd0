/*
 * Hosts two pages in a ViewPager with tabs, online categories and local music, and passes a picked
 * track back to its caller. Child screens started for a result return here. A result code of 1 is
 * repackaged with the bgm extras and returned with the same code of 1, which closes the screen.
 * Other result codes are ignored.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.tencent.qcloud.ugckit.MusicCategoryFragment
import com.tencent.qcloud.ugckit.R
import com.tencent.qcloud.ugckit.module.effect.bgm.fragments.LocalMusicFragment

class ChooseMusicActivity : AppCompatActivity() {
    lateinit var adapter:Adapter;
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 1 means a track was picked; any other result leaves the chooser open.
        if (resultCode == 1){
            val intent = Intent()
            // Position is read as an Int, with 0 used when the extra is missing.
            intent.putExtra("bgm_position",data?.getIntExtra("bgm_position", 0))
            intent.putExtra("bgm_path",data?.getStringExtra("bgm_path"))
            intent.putExtra("sound_id",data?.getStringExtra("sound_id"))
            intent.putExtra("bgm_name",data?.getStringExtra("bgm_name"))
            setResult(1,intent)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_music2)
        val viewPager = findViewById<ViewPager>(R.id.pager);
        val manager = supportFragmentManager;
        viewPager.adapter = Adapter(manager)
        // Tab titles come from the adapter's getPageTitle.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.pager));

        findViewById<ImageView>(R.id.page_title_left_icon).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    fun init(){
        var list = listOf(MusicCategoryFragment(),MusicCategoryFragment());
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages the fragment manager does not already
     * hold.
     */
    class Adapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager){

        override fun getCount(): Int = 2

        /**
         * Position 0 gives the category page; every other position falls through to the local
         * music page.
         */
        override fun getItem(position: Int): Fragment {
            when(position){
                0 -> {
                    return MusicCategoryFragment()
                }
            }
            return LocalMusicFragment()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when(position){
                0 -> {
                    return "Category"
                }
            }
            return "Local"
        }
    }

}

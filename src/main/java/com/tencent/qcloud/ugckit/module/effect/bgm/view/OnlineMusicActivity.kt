/*
 * Shows the online music list for one category: the category string comes from the launching
 * intent, becomes the page title, and is handed to an OnlineMusicFragment placed in the container;
 * the left title icon closes the screen.
 */
package com.tencent.qcloud.ugckit.module.effect.bgm.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.tencent.qcloud.ugckit.R
import com.tencent.qcloud.ugckit.module.effect.bgm.fragments.OnlineMusicFragment

class OnlineMusicActivity : AppCompatActivity() {
    lateinit var category: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_music)
        if (intent != null) {
            category = intent.getStringExtra(OnlineMusicFragment.BUNDLE_CATEGORY_ID)!!
            (findViewById<View>(R.id.page_title) as TextView).setText(category)
        }
        (findViewById<View>(R.id.page_title_left_icon) as ImageView).setOnClickListener(View.OnClickListener { finish() })
        if (savedInstanceState != null) return
        val newFragment = OnlineMusicFragment()
        val bundle = Bundle()
        // The fragment receives the category under the same key the activity read it from.
        bundle.putString(OnlineMusicFragment.BUNDLE_CATEGORY_ID, category)
        newFragment.setArguments(bundle)
        val transaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
        // The fragment is added only on first creation; after recreation the restored instance is kept.
        transaction.add(R.id.music_fragment_container, newFragment).commit()
    }

    companion object {
        fun onBackPressed() {
        }
    }
}

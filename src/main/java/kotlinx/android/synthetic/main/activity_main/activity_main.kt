// The view properties that the removed kotlin-android-extensions plugin generated for layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.nortanix.xindongfawu.R

/**
 * Each getter runs findViewById anew on every read and caches nothing; the view returned is the
 * one in the activity's content view at that moment.
 */
val Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.view_pager)
/**
 * The declared type acts as a cast, so a view of another class under this id fails when read.
 */
val Activity.ll_home: android.widget.LinearLayout get() = findViewById(R.id.ll_home)
val Activity.ll_mine: android.widget.LinearLayout get() = findViewById(R.id.ll_mine)
val Activity.iv_main: android.widget.ImageView get() = findViewById(R.id.iv_main)
val Activity.tv_main: android.widget.TextView get() = findViewById(R.id.tv_main)
val Activity.tv_unread_num: android.widget.TextView get() = findViewById(R.id.tv_unread_num)

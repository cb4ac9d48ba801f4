// The view properties that the removed kotlin-android-extensions plugin generated for layout activity_order_list.
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import com.nortanix.xindongfawu.R

/**
 * Each property repeats findViewById on every read and keeps nothing, so a view replaced in the
 * layout is picked up by the next read.
 */
val Activity.et_search: android.widget.EditText get() = findViewById(R.id.et_search)
/**
 * The declared type is applied as a cast, so the view under this id must be a material TabLayout,
 * and likewise the androidx widgets below, or the read fails.
 */
val Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val Activity.ll_status_click: android.widget.LinearLayout get() = findViewById(R.id.ll_status_click)
val Activity.ll_status: android.widget.LinearLayout get() = findViewById(R.id.ll_status)
val Activity.ll_status2: android.widget.LinearLayout get() = findViewById(R.id.ll_status2)
val Activity.tv_status: android.widget.TextView get() = findViewById(R.id.tv_status)
/**
 * rcl_filter2 and rcl_filter are separate ids, each resolving to its own RecyclerView.
 */
val Activity.rcl_filter2: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcl_filter2)
val Activity.rcl_filter: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcl_filter)
val Activity.swipe_refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.swipe_refresh)
val Activity.rcl: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcl)
val Activity.ll_empty: android.widget.LinearLayout get() = findViewById(R.id.ll_empty)

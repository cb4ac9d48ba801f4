// The view properties that the removed kotlin-android-extensions plugin generated for layout activity_outline_order_detail.
package kotlinx.android.synthetic.main.activity_outline_order_detail

import android.app.Activity
import com.nortanix.xindongfawu.R

/**
 * Each getter calls findViewById on every read; btnTel is cast to Button, while btnExpedited and
 * btnUrge are only read as TextView.
 */
val Activity.btnTel: android.widget.Button get() = findViewById(R.id.btnTel)
val Activity.btnExpedited: android.widget.TextView get() = findViewById(R.id.btnExpedited)
val Activity.btnUrge: android.widget.TextView get() = findViewById(R.id.btnUrge)
/**
 * fRecyclerView and recyclerView are two distinct ids, each resolving to its own list.
 */
val Activity.fRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.fRecyclerView)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Activity.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val Activity.tvFaWu: android.widget.TextView get() = findViewById(R.id.tvFaWu)
val Activity.tvUpdateTime: android.widget.TextView get() = findViewById(R.id.tvUpdateTime)
val Activity.tvServiceDeliveryTime: android.widget.TextView get() = findViewById(R.id.tvServiceDeliveryTime)
val Activity.tvEstimatedFinishTime: android.widget.TextView get() = findViewById(R.id.tvEstimatedFinishTime)
val Activity.llCom: android.widget.LinearLayout get() = findViewById(R.id.llCom)
/**
 * Like the others, it returns whatever view carries this id in the current content view, and it is
 * looked up again on each access.
 */
val Activity.tvEmpty: android.widget.TextView get() = findViewById(R.id.tvEmpty)

// The view properties that the removed kotlin-android-extensions plugin generated for layout activity_login.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import com.nortanix.xindongfawu.R

val Activity.view_phone: android.view.View get() = findViewById(R.id.view_phone)
val Activity.view_password: android.view.View get() = findViewById(R.id.view_password)
val Activity.tv_forget: android.widget.TextView get() = findViewById(R.id.tv_forget)
val Activity.view_agree: android.view.View get() = findViewById(R.id.view_agree)
val Activity.btn_login: android.widget.TextView get() = findViewById(R.id.btn_login)

// Stand-in for update-app-kotlin (not served): the Kotlin entry to the update check.
package com.vector.update_app_kotlin

import android.app.Activity
import com.vector.update_app.HttpManager
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback

fun Activity.updateApp(
    updateUrl: String,
    httpManager: HttpManager,
    block: UpdateAppManager.Builder.() -> Unit
): UpdateAppManager = UpdateAppManager.Builder(this, updateUrl, httpManager).apply(block).build()

/** Collects the app's parser and its no-update handler. */
class Callback : UpdateCallback() {
    private var parse: ((String) -> UpdateAppBean)? = null
    private var noNew: ((String) -> Unit)? = null

    fun parseJson(block: (String) -> UpdateAppBean) {
        parse = block
    }

    fun noNewApp(block: (String) -> Unit) {
        noNew = block
    }

    override fun onParseJson(json: String): UpdateAppBean? = parse?.invoke(json)

    override fun onNoNewApp(reason: String) {
        noNew?.invoke(reason)
    }
}

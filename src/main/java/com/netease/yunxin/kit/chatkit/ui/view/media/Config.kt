package com.netease.yunxin.kit.chatkit.ui.view.media

import android.os.Environment
import com.nortanix.base.AppObject

/**
 * Player settings. The cache directory is under the app's cache when the app is known, else on
 * external storage.
 */
object Config {
    @JvmField
    val DEFAULT_CACHE_DIR: String =
        (AppObject.app?.cacheDir?.path ?: Environment.getExternalStorageDirectory().path) + "/video_cache"
}

/*
 * Full-screen viewer for one image, a list of images or a video, chosen by the "type" extra (1 is
 * video, anything else is image). initView reads the extras, hides the notification bar, wires the
 * close and download buttons and adds exactly one view to the container. That view is a
 * PLDroidPlayer for video, a Glide ImageView when no file list was passed, or a horizontal
 * ViewPager2 over the list. saveMedia downloads the item on screen to a path derived from its url.
 * The pause, resume and destroy callbacks are forwarded to the player.
 */
package com.nortanix.xindongfawu.activity

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.netease.yunxin.kit.chatkit.ui.view.media.PLDroidPlayer
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.tamsiree.rxkit.RxBarTool
import com.tamsiree.rxkit.view.RxToast
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.adapter.ChatImageAdapter
import com.nortanix.xindongfawu.adapter.WatchImageAdapter
import com.nortanix.xindongfawu.base.ActivityBase
import com.nortanix.xindongfawu.network.download.DownloadEntity
import com.nortanix.xindongfawu.network.download.DownloadManage
import com.nortanix.xindongfawu.utils.FileObject

/**
 *查看大图
 */
class WatchImageActivity : ActivityBase() {
    /**
     * Assigned only in the pager branch of initImageView.
     */
    private lateinit var watchImageAdapter: WatchImageAdapter
    var type: Int = 0
    lateinit var url: String
    private var imageView: ImageView? = null
    private var viewPager2: ViewPager2? = null
    private var simpleVideoPlayer: PLDroidPlayer? = null
    private var plDroidPlayer: PLDroidPlayer? = null
    /**
     * Holds a copy of the extra's list; the local of the same name in initView shadows it, which
     * is why the copy uses this@WatchImageActivity.
     */
    private var fileLists = mutableListOf<ChatImageAdapter.FileBean>()
    private var firstDisplayImageIndex = 0

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        url = intent.getStringExtra("url") ?: ""
        // A missing extra yields null, which leaves the list empty and selects the single image
        // view.
        var fileLists: MutableList<ChatImageAdapter.FileBean>? =
            intent.getSerializableExtra("FileLists") as MutableList<ChatImageAdapter.FileBean>?
        firstDisplayImageIndex = intent.getIntExtra("firstDisplayImageIndex", 0)
        fileLists?.let {
            this@WatchImageActivity.fileLists.addAll(it)
        }

        RxBarTool.hideNotificationBar(this)
        findViewById<ImageView>(R.id.media_close).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.media_download).setOnClickListener {
            saveMedia()
        }
        //type 0 image 1 video
        if (type == 1) {
            findViewById<FrameLayout>(R.id.media_container).addView(initMediaView())
        } else {
            findViewById<FrameLayout>(R.id.media_container).addView(initImageView())
        }
    }

    /**
     * Playback of url starts immediately; url is an empty string when the extra was missing.
     */
    fun initMediaView(): View {
        plDroidPlayer= PLDroidPlayer(this)
        plDroidPlayer?.let {
            it.handlePlay(url)
        }
        return plDroidPlayer!!
    }

    fun initImageView(): View? {
        // An empty list means a single image loaded by Glide straight from url.
        if (fileLists.size==0) {
            imageView = ImageView(this)
            val builder: RequestBuilder<Drawable> = Glide.with(this)
                .load(url)
            builder.into(imageView!!)
            return imageView
        } else {
            watchImageAdapter = WatchImageAdapter(this, fileLists)
            viewPager2 = ViewPager2(this)
            viewPager2!!.adapter = watchImageAdapter
            viewPager2?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Jumps to the requested page without animation; the index defaults to 0.
            viewPager2!!.setCurrentItem(firstDisplayImageIndex, false)
            return viewPager2
        }
    }

    fun saveMedia() {
        // Video saves and a single image shown without a file list (no pager) use url. Other image
        // saves use the current pager page.
        val url=
         if (type == 1 || viewPager2 == null) this.url else fileLists[viewPager2!!.currentItem].url
        // The target path is derived from the same url by FileObject.getUrlToPath. Both failure
        // callbacks show the same toast.
        DownloadManage().downloadFile(url, FileObject.getUrlToPath(url),
            object : FetchCallback<DownloadEntity> {
                override fun onException(exception: Throwable) {
                    RxToast.showToast("保存失败")

                }

                override fun onFailed(code: Int) {
                    RxToast.showToast("保存失败")

                }

                override fun onSuccess(data: DownloadEntity?) {
                    // 2: download finished, 0: download failed
                    if (data?.status == 2) {
                        RxToast.showToast("已保存到手机:"+data?.path)
                    } else if (data?.status == 0) {
                        // Routes through onFailed so every failure shows the same toast.
                        onFailed(0)
                    }
                }

            })
    }

    /**
     * Both calls are null-safe, so in image mode they do nothing.
     */
    override fun onResume() {
        super.onResume()
            simpleVideoPlayer?.onResume()
            plDroidPlayer?.onResume()

    }

    override fun onPause() {
        super.onPause()
        simpleVideoPlayer?.onPause()
        plDroidPlayer?.onPause()
    }

    override fun onDestroy() {
        // The superclass teardown runs before the player is destroyed.
        super.onDestroy()
        simpleVideoPlayer?.onDestroy()
        plDroidPlayer?.onDestroy()
    }

    override fun initData() {}

    override fun layoutID(): Int {
        return R.layout.activity_watch_image
    }
}

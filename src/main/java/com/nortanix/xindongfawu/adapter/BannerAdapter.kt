/*
 * Binds banner pages from BannerBean items into the item_banner layout and loads each page's url
 * into its ivBanner image.
 */
package com.nortanix.xindongfawu.adapter

import android.widget.ImageView

import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.BannerBean
import com.nortanix.xindongfawu.utils.ImageLoaderUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<BannerBean>() {

    override fun bindData(
        holder: BaseViewHolder<BannerBean>?,
        data: BannerBean?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder?.findViewById<ImageView>(R.id.ivBanner)
        // An empty or null url skips the load. Otherwise R.drawable.icon_48_default_avatar is
        // passed to ImageLoaderUtil along with the url.
        if (!data?.url.isNullOrEmpty())
            ImageLoaderUtil.loadNormal(imageView?.context, data?.url, imageView, R.drawable.icon_48_default_avatar)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }
}

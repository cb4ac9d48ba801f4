/*
 * Shows a grid of chat media in which each FileBean chooses its own layout: type 101 is a section
 * title and type 102 is an image or video tile. A tap on a tile starts WatchImageActivity. A video
 * is passed by url alone, while an image is passed together with every other playable image so
 * that the viewer can page through them.
 */
package com.nortanix.xindongfawu.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.activity.WatchImageActivity

import java.io.Serializable
import java.util.ArrayList

class ChatImageAdapter : BaseQuickAdapter<ChatImageAdapter.FileBean, BaseViewHolder>(R.layout.item_order_detail_info) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            101 -> BaseViewHolder(parent.getItemView(R.layout.item_chat_image_title))
            102 -> BaseViewHolder(parent.getItemView(R.layout.item_chat_image))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }

    }

    /**
     * Any type other than 101 or 102 falls back to the default holder, and convert binds nothing
     * for it.
     */
    override fun getDefItemViewType(position: Int) = data[position].type


    override fun convert(holder: BaseViewHolder, item: FileBean) {
        when (item.type) {
            101 -> {
                holder.setText(R.id.tv_title, item.title)
            }
            102 -> {
                val imageView = holder.getView<ImageView>(com.nortanix.yifatong.R.id.iv)
                holder.setVisible(R.id.iv_video,item.isVideo)
                Glide.with(imageView).load(item.url).into(imageView)
                imageView.setOnClickListener {
                    val intent = Intent(context, WatchImageActivity::class.java)
                    if (item.isVideo){
                        intent.putExtra("type",1)
                        intent.putExtra("url",item.url)
                    }else{
                        // The list keeps only non-video entries with a non-empty url, so title
                        // rows with their default "" url drop out. For data [title, imgA, video,
                        // imgB], tapping imgB sends [imgA, imgB] with index 1.
                        val arrayList=ArrayList<FileBean>()
                        data.forEach {file->
                            if (file.isVideo.not()&&TextUtils.isEmpty(file.url).not()){
                                arrayList.add(file)
                            }
                        }
                        // indexOf relies on data class equality, so two entries with identical
                        // fields resolve to the first one.
                        intent.putExtra("firstDisplayImageIndex", arrayList.indexOf(item))
                        intent.putExtra("FileLists", arrayList)
                        intent.putExtra("type", 0)
                        intent.putExtra("url",item.url)
                    }

                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Implements Serializable so that the ArrayList can be passed through putExtra.
     */
    data class FileBean(val type: Int,
                        val title: String = "",
                        val url: String = "",
                        var isVideo:Boolean=false
    ):Serializable
}

/*
 * Shows search hits in rows built in code rather than from a layout file. Each row has an avatar,
 * a line with name and time, and up to two lines of message text in which every match of the query
 * is coloured. setData replaces the whole list and redraws it. onBindViewHolder fills each row
 * from its ChatSearchBean and forwards taps and long presses, with the bean and its current
 * position, to the single registered ViewHolderClickListener.
 */
package com.netease.yunxin.kit.chatkit.ui.page.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.chatkit.ui.model.ChatSearchBean
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener
import com.nortanix.base.utils.TimeFormatUtils2
import com.nortanix.xindongfawu.R

/**
 * Chat history search results: sender, time and the message with the keyword marked.
 */
class SearchMessageAdapter : RecyclerView.Adapter<SearchMessageAdapter.SearchViewHolder>() {

    private val dataList = ArrayList<ChatSearchBean>()
    private var clickListener: ViewHolderClickListener? = null

    fun setViewHolderClickListener(listener: ViewHolderClickListener) {
        clickListener = listener
    }

    /**
     * Replaces rather than appends, so an empty list clears the results; every row is redrawn.
     */
    fun setData(list: List<ChatSearchBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val bean = dataList[position]
        holder.onBindData(bean, position)
        // bindingAdapterPosition is read at click time, not at bind time, so a row that has moved
        // since binding reports its current position.
        holder.itemView.setOnClickListener { clickListener?.onClick(bean, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            // Without a listener, a long press returns false and is not consumed.
            clickListener?.onLongClick(bean, holder.bindingAdapterPosition) ?: false
        }
    }

    /**
     * The item view is a bare horizontal LinearLayout. Its children are created once per holder,
     * and binding only changes their contents.
     */
    class SearchViewHolder(parent: ViewGroup) : BaseViewHolder<ChatSearchBean>(LinearLayout(parent.context)) {
        private val density = parent.resources.displayMetrics.density
        private val avatar = ImageView(parent.context)
        private val name = TextView(parent.context)
        private val time = TextView(parent.context)
        private val content = TextView(parent.context)

        init {
            val row = itemView as LinearLayout
            // RecyclerView.LayoutParams are set by hand because no inflater supplies params for a
            // view created in code.
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.setPadding(dp(16), dp(12), dp(16), dp(12))
            row.setBackgroundColor(Color.WHITE)
            row.addView(avatar, LinearLayout.LayoutParams(dp(40), dp(40)))
            val text = LinearLayout(parent.context)
            text.orientation = LinearLayout.VERTICAL
            row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = dp(12)
            })
            val top = LinearLayout(parent.context)
            top.gravity = Gravity.CENTER_VERTICAL
            text.addView(top)
            name.setTextColor(Color.parseColor("#86909c"))
            name.textSize = 14f
            name.maxLines = 1
            name.ellipsize = TextUtils.TruncateAt.END
            top.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            time.setTextColor(Color.parseColor("#86909c"))
            time.textSize = 12f
            top.addView(time)
            content.setTextColor(Color.parseColor("#333333"))
            content.textSize = 16f
            content.maxLines = 2
            content.ellipsize = TextUtils.TruncateAt.END
            text.addView(content)
        }

        /**
         * Converts dp to pixels by the screen density, truncating: 12 dp at density 2.75 gives 33.
         */
        private fun dp(value: Int): Int {
            return (value * density).toInt()
        }

        override fun onBindData(data: ChatSearchBean, position: Int) {
            val user = data.record.fromUser
            // The placeholder shows while loading, and stays when the user or their avatar is
            // null.
            Glide.with(avatar)
                .load(user?.avatar)
                .centerCrop()
                .placeholder(R.drawable.icon_48_default_avatar)
                .into(avatar)
            name.text = user?.name
            time.text = TimeFormatUtils2.formatMillisecond2(itemView.context, data.time)
            val text = data.record.indexRecord.content ?: ""
            val keyword = data.record.indexRecord.query
            val marked = SpannableString(text)
            // An empty or null query leaves the text unmarked. An empty keyword would match at
            // every index without the loop ever advancing.
            if (!TextUtils.isEmpty(keyword)) {
                // The search ignores case, and each step resumes after the end of the previous
                // match, so matches never overlap. Keyword "aa" in "aaaa" is marked at 0 and at 2.
                var start = text.indexOf(keyword, ignoreCase = true)
                while (start >= 0) {
                    marked.setSpan(
                        ForegroundColorSpan(Color.parseColor("#4c75fa")),
                        start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
                }
            }
            // The SpannableString is a new one on every bind, so spans from a recycled row's
            // earlier data do not remain.
            content.text = marked
        }
    }
}

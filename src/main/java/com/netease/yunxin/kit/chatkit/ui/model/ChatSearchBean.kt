package com.netease.yunxin.kit.chatkit.ui.model

import com.netease.yunxin.kit.chatkit.model.IMMessageRecord
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean

/**
 * One search hit; param holds the IMMessage it points at.
 */
class ChatSearchBean(val record: IMMessageRecord) : BaseBean() {

    val time: Long = record.indexRecord.time

    init {
        param = record.indexRecord.message
    }
}

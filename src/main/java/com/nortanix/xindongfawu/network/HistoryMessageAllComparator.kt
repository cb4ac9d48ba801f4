/*
 * Orders IMMessageInfo items by message time, oldest first. Any other element type throws
 * ClassCastException.
 */
package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

//消息按照时间正序排序
class HistoryMessageAllComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return    (o1 as IMMessageInfo).message.time.compareTo((o2 as IMMessageInfo).message.time)
    }
}

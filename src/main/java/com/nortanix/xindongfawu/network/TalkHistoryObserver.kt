/*
 * Turns a page of chat history into IMMessageInfo items for fetchCallback. It caches the reply
 * under the group id in AppCache and saves the records to the database. It then sets each sender's
 * user info and sorts the list newest first. A null reply calls back with an empty list.
 */
package com.nortanix.xindongfawu.network

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.bean.ResponseTalkHistoryBean
import com.nortanix.xindongfawu.db.DBUtils
import com.nortanix.xindongfawu.model.MessageImpl

/**
 * 查询消息结果
 */
class TalkHistoryObserver(
    private val fetchCallback: FetchCallback<List<IMMessageInfo>>,
    private val item: QueryGroupBean,
) :
    BaseObserver<ResponseTalkHistoryBean>() {
    override fun onSuccess(t: ResponseTalkHistoryBean?) {

        if (t != null) {
            // A null group id stores the reply under the key "".
            AppCache.addResponseTalkHistoryBean(item.id ?: "",t)
            AppCache.responseHistoryMap.put(item.id?:"",t)
            var list: MutableList<IMMessageInfo> = ArrayList()
            //保存到数据库
            DBUtils.insertChat(t.records)
            t.records.forEach {
                val messageInfo = IMMessageInfo(MessageImpl(it))
                // The current user's own records take AppCache.userInfo. Other senders get a
                // UserInfo built from the record, with an empty id or name when missing.
                if (it.userId == AppCache.userId) {
                    messageInfo.fromUser = AppCache.userInfo
                } else {
                    messageInfo.fromUser = UserInfo(it.userId ?: "", it.sendName ?: "", it.userAvatar)
                }
                list.add(messageInfo)
            }
            // Sorts by time in descending order, so times 5, 9, 7 become 9, 7, 5.
            if(list.size>1){
                list.sortWith(Comparator{o1,o2 -> o2!!.message.time.compareTo(o1!!.message.time)})
            }
            fetchCallback.onSuccess(list)

        } else {
            fetchCallback.onSuccess(mutableListOf())
        }
    }
}

/*
 * Wraps the chat DAOs and converts network beans to rows and back. Each operation first calls the
 * matching init method, which fetches the DAO from ChatDB once and caches it. If AppObject.app or
 * the database is null, the DAO stays null: writes then do nothing and reads return null or an
 * empty list. Saved messages keep their attachment in a separate table, and reads join it back by
 * message id.
 */
package com.nortanix.xindongfawu.db

import com.nortanix.base.AppObject
import com.nortanix.base.model.QueryGroupBean
import com.nortanix.xindongfawu.bean.FileBean
import com.nortanix.xindongfawu.bean.TalkHistoryBean

/**
 *
 *@Description:聊天本地数据库
 */
object DBUtils {
    /**
     * These stay null until an init method or setter fills them. A value set through a setter is
     * never replaced, because the init methods act only on null.
     */
    private var group: ChatGroupDao? = null
    private var room: ChatRoomDao? = null
    private var file: ChatRoomFileDao? = null

    fun getGroup(): ChatGroupDao? {
        return group
    }

    fun setGroup(group: ChatGroupDao?) {
        DBUtils.group = group
    }

    fun getRoom(): ChatRoomDao? {
        return room
    }

    fun setRoom(room: ChatRoomDao?) {
        DBUtils.room = room
    }

    fun getFile(): ChatRoomFileDao? {
        return file
    }

    fun setFile(file: ChatRoomFileDao?) {
        DBUtils.file = file
    }

    fun initChatGroupDao(){
        if (group==null){
            group=AppObject.app?.let { ChatDB.getInstance(it.baseContext)?.ChatGroupDao() }
        }
    }
    fun initChatRoomDao(){
        if (room==null){
            room= AppObject.app?.let { ChatDB.getInstance(it.baseContext)?.ChatRoomDao() }
        }
    }
    fun initChatRoomFileDao(){
        if (file==null){
            file= AppObject.app?.let { ChatDB.getInstance(it.baseContext)?.ChatRoomFileDao() }
        }
    }


    //群信息
    fun insertGroup(bean:QueryGroupBean){
        initChatGroupDao()
        // A null group id is stored under the empty-string key. The isDisturb value comes from the
        // nested ydTalkSession, with 0 when that is missing.
        group?.insert(ChatGroupEntity(bean.id?:"",bean.address,bean.avatar,bean.channel,bean.contactsName,bean.contactsPhone,bean.createTime,bean.creatorId,bean.customerId,bean.customerName,bean.dismissedTime,bean.exclusiveAgent,bean.exclusiveAgentName,bean.groupName,bean.isDismiss,bean.isMute,bean.ydTalkSession?.isDisturb?:0,bean.isOvert,bean.lastTime,bean.maxNum,bean.msgText,bean.profile,bean.skillsId,bean.skillsId_dictText,bean.unread_num,bean.updateTime))

    }

    fun getGroupCount(): Int? {
        initChatGroupDao()
        return group?.getCount()
    }

    fun getChatGroupOne(id:String):ChatGroupEntity?{
        initChatGroupDao()
        return group?.getOne(id)
    }
    //消息

    fun insertChat(list: List<TalkHistoryBean>){
        initChatRoomDao()

      // The attachment insert runs inside map, so each attachment is written before the message
      // batch. If room is null, the safe call skips map entirely and no attachments are written
      // either.
      room?.insertAll(list.map { chat->
          //fileId 保存_
          insertChatFile(chat,chat.file)
            ChatRoomEntity(chat.id?:"",chat.agentServiceId,chat.calltype,chat.channel,chat.codeBlock,chat.content,chat.createTime,chat.customerId,chat.forward,chat.groupAvatar,chat.groupName,chat.invite,chat.isAgentMes,chat.isMark,chat.isRead,chat.isRevoke,chat.isTransfer,chat.linkImage,chat.linkSummary,chat.linkTitle,chat.linkUrl,chat.login,chat.msgType,chat.quoteId,chat.receiverId,chat.recordId,chat.sendName,chat.skillId,chat.talkType,chat.updateTime,chat.uploadId,chat.userAvatar,chat.userId,chat.vote,chat.warnUsers,chat.businessId,chat.isAck,chat.readCount)
        })
    }

    fun deleteById(id:String?){
        initChatRoomDao()
        // A null id deletes nothing.
        id?.let { room?.deleteById(it)}


    }
    fun getChatOne(id: String):ChatRoomEntity?{
        initChatRoomDao()
        return room?.getOne(id)
    }


    fun getChatList(ids: List<String>): ArrayList<ChatRoomEntity> {
        initChatRoomDao()
        val list = ArrayList<ChatRoomEntity>()
        // Results keep the order of ids, and ids with no stored row are skipped. For example, ids
        // [a, x, b] with no row for x give [a, b].
        ids.forEach {
            room?.getOne(it)?.let { list.add(it) }
        }
        return list

    }

    fun getErrorChatList(sessionId:String): ArrayList<ChatRoomEntity> {
        initChatRoomDao()
        val list = ArrayList<ChatRoomEntity>()
        room?.getErrorList(sessionId)?.let { list.addAll(it) }
        return list

    }

    fun getChatListByKeys(keys: String,sessionId:String):List<ChatRoomEntity>?{
        initChatRoomDao()
        return room?.getListByKeys(keys,sessionId)
    }

    //附件
    fun insertChatFile(parent:TalkHistoryBean,bean:FileBean?){
        initChatRoomFileDao()
        if (bean!=null){
            // parentId is set to the message id so the attachment can be found from its message
            // later.
            file?.insert(ChatRoomFileEntity(bean.id?:"",bean.createTime,bean.drive,bean.fileUrl,bean.isDelete,bean.originalName,bean.path,bean.recordId,bean.size,bean.source,bean.suffix,bean.type,bean.duration,bean.url,bean.userId,parent.id))

        }
    }
    //roomTo TalkHistoryBean
    fun getTalkHistoryBean(bean:ChatRoomEntity):TalkHistoryBean{

        // The attachment is looked up with the message's id and converted back to a FileBean, or
        // null if none is found.
        return TalkHistoryBean(bean.agentServiceId,bean.calltype,bean.channel,bean.codeBlock,bean.content,bean.createTime,bean.customerId,getFileBean(getFileOne(bean.id)),bean.forward,bean.groupAvatar,bean.groupName,bean.id,bean.invite,bean.isAgentMes,bean.isMark,bean.isRead,bean.isRevoke,bean.isTransfer,bean.linkImage,bean.linkSummary,bean.linkTitle,bean.linkUrl,bean.login,bean.msgType,bean.quoteId,bean.receiverId,bean.recordId,bean.sendName,bean.skillId,bean.talkType,bean.updateTime,bean.uploadId,bean.userAvatar,bean.userId,bean.vote,bean.warnUsers,bean.businessId,bean.isAck,bean.readCount)
    }

    fun getFileOne(id:String?):ChatRoomFileEntity?{
        initChatRoomFileDao()
        if (id==null){
            return null
        }
        return file?.getOne(id)
    }
    fun getFileBean(bean: ChatRoomFileEntity?):FileBean?{
       // parentId and localUrl have no FileBean counterpart and are dropped.
       return if (bean!=null)FileBean(bean.createTime,bean.drive,bean.fileUrl,bean.id,bean.isDelete,bean.originalName,bean.path,bean.recordId,bean.size,bean.source,bean.suffix,bean.type,bean.duration,bean.url,bean.userId) else null
    }

    fun getFileByGroup(typeList:List<Int>,id:String?):MutableList<ChatRoomEntity>{
        initChatRoomDao()
        initChatRoomFileDao()
        var messages = mutableListOf<ChatRoomEntity>()
        if (id==null){return messages}
        room?.getFileListById(id)?.forEach { item->
            var attachment= getFileOne(item.id)
            // Only messages whose attachment type is in typeList are kept. For example, with
            // typeList [1, 2], an attachment of type 3 or of null type is skipped.
            if (attachment!=null&& typeList.contains(attachment.type)){
                item.file=attachment
                messages.add(item)
            }
        }
        // The DAO's result order is reversed before returning.
        messages.reverse()
        return messages
    }
}

/*
 * Posts chat message notifications on one high-importance channel, whose id is shared by the
 * channel setup and every builder. The constructor fetches the NotificationManager and, on Android
 * O and later, creates the channel if it is missing, so an instance can post right away. Each
 * showNotification overload posts only while RxActivityTool reports a current activity, and it
 * builds from that activity. All of them use notification id 1, so a newer notification replaces
 * the one on screen. The two overloads that take a message open ChatP2PActivity on tap, passing
 * the receiver id and AppCache's user info as extras.
 */
package com.nortanix.xindongfawu.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.tamsiree.rxkit.RxActivityTool
import com.nortanix.base.AppObject
import com.nortanix.xindongfawu.AppCache
import com.nortanix.xindongfawu.R
import com.nortanix.xindongfawu.bean.GTMessageBean
import com.nortanix.xindongfawu.bean.TalkHistoryBean

import java.io.Serializable

class NotificationObject(private val context: Context) {

    /**
     * Assigned in init before setUpNotificationChannels runs, because that method reads it.
     */
    val notificationManager: NotificationManager

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        setUpNotificationChannels()
    }

    fun setUpNotificationChannels() {
        // Notification channels exist only from O onward, so there is nothing to register below
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val channel = notificationManager.getNotificationChannel(CHANNEL_NEW_MESSAGES)

        // Creating the channel only when the lookup returns null means that building another
        // instance leaves an already registered channel as it is.
        if (channel == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_NEW_MESSAGES,
                    context.getString(R.string.channel_new_messages),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.channel_new_messages_description)
                }
            )
        }
    }

    /**
     * 显示通知
     */
    fun showNotification() {
        // Create a notification.
        RxActivityTool.currentActivity()?.also {
            // Shows fixed title and text with no content intent and no auto-cancel, so tapping it
            // opens nothing.
            val builder = NotificationCompat.Builder(it,CHANNEL_NEW_MESSAGES)
                .setSmallIcon(R.drawable.push_small)
                .setContentTitle("talk.groupName")
                .setContentText("talk.content")
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText("新消息"))
                .setShowWhen(true)
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * 显示通知
     */
    fun showNotification(talk: TalkHistoryBean?) {
        // Create a notification.
        RxActivityTool.currentActivity()?.let { activity ->

//    此部分代码为设置点击通知后打开应用的界面，手机上最新打开的界面及点击事件对应的界面，
//    如果需要也根据消息类型，设置跳转到指定界面，需要部分修改
            val intent = Intent(activity, ChatP2PActivity::class.java);
            // A null talk posts nothing. chat_account_id carries the group the message went to,
            // and chat_account carries the user info held in AppCache.
            talk?.let {
                intent.putExtra("chat_account_id", it.receiverId )
                intent.putExtra("chat_account", AppCache.userInfo as Serializable?)
                // Request code 0 with an equivalent intent reuses the same PendingIntent, and
                // FLAG_UPDATE_CURRENT replaces its extras with this message's; FLAG_IMMUTABLE
                // stops whoever receives the PendingIntent from changing the intent.
                val pendingIntent =
                    PendingIntent.getActivity(
                        activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                // VISIBILITY_PRIVATE keeps the message text off a secure lock screen, and
                // auto-cancel removes the notification once it is tapped.
                var builder = NotificationCompat.Builder(activity, CHANNEL_NEW_MESSAGES)
                    .setSmallIcon(R.drawable.push_small)
                    .setContentTitle(talk.groupName)
                    .setContentText(talk.getMsgContent())
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(talk.getMsgContent())
                    )
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                notificationManager.notify(1, builder.build())
            }
        }
    }

    /**
     * 显示通知
     */
    fun showNotification(talk: GTMessageBean?) {
        // Create a notification.
        RxActivityTool.currentActivity()?.let { activity ->

//  此部分代码为设置点击通知后打开应用的界面，手机上最新打开的界面及点击事件对应的界面，
//  如果需要也根据消息类型，设置跳转到指定界面，需要部分修改
            val intent = Intent(activity, ChatP2PActivity::class.java);
            talk?.let {
                // receiver_id is null when payload is null; the extras are set before the check
                // below, and they go unused if that check returns.
                intent.putExtra("chat_account_id", talk.payload?.receiver_id)
                intent.putExtra("chat_account", AppCache.userInfo as Serializable?)
                //此类正在聊天
                if (talk.payload?.receiver_id == ChatP2PActivity.currrenid) {
                    // This return leaves showNotification itself, not just the let block, so
                    // nothing is posted while ChatP2PActivity.currrenid equals the receiver; a
                    // null receiver_id matches only when currrenid is also null.
                    return
                }
                val pendingIntent =
                    PendingIntent.getActivity(
                        activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                // Title and text come straight from the bean's title and content, with the same
                // privacy and auto-cancel settings as the TalkHistoryBean overload.
                val builder = NotificationCompat.Builder(activity, CHANNEL_NEW_MESSAGES)
                    .setSmallIcon(R.drawable.push_small)
                    .setContentTitle(talk.title)
                    .setContentText(talk.content)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(talk.content)
                    )
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setContentIntent(pendingIntent)
                    .setShowWhen(true)
                notificationManager.notify(1, builder.build())
            }
        }
    }

    /**
     * Registers a channel through AppObject.app instead of the constructor's context and uses the
     * app name as its description; below O it does nothing.
     */
    private fun createNotificationChannel(channelID: String, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelDescription =
                AppObject.app?.getString(R.string.app_name)

            // Register the channel with the system
            val notificationChannel =
                NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
                    .apply {
                        description = notificationChannelDescription
                    }

            val notificationManager =
                AppObject.app?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        /**
         * The id must match between setUpNotificationChannels and the builders, because on O and
         * later the system does not show a notification posted to a channel id that was never
         * registered.
         */
        private const val CHANNEL_NEW_MESSAGES = "new_messages"
        private const val REQUEST_CONTENT = 1
        private const val REQUEST_BUBBLE = 2
    }
}

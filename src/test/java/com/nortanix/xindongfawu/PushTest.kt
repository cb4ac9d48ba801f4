/*
 * Robolectric tests for push: binding the Getui client id to the logged-in user, and turning
 * pushed messages into notifications. A new PushTest instance is made for each test, so every test
 * gets its own TestServer, and reset clears the cached user and client ids. A test launches
 * MainActivity, which binds the client id, and then feeds push payloads to PushManager's receiver.
 * It checks the notification manager for what is shown and for where a tap leads.
 */
package com.nortanix.xindongfawu

import android.app.*
import android.content.Intent
import android.os.Looper.getMainLooper
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity
import com.nortanix.xindongfawu.bean.GTMessageBean
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Set for each test instance, so Backend.start() runs once per test.
     */
    private val server = Backend.start()
    private val tel = "13800000002"

    @Before
    fun reset() {
        AppCache.userId = ""
        AppCache.clientid = ""
        // Consent is marked as given, so the launch is not held by the first-start dialog.
        AppCache.setFirstEnterApp()
    }

    /**
     * Running the main looper after setup lets the work posted during the launch finish before the
     * test looks at it.
     */
    private fun launch() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun clientIdIsBoundAfterLogin() {
        launch()
        val clientId = AppCache.clientid
        assertTrue(clientId.isNotEmpty())
        // As a guest, the launch produces a client id, but the server has not tied it to this
        // phone yet.
        assertNotEquals(clientId, server.clientId(tel))
        Backend.loginAs(tel)
        launch()
        // A launch after login binds the same client id to the user.
        assertEquals(clientId, server.clientId(tel))
    }

    @Test
    fun pushedMessageIsShownUnlessItsChatIsOpen() {
        Backend.loginAs(tel)
        launch()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Sends one message for groupId through the push receiver as Gson JSON, then runs the main
        // looper so the app can show it or suppress it.
        fun push(groupId: String) {
            val bean = GTMessageBean("你好，合同已审完", GTMessageBean.Payload("你好，合同已审完", groupId, "李律师"), "李律师")
            assertTrue(PushManager.getInstance().sendToReceiver(app, Gson().toJson(bean).toByteArray()))
            shadowOf(getMainLooper()).idle()
        }
        push("G-1")
        // single() proves a push shows exactly one notification.
        val shown = notifications.allNotifications.single()
        assertEquals("new_messages", shown.channelId)
        assertEquals("李律师", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("你好，合同已审完", shown.extras.getString(Notification.EXTRA_TEXT))
        // A tap opens that group's chat.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChatP2PActivity::class.java.name, tap.component!!.className)
        assertEquals("G-1", tap.getStringExtra("chat_account_id"))

        // Clears the earlier notification, so the next checks count only new ones.
        manager.cancelAll()
        // With the G-1 chat open, a push for G-1 must not show a notification.
        Robolectric.buildActivity(ChatP2PActivity::class.java, Intent().putExtra("chat_account_id", "G-1")).setup()
        push("G-1")
        assertTrue(notifications.allNotifications.isEmpty())
        push("G-2")
        // A tap opens the chat of the newest push.
        val tapped = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("G-2", tapped.getStringExtra("chat_account_id"))
    }
}

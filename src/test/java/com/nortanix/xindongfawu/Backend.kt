package com.nortanix.xindongfawu

import com.nortanix.xindongfawu.bean.BindTelBean
import com.nortanix.xindongfawu.network.Api
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import stubserver.StubServer
import stubserver.TestServer
import java.nio.file.Paths
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The stand-in backend for the tests: one server for the whole run, since the app's Api binds its
 * base URLs once. The app's io and main-thread schedulers run requests in place, so a screen's call
 * has been answered when the call that started it returns.
 */
object Backend {
    val server: TestServer by lazy {
        TestServer(StubServer.start(0, Paths.get("stubs/server/seed.json"))).also {
            System.setProperty("yft.server", it.url())
        }
    }

    /** Starts the server (once) and makes the app's requests synchronous. Call before each test. */
    fun start(): TestServer {
        val s = server
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        return s
    }

    /** Logs [tel] in the way the login screens leave it: the jeecg token, then the api3 session. */
    fun loginAs(tel: String) {
        start()
        AppCache.token = Api.mRequest.getAccessToken(mapOf("appId" to "YOUR_APP_ID", "appSecret" to "YOUR_APP_SECRET"))
            .blockingFirst().result?.get("X-Access-Token") ?: ""
        val session = server.login(tel)
        AppCache.setYFTInfo(BindTelBean(session, session, null, null, null))
        AppCache.setYFTUserInfoBean(Api.mYFTRequest.myInfo().blockingFirst().data)
        AppCache.initCache()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets socket and posted events reach the main thread until cond holds (10 s at most). */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(20)
    }
    assertTrue(cond())
}

/** A new unpaid user with a phone number of its own; returns the phone. */
fun newUser(name: String): String =
    ("139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')).also { Backend.server.addUser(it, "pw123456", name) }

fun toast(): String? = ShadowToast.getTextOfLatestToast()

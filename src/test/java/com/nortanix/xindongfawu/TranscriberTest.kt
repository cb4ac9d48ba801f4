/*
 * A Robolectric test of FileTranscriber: a voice file's result reaches its FetchCallback, and a
 * missing file fails with code 0. Each callback is turned into a string in a LinkedBlockingQueue,
 * so the test can wait for a result coming from another thread. The second half blocks the
 * transcriber's private handler with a latch and queues two requests before releasing it. This
 * checks that each result still reaches its own caller.
 */
package com.nortanix.xindongfawu

import android.os.Handler
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.utils.FileTranscriber
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class TranscriberTest {
    @Test
    fun voiceFileReachesItsCallbackAndAMissingFileFails() {
        // Its return value is not used; only the started backend is needed.
        Backend.start()
        val transcriber = FileTranscriber()
        // doInit is called before the first startTranscriber.
        transcriber.doInit()
        val results = LinkedBlockingQueue<String>()
        // Each callback outcome becomes one string in the given queue: "text:" plus the result,
        // "failed:" plus the code, or "exception".
        fun callback(to: LinkedBlockingQueue<String>) = object : FetchCallback<String> {
            override fun onSuccess(param: String?) { to.add("text:$param") }
            override fun onFailed(code: Int) { to.add("failed:$code") }
            override fun onException(exception: Throwable?) { to.add("exception") }
        }
        // 64 zero bytes are enough for the success path.
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "voice.mp3").apply { writeBytes(ByteArray(64)) }
        transcriber.startTranscriber(voice.path, callback(results))
        // poll waits up to five seconds; a timeout gives null, and !! then fails the test.
        assertTrue(results.poll(5, TimeUnit.SECONDS)!!.startsWith("text:"))
        transcriber.startTranscriber(File(voice.parent, "gone.mp3").path, callback(results))
        assertEquals("failed:0", results.poll(5, TimeUnit.SECONDS))

        // Two started before the first has run: each result reaches its own caller.
        val gate = CountDownLatch(1)
        (FileTranscriber::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(transcriber) as Handler).post { gate.await() }
        // The first request gets its own queue, so a result sent to the wrong callback would be
        // seen.
        val first = LinkedBlockingQueue<String>()
        transcriber.startTranscriber(voice.path, callback(first))
        transcriber.startTranscriber(File(voice.parent, "gone.mp3").path, callback(results))
        // Releases the handler only after both requests are queued.
        gate.countDown()
        assertTrue(first.poll(5, TimeUnit.SECONDS)!!.startsWith("text:"))
        assertEquals("failed:0", results.poll(5, TimeUnit.SECONDS))
    }
}

package com.nortanix.xindongfawu

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.nortanix.base.utils.FileTranscriber
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class TranscriberJobsTest {
    @Test
    fun voiceFileReachesItsCallbackAndAMissingFileFails() {
        Backend.start()
        val transcriber = FileTranscriber()
        transcriber.doInit()
        val results = LinkedBlockingQueue<String>()
        val callback = object : FetchCallback<String> {
            override fun onSuccess(param: String?) { results.add("text:$param") }
            override fun onFailed(code: Int) { results.add("failed:$code") }
            override fun onException(exception: Throwable?) { results.add("exception") }
        }
        val voice = File(RuntimeEnvironment.getApplication().cacheDir, "voice.mp3").apply { writeBytes(ByteArray(64)) }
        transcriber.startTranscriber(voice.path, callback)
        assertTrue(results.poll(5, TimeUnit.SECONDS)!!.startsWith("text:"))
        transcriber.startTranscriber(File(voice.parent, "gone.mp3").path, callback)
        assertEquals("failed:0", results.poll(5, TimeUnit.SECONDS))
    }
}

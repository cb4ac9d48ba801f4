/*
 * Implements the update library's HttpManager over OkHttp. asyncGet and asyncPost put the params
 * into query parameters or a form body, send a malformed URL straight to onError, and hand the
 * request to enqueue. enqueue maps a transport failure or a non-2xx status to onError and a
 * success to the body text. download streams the body to path/fileName with progress and passes
 * the finished file to onResponse.
 */
package com.nortanix.xindongfawu.utils

import com.vector.update_app.HttpManager

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The HTTP client of the update check: the version request and the apk download, through OkHttp.
 * Answers come on OkHttp's threads.
 */
class UpdateAppHttpUtil : HttpManager {
    /**
     * One client serves every call, so the requests share its connection pool and dispatcher
     * threads.
     */
    private val client = OkHttpClient()

    override fun asyncGet(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        // toHttpUrl throws IllegalArgumentException on a malformed URL; catching it gives the
        // caller onError instead of an exception.
        val builder = try {
            url.toHttpUrl().newBuilder()
        } catch (e: IllegalArgumentException) {
            callBack.onError(e.toString())
            return
        }
        // Params are appended after any query already in the url, and the builder percent-encodes
        // them.
        params.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        enqueue(Request.Builder().url(builder.build()).build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, String>, callBack: HttpManager.Callback) {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value) }
        val request = try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, which
            // is handled like the GET case.
            Request.Builder().url(url).post(body.build()).build()
        } catch (e: IllegalArgumentException) {
            callBack.onError(e.toString())
            return
        }
        enqueue(request, callBack)
    }

    private fun enqueue(request: Request, callBack: HttpManager.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onError(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body, on either branch.
                response.use {
                    if (it.isSuccessful) {
                        callBack.onResponse(it.body?.string() ?: "")
                    } else {
                        // A 404 reaches the caller as the text "HTTP 404", and the body is not
                        // read.
                        callBack.onError("HTTP " + it.code)
                    }
                }
            }
        })
    }

    /**
     * Saves url as path/fileName, reporting the share downloaded so far (0..1) and the size.
     */
    override fun download(url: String, path: String, fileName: String, callback: HttpManager.FileCallback) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            callback.onError(e.toString())
            return
        }
        // onBefore is called only after the URL is accepted, so a malformed URL gets onError with
        // no onBefore.
        callback.onBefore()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val file = File(path, fileName)
                try {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null) {
                            callback.onError("HTTP " + it.code)
                            // Because use is inline, this return leaves onResponse itself, and the
                            // onResponse(file) call below is skipped.
                            return
                        }
                        file.parentFile?.mkdirs()
                        // contentLength is -1 when the server sends no length.
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    // The fraction done, e.g. 4096 of 16384 bytes reports 0.25;
                                    // with an unknown or zero length no progress is reported.
                                    if (total > 0) callback.onProgress(done.toFloat() / total, total)
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    callback.onError(e.toString())
                    return
                }
                // Reached only after both streams are closed, so the file is complete when it is
                // handed over.
                callback.onResponse(file)
            }
        })
    }
}

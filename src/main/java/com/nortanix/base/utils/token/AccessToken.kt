/*
 * Builds a signed form request, sends it synchronously with OkHttp and stores the parsed token
 * fields. The parameters sit in a sorted map, so the signed query and the form body list the same
 * keys in the same order. The signature is a Base64 HMAC-SHA1 over "POST&%2F&" plus the
 * percent-encoded query, using the secret followed by "&" as the key. A failed call throws
 * IOException.
 */
package com.nortanix.base.utils.token

import android.util.Base64

import com.nortanix.xindongfawu.network.server

import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

/**
 * The speech service's access token: apply() asks the token service for one (a CreateToken call
 * signed with the key pair; server() sends it to the configured backend) and keeps its id and expiry
 * (epoch seconds). Blocking: call it off the
 * main thread.
 */
class AccessToken(private val accessKeyId: String, private val accessKeySecret: String) {
    /**
     * Empty until apply() succeeds.
     */
    var token: String = ""
        private set
    var expireTime: Long = 0
        private set

    @Throws(IOException::class)
    fun apply() {
        // sortedMapOf gives a TreeMap, so keys are in ascending order, which the signed query
        // needs. A fresh nonce and UTC timestamp make each call's signature different.
        val params = sortedMapOf(
            "AccessKeyId" to accessKeyId,
            "Action" to "CreateToken",
            "Format" to "JSON",
            "RegionId" to "cn-shanghai",
            "SignatureMethod" to "HMAC-SHA1",
            "SignatureNonce" to UUID.randomUUID().toString(),
            "SignatureVersion" to "1.0",
            "Timestamp" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()),
            "Version" to "2019-02-28"
        )
        // Example: Format and JSON become "Format=JSON", and the pairs are joined with "&" in key
        // order.
        val query = params.entries.joinToString("&") { encode(it.key) + "=" + encode(it.value) }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec("$accessKeySecret&".toByteArray(), "HmacSHA1"))
        // The already-encoded query is encoded again, so "Format=JSON" appears in the signed
        // string as "Format%3DJSON", and each "%" becomes "%25".
        val signature = Base64.encodeToString(
            mac.doFinal(("POST&" + encode("/") + "&" + encode(query)).toByteArray()), Base64.NO_WRAP
        )
        val body = FormBody.Builder()
        // The form carries the same parameters plus Signature, and the form encoder does its own
        // encoding of each value.
        params.forEach { (key, value) -> body.add(key, value) }
        body.add("Signature", signature)
        val request = Request.Builder().url(server(TOKEN_URL)).post(body.build()).build()
        // execute() blocks, and use closes the response even when an exception is thrown.
        OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                // A non-2xx status throws, with the status code and the body in the message.
                throw IOException("token request failed: HTTP " + response.code + " " + text)
            }
            try {
                val result = JSONObject(text).getJSONObject("Token")
                token = result.getString("Id")
                expireTime = result.getLong("ExpireTime")
            } catch (e: JSONException) {
                // A missing Token object, Id or ExpireTime turns into an IOException, so callers
                // handle a single exception type.
                throw IOException("unreadable token answer: $text", e)
            }
        }
    }

    /**
     * URLEncoder does form encoding, and these replacements bring it to RFC 3986 style: a space
     * becomes "%20", "*" becomes "%2A" and "~" stays as it is.
     */
    private fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    companion object {
        private const val TOKEN_URL = "https://nls-meta.cn-shanghai.aliyuncs.com/"
    }
}

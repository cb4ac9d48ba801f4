/*
 * Hashes a file by streaming it through MessageDigest in 8 KB blocks, so a large file is never
 * held in memory whole; a missing path throws from inputStream.
 */
package com.nortanix.xindongfawu.network.upload

import java.io.File
import java.security.MessageDigest

object MD5Util {
    /**
     * The MD5 of the file's bytes as 32 lower-case hex digits.
     */
    @JvmStatic
    fun getFileMD5(path: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // %02x formats a Byte as unsigned with two digits, so byte -1 gives "ff" and 10 gives
        // "0a".
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

package com.nortanix.xindongfawu.network.upload

import com.nortanix.base.AppObject

import java.io.File
import java.io.RandomAccessFile

/**
 * Splits a file into numbered chunk files for the chunked upload. The chunks are written to the
 * app's cache folder (or beside the file without an app) and stay until deleteLittlelist.
 */
class FileCutUtils {
    var littlefilelist: List<File> = ArrayList()
        private set

    /**
     * Cuts file into chunks of splitSize bytes, the last one shorter; a splitSize of 0 or less
     * keeps the file in one chunk. Returns the number of chunks.
     */
    fun getSplitFile(file: File, splitSize: Long): Int {
        deleteLittlelist()
        val length = file.length()
        val size = if (splitSize > 0) splitSize else maxOf(length, 1L)
        val count = maxOf(1L, (length + size - 1) / size).toInt()
        val dir = File(AppObject.app?.cacheDir ?: file.absoluteFile.parentFile, "split_" + System.currentTimeMillis())
        dir.mkdirs()
        val chunks = ArrayList<File>()
        RandomAccessFile(file, "r").use { input ->
            val buffer = ByteArray(8192)
            for (i in 0 until count) {
                val chunk = File(dir, file.name + ".part" + i)
                var left = minOf(size, length - i * size)
                input.seek(i * size)
                chunk.outputStream().use { output ->
                    while (left > 0) {
                        val read = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        left -= read
                    }
                }
                chunks.add(chunk)
            }
        }
        littlefilelist = chunks
        return count
    }

    /**
     * Deletes the chunk files of the last split and their folder.
     */
    fun deleteLittlelist() {
        val dirs = littlefilelist.mapNotNull { it.parentFile }.toSet()
        littlefilelist.forEach { it.delete() }
        dirs.forEach { it.delete() }
        littlefilelist = ArrayList()
    }
}

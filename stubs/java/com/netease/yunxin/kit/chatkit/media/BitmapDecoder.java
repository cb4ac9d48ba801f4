// Stand-in for the kit library com.netease.yunxin.kit.chatkit (not served): grabs a still frame of
// a video file.
package com.netease.yunxin.kit.chatkit.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /** Writes the first frame of the video at videoPath as a JPEG to thumbPath; false if that fails. */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return false;
            }
            File out = new File(thumbPath);
            File dir = out.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            boolean written;
            try (FileOutputStream stream = new FileOutputStream(out)) {
                written = frame.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            if (!written) {
                out.delete();
            }
            return written;
        } catch (RuntimeException | IOException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release failing leaves nothing to undo
            }
        }
    }
}

/*
 * Fills a chat video-message thumbnail view for the acknowledgement page. The constructor writes
 * the clip duration at once and then picks a thumbnail source. It tries a local thumbnail path
 * first, then a frame extracted from the local video file, and last the remote URL, whose size is
 * parsed from the URL suffix. Every source ends in loadThumbnailInternal, which sizes the root
 * view, draws a rounded border and hands the image to Glide. Several methods cast the attachment,
 * so it must be a VideoAttachment.
 */
package com.netease.yunxin.kit.chatkit.ui.page.ack;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.media.BitmapDecoder;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageThumbnailViewHolderBinding;
import com.netease.yunxin.kit.common.ui.widgets.ShapeDrawable;
import com.netease.yunxin.kit.common.utils.ImageUtils;
import com.netease.yunxin.kit.common.utils.ScreenUtils;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.netease.yunxin.kit.common.utils.TimeUtils;

import java.util.Locale;

public class VideoAckBinding {
  private ChatMessageThumbnailViewHolderBinding videoBinding;
  IMMessage message;
  Context context;

  public VideoAckBinding(
      ChatMessageThumbnailViewHolderBinding videoBinding, Context context, IMMessage message) {
    this.videoBinding = videoBinding;
    this.context = context;
    this.message = message;
    // The fields must be assigned before this call, because the binding reads message and context.
    bindVideoData();
  }

  private void bindVideoData() {
    VideoAttachment attachment = (VideoAttachment) message.getAttachment();

    long duration = TimeUtils.getSecondsByMilliseconds(attachment.getDuration());
    // Splits whole seconds into minutes and seconds, e.g. 125 s gives "02:05". Minutes do not wrap
    // at 60, so 3700 s gives "61:40". The fixed locale keeps the digit format independent of the
    // device setting.
    videoBinding.duration.setText(String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60));
    videoBinding.duration.setVisibility(View.VISIBLE);

    load();
  }

  /** ==================================video thumb load start================================ */
  private void load() {
    FileAttachment attachment = (FileAttachment) message.getAttachment();

    String path = attachment.getPath();
    String thumbPath = attachment.getThumbPath();

    // Only the remote branch skips the bitmap size lookup; it takes bounds from the URL instead,
    // and falls back to a square of the minimum edge when the URL holds none.
    if (!TextUtils.isEmpty(thumbPath)) {
      // thumbnail is in local
      loadThumbnailImage(thumbPath);
    } else if (!TextUtils.isEmpty(path)) {
      // create thumbnail from source file (origin or thumbnail)
      loadThumbnailImage(thumbFromSourceFile(path));
    } else {
      // download thumbnail from server
      int[] bounds = getBoundsFromUrl(attachment.getUrl());
      loadThumbnailInternal(
          attachment.getUrl(),
          bounds != null ? bounds[0] : getImageThumbMinEdge(),
          bounds != null ? bounds[1] : getImageThumbMinEdge());
    }
  }

  /**
   * Both edge helpers return the same value, 29.6% of the display width, e.g. 319 px on a 1080 px
   * display. Because the edges are equal, the two scaling steps always leave the width at this
   * value with the height kept in proportion.
   */
  private int getImageThumbMinEdge() {
    return (int) (ScreenUtils.getDisplayWidth() * 0.296);
  }

  private int getImageThumbMaxEdge() {
    return (int) (ScreenUtils.getDisplayWidth() * 0.296);
  }

  private int[] getBoundsFromUrl(String path) {
    int[] originalSize = null;
    if (path != null) {
      // Expects the size as the last underscore segment before the extension: "…_640x360.mp4"
      // gives 640 and 360. Any other form, a non-number or a zero width (the division throws)
      // returns null.
      String[] parts = path.split("_");

      if (parts.length > 0) {

        String size = parts[parts.length - 1].split("\\.")[0];
        parts = size.split("x");

        if (parts.length == 2) {
          try {
            originalSize = new int[2];
            originalSize[0] = Integer.parseInt(parts[0]);
            originalSize[1] = Integer.parseInt(parts[1]);

            int[] result = new int[2];
            int maxEdge = getImageThumbMinEdge();
            if (originalSize[0] < maxEdge) {
              result[0] = maxEdge;
              result[1] = originalSize[1] * maxEdge / originalSize[0];

            } else {
              result[0] = originalSize[0];
              result[1] = originalSize[1];
            }

            // Trace with edge 319 and 640x360: the first step keeps 640x360, then this step gives
            // 360*319/640 = 179, so the result is 319x179.
            maxEdge = getImageThumbMaxEdge();
            if (result[0] > maxEdge) {
              result[1] = originalSize[1] * maxEdge / originalSize[0];
              result[0] = maxEdge;
            }
            return result;
          } catch (Exception e) {
            return null;
          }
        }
      }
    }
    return null;
  }

  protected String thumbFromSourceFile(String path) {
    VideoAttachment attachment = (VideoAttachment) message.getAttachment();
    String thumb = attachment.getThumbPathForSave();
    // The frame is written to the attachment's save path. If extraction fails, the remote
    // thumbnail URL is returned instead, so the caller may get a URL rather than a file.
    if (BitmapDecoder.extractThumbnail(path, thumb)) {
      return thumb;
    } else {
      return attachment.getThumbUrl();
    }
  }

  protected int[] getBounds(String path) {
    int[] bounds = null;
    if (path != null) {
      bounds = ImageUtils.getSize(path);
    }

    // Used when the path gives no size, including when it is a remote URL. A video of unknown
    // size (0, e.g. an unreadable file) counts as a square.
    if (bounds == null) {
      // 读取图片长宽
      VideoAttachment attachment = (VideoAttachment) message.getAttachment();
      // Clamping to 1 keeps the width divisor in loadThumbnailImage from being zero.
      bounds = new int[] {Math.max(attachment.getWidth(), 1), Math.max(attachment.getHeight(), 1)};
    }
    return bounds;
  }

  private void loadThumbnailImage(String path) {
    int[] imageBounds = getBounds(path);
    int newWidth = 0;
    int newHeight = 0;

    // 按照长宽比缩放图片
    int maxEdge = getImageThumbMinEdge();
    // Integer division truncates the height. Narrow images are stretched up to the edge before the
    // maximum check.
    if (imageBounds[0] < maxEdge) {
      newWidth = maxEdge;
      newHeight = imageBounds[1] * maxEdge / imageBounds[0];

    } else {
      newWidth = imageBounds[0];
      newHeight = imageBounds[1];
    }

    maxEdge = getImageThumbMaxEdge();
    if (newWidth > maxEdge) {
      newHeight = imageBounds[1] * maxEdge / imageBounds[0];
      newWidth = maxEdge;
    }

    loadThumbnailInternal(path, newWidth, newHeight);
  }

  private void loadThumbnailInternal(String url, int newWidth, int newHeight) {
    // 设置占位区域大小
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) videoBinding.getRoot().getLayoutParams();
    // The cast requires the root to sit in a FrameLayout. The size is set before loading, so the
    // placeholder area already has its final size.
    params.width = newWidth;
    params.height = newHeight;
    videoBinding.getRoot().setLayoutParams(params);

    // 设置背景边框
    float[] corners = getCorners();
    // Each corner radius is passed twice, as its x and y radius, in the corner order
    // GranularRoundedCorners uses below, so the border and the image corners match.
    ShapeDrawable.Builder builder =
        new ShapeDrawable.Builder()
            .setStroke(1, ContextCompat.getColor(context, R.color.color_e2e5e8))
            .setRadii(
                new float[] {
                  corners[0],
                  corners[0],
                  corners[1],
                  corners[1],
                  corners[2],
                  corners[2],
                  corners[3],
                  corners[3]
                });
    // With a null source, only a black rounded box is shown and Glide is not called.
    if (url == null) {
      builder.setSolid(Color.BLACK);
    }
    videoBinding.getRoot().setBackground(builder.build());

    // 开始缩放
    if (url != null) {

      // override makes Glide decode at the computed size rather than the view's measured size.
      RequestBuilder<Drawable> thumbnailRequest =
          Glide.with(videoBinding.thumbnail.getContext())
              .load(url)
              .apply(
                  new RequestOptions()
                      .transform(
                          new GranularRoundedCorners(
                              corners[0], corners[1], corners[2], corners[3])))
              .override(newWidth, newHeight);
      thumbnailRequest.into(videoBinding.thumbnail);
    }
  }

  /**
   * Protected so a subclass can change the radii. Here all four corners are 12 dp, used for both
   * the border and the image.
   */
  protected float[] getCorners() {
    float radius = SizeUtils.dp2px(12);
    return new float[] {radius, radius, radius, radius};
  }
  /** ==================================video thumb load end================================== */
}

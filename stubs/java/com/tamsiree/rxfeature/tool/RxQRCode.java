// Stand-in for RxTool's RxFeature (not served): RxQRCode draws a QR code with zxing's encoder
// (error correction H, so a centred logo of a fifth of the side still scans) into an ImageView.
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class RxQRCode {

  public static Builder builder(CharSequence content) {
    return new Builder(content);
  }

  public static class Builder {
    private final CharSequence content;
    private int backColor = Color.WHITE;
    private int codeColor = Color.BLACK;
    private int codeSide = 800;
    private int codeBorder = 1;
    private Drawable codeLogo;

    Builder(CharSequence content) {
      this.content = content;
    }

    public Builder backColor(int color) {
      backColor = color;
      return this;
    }

    public Builder codeColor(int color) {
      codeColor = color;
      return this;
    }

    /** Width and height of the image in pixels. */
    public Builder codeSide(int side) {
      codeSide = side;
      return this;
    }

    /** Quiet zone around the code, in modules. */
    public Builder codeBorder(int border) {
      codeBorder = border;
      return this;
    }

    public Builder codeLogo(Drawable logo) {
      codeLogo = logo;
      return this;
    }

    public void into(ImageView imageView) {
      Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
      hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.MARGIN, codeBorder);
      BitMatrix matrix;
      try {
        matrix = new QRCodeWriter().encode(content.toString(), BarcodeFormat.QR_CODE, codeSide,
            codeSide, hints);
      } catch (WriterException e) {
        e.printStackTrace();
        return;
      }
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          pixels[y * width + x] = matrix.get(x, y) ? codeColor : backColor;
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      if (codeLogo != null) {
        int logoSide = Math.min(width, height) / 5;
        int left = (width - logoSide) / 2;
        int top = (height - logoSide) / 2;
        codeLogo.setBounds(left, top, left + logoSide, top + logoSide);
        codeLogo.draw(new Canvas(bitmap));
      }
      imageView.setImageBitmap(bitmap);
    }
  }
}

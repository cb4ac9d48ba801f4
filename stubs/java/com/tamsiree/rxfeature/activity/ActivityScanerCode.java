// Stand-in for RxTool's RxFeature (not served): the camera scanner is a device and is not rebuilt.
// This screen reads the QR code from a picture instead: the Intent's data Uri when one is given,
// else an image the user picks ("选择图片"). zxing decodes it; on success the screen ends with
// setResult(101, Intent().putExtra("result", text)), else it says nothing was found and stays.
package com.tamsiree.rxfeature.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Lays out a prompt and a pick button in code; the launch Uri and any picked image both go through
 * decode, which opens the stream, makes a bitmap and passes its pixels to a zxing reader limited
 * to QR codes. A failed open, an unreadable image or a missing code all give null text and keep
 * the screen open.
 */
public class ActivityScanerCode extends AppCompatActivity {
  private static final int RESULT_SCANNED = 101;

  private TextView hint;
  private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
      new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
          decode(uri);
        }
      });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int pad = Math.round(24 * getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    root.setPadding(pad, pad, pad, pad);
    hint = new TextView(this);
    hint.setGravity(Gravity.CENTER);
    hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    hint.setText("请选择含二维码的图片");
    root.addView(hint);
    Button pick = new Button(this);
    pick.setText("选择图片");
    pick.setOnClickListener(v -> pickImage.launch("image/*"));
    root.addView(pick);
    setContentView(root);

    if (savedInstanceState == null && getIntent().getData() != null) {
      decode(getIntent().getData());
    }
  }

  private void decode(Uri uri) {
    String text = null;
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap != null) {
        text = read(bitmap);
      }
    } catch (IOException | SecurityException e) {
      e.printStackTrace();
    }
    if (text == null) {
      hint.setText("未识别到二维码，请重新选择图片");
      return;
    }
    setResult(RESULT_SCANNED, new Intent().putExtra("result", text));
    finish();
  }

  private static String read(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    try {
      return new MultiFormatReader().decode(
          new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
          hints).getText();
    } catch (ReaderException e) {
      return null;
    }
  }
}

// Stand-in for the app's backend image service: the backend's pictures (group avatars, the
// consultation QR image) are drawn here as a grid of square cells whose pattern is taken from the
// bytes of a hash of the text they stand for, written as a plain RGB PNG.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
  private Png() {}

  /** A cells x cells pattern for text, each cell scale pixels wide, drawn in one colour on white. */
  static byte[] pattern(String text, int cells, int scale) {
    byte[] hash = sha256(text);
    int colour = ((hash[0] & 0x7f) << 16) | ((hash[1] & 0x7f) << 8) | (hash[2] & 0x7f);
    int side = cells * scale;
    ByteArrayOutputStream rows = new ByteArrayOutputStream();
    for (int y = 0; y < side; y++) {
      rows.write(0);
      for (int x = 0; x < side; x++) {
        int cx = Math.min(x / scale, cells - 1 - x / scale);
        int bit = (y / scale) * cells + cx;
        boolean on = ((hash[3 + (bit / 8) % 29] >> (bit % 8)) & 1) == 1;
        int rgb = on ? colour : 0xffffff;
        rows.write(rgb >> 16);
        rows.write((rgb >> 8) & 0xff);
        rows.write(rgb & 0xff);
      }
    }
    try {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
      DataOutputStream h = new DataOutputStream(ihdr);
      h.writeInt(side);
      h.writeInt(side);
      h.write(new byte[] {8, 2, 0, 0, 0});
      chunk(png, "IHDR", ihdr.toByteArray());
      ByteArrayOutputStream packed = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
        rows.writeTo(z);
      }
      chunk(png, "IDAT", packed.toByteArray());
      chunk(png, "IEND", new byte[0]);
      return png.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    d.writeInt(data.length);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    d.write(t);
    d.write(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    d.writeInt((int) crc.getValue());
  }

  private static byte[] sha256(String text) {
    try {
      return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}

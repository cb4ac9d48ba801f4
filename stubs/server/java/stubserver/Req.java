// Stand-in for the app's backend (request side): one HTTP request as the handlers read it. The
// path has repeated slashes collapsed (the app builds BASE_URL + "/api3/..."), parameters come
// from the query string, a form body or the JSON body, and multipart bodies are split into their
// parts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

final class Req {
  static final class Part {
    String name;
    String filename;
    byte[] data;
  }

  final String method;
  final String path;
  final Map<String, String> query = new LinkedHashMap<>();
  final Map<String, Part> parts = new LinkedHashMap<>();
  final RecordedRequest raw;
  JsonObject json = new JsonObject();

  Req(RecordedRequest r) {
    raw = r;
    method = r.getMethod() == null ? "GET" : r.getMethod();
    String target = r.getPath() == null ? "/" : r.getPath();
    int q = target.indexOf('?');
    path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
    if (q >= 0) {
      for (String kv : target.substring(q + 1).split("&")) {
        if (kv.isEmpty()) continue;
        int e = kv.indexOf('=');
        query.putIfAbsent(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
      }
    }
    byte[] body = r.getBody().readByteArray();
    String type = header("Content-Type").toLowerCase(Locale.ROOT);
    if (type.startsWith("multipart/")) {
      int b = type.indexOf("boundary=");
      if (b >= 0) split(body, header("Content-Type").substring(b + 9).replace("\"", "").split(";")[0].trim());
    } else if (type.startsWith("application/x-www-form-urlencoded")) {
      for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
        int e = kv.indexOf('=');
        if (!kv.isEmpty()) query.putIfAbsent(decode(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : decode(kv.substring(e + 1)));
      }
    } else if (body.length > 0) {
      try {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (e.isJsonObject()) json = e.getAsJsonObject();
      } catch (RuntimeException ignored) {
        // not JSON: only the query is read
      }
    }
  }

  String header(String name) {
    String v = raw.getHeader(name);
    return v == null ? "" : v;
  }

  /** The named parameter from the query or form, else from the JSON body; "" when absent. */
  String param(String name) {
    String v = query.get(name);
    if (v != null) return v;
    JsonElement e = json.get(name);
    if (e == null || e.isJsonNull()) return "";
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  boolean has(String name) {
    return query.containsKey(name) || (json.has(name) && !json.get(name).isJsonNull());
  }

  /** The part with this name, else the first part that carries a file name. */
  Part file(String name) {
    Part p = parts.get(name);
    if (p != null) return p;
    for (Part any : parts.values()) if (any.filename != null) return any;
    return null;
  }

  static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      return s;
    }
  }

  private void split(byte[] body, String boundary) {
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      start += 2;
      int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (headEnd < 0) break;
      int end = indexOf(body, next, headEnd + 4);
      if (end < 0) break;
      Part part = new Part();
      part.data = Arrays.copyOfRange(body, headEnd + 4, end);
      for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
        if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
        part.name = attribute(line, "name");
        part.filename = attribute(line, "filename");
      }
      if (part.name != null) parts.put(part.name, part);
      pos = end + 2;
    }
  }

  private static String attribute(String line, String key) {
    for (String piece : line.split(";")) {
      String t = piece.trim();
      if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
    }
    return null;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}

// Stand-in for the app's own backend, which can't be had here: one HTTP and WebSocket server
// (okhttp's MockWebServer with a Dispatcher) that answers every path the app calls, computed from
// the in-memory state in Store (seeded from stubs/server/seed.json) and the request:
//   /api3/...                the user backend and CRM gateway (Yft)
//   /jeecg-boot/...          the service backend: groups, chat, uploads, orders (Jeecg)
//   /websocket/im/{userId}   one socket per user and group (Im)
//   /files/..., /img/...     the files it stores and the pictures it draws; /  the rules page,
//                            and the speech service's CreateToken (POST Action=CreateToken).
// The app is pointed here with -Dyft.server=<url()>. Seeded and new users are unpaid and in no
// group; only the tests (src/test/java/stubserver/TestServer.kt) grant packages, groups, orders and
// services.
package stubserver;

import static stubserver.Views.map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {
  private final MockWebServer server = new MockWebServer();
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  final Store store;
  final Im im = new Im(gson);
  private volatile String url;
  volatile Views views;
  private volatile Yft yft;
  volatile Jeecg jeecg;

  private StubServer(Path seed) throws IOException {
    store = new Store(seed);
  }

  /** Starts on port (0: a free one) with stubs/server/seed.json, or the file named by -Dstubserver.seed. */
  public static StubServer start(int port) throws IOException {
    return start(port, Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
  }

  public static StubServer start(int port, Path seed) throws IOException {
    Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    StubServer s = new StubServer(seed);
    s.server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return s.dispatch(request);
      }
    });
    s.server.start(InetAddress.getByName("127.0.0.1"), port);
    s.url = "http://127.0.0.1:" + s.server.getPort();
    s.views = new Views(s.store, s.url);
    s.yft = new Yft(s.store, s.views, s.url);
    s.jeecg = new Jeecg(s.store, s.views, s.im);
    System.out.println("[stubserver] listening on " + s.url);
    return s;
  }

  /** The base URL, e.g. http://127.0.0.1:PORT, for -Dyft.server. */
  public String url() {
    return url;
  }

  public void shutdown() throws IOException {
    im.closeAll();
    server.shutdown();
  }

  public static void main(String[] args) throws Exception {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(s.url());
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        s.shutdown();
      } catch (IOException ignored) {
        // exiting anyway
      }
    }));
    new CountDownLatch(1).await();
  }

  private MockResponse dispatch(RecordedRequest r) {
    try {
      while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
        // recorded requests are not kept: uploads would pile up in memory
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    Req q = new Req(r);
    if (views == null) return new MockResponse().setResponseCode(503);
    try {
      if (q.path.startsWith("/websocket/im/")) return im.upgrade(store, q);
      if (q.path.equals("/") && "CreateToken".equals(q.param("Action"))) return token(q);
      if (q.path.startsWith("/files/") || q.path.startsWith("/img/") || q.path.equals("/")) return serve(q);
      Object body;
      synchronized (store) {
        if (q.path.startsWith("/api3/")) {
          body = yft.handle(q);
        } else if (q.path.startsWith("/jeecg-boot/")) {
          body = jeecg.handle(q);
        } else {
          body = null;
        }
      }
      if (body == null) {
        log(q, 404);
        return json(Jeecg.fail(404, "接口不存在: " + q.path)).setResponseCode(404);
      }
      Object code = body instanceof Map ? ((Map<?, ?>) body).get("code") : null;
      log(q, code == null ? 200 : code);
      return json(body);
    } catch (Exception e) {
      e.printStackTrace();
      return json(Jeecg.fail(500, "服务器错误: " + e)).setResponseCode(500);
    }
  }

  private static void log(Req q, Object code) {
    System.out.println("[stubserver] " + q.method + " " + q.path + " -> " + code);
  }

  private MockResponse json(Object body) {
    return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(body));
  }

  /** Stored files, drawn pictures, the update package and the rules page. */
  private MockResponse serve(Req q) throws IOException {
    String name = q.path.substring(q.path.lastIndexOf('/') + 1);
    byte[] data = null;
    String type = "application/octet-stream";
    synchronized (store) {
      Store.StoredFile f = store.files.get(Req.decode(name.replace("+", "%2B")));
      if (q.path.equals("/")) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
            .append(escape(store.seed.rulePage.title)).append("</title></head><body><h1>")
            .append(escape(store.seed.rulePage.title)).append("</h1>");
        for (String p : store.seed.rulePage.paragraphs) html.append("<p>").append(escape(p)).append("</p>");
        data = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        type = "text/html;charset=UTF-8";
      } else if (q.path.startsWith("/img/")) {
        data = Png.pattern(q.path, 21, 12);
        type = "image/png";
      } else if (q.path.startsWith("/files/apk/")) {
        for (Map.Entry<String, Store.Version> v : store.seed.appVersion.entrySet()) {
          if (name.equals(v.getKey() + "-" + v.getValue().version + ".apk")) {
            data = ("Stand-in update package " + name).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
          }
        }
      } else if (f != null) {
        data = Files.readAllBytes(f.path);
        String guessed = URLConnection.guessContentTypeFromName(f.name);
        if (guessed != null) type = guessed;
      }
    }
    log(q, data == null ? 404 : 200);
    if (data == null) return new MockResponse().setResponseCode(404).setBody("no such file: " + q.path);
    return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
  }

  /** The speech service's token: a fresh id, valid for a day (ExpireTime in epoch seconds). */
  private MockResponse token(Req q) {
    Map<String, Object> token;
    synchronized (store) {
      token = map("Id", store.hex(16), "ExpireTime", System.currentTimeMillis() / 1000 + 86400);
    }
    log(q, 200);
    return json(map("Token", token));
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}

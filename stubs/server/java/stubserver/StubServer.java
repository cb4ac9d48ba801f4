// Stand-in for the app's own backend, which can't be had here: one HTTP and WebSocket server
// (okhttp's MockWebServer with a Dispatcher) that answers every path the app calls, computed from
// the in-memory state in Store (seeded from stubs/server/seed.json) and the request:
//   /api3/...                the user backend and CRM gateway (Yft)
//   /jeecg-boot/..., /api/... the service backend: groups, chat, uploads, orders (Jeecg)
//   /websocket/im/{userId}   one socket per user and group (Im)
//   /files/..., /img/...     the files it stores and the pictures it draws; /  the rules page,
//                            and the speech service's CreateToken (POST Action=CreateToken).
// The app is pointed here with -Dyft.server=<url()>. The public methods below the marked line are
// for tests only: seeded users are unpaid, and only those methods grant packages, groups, orders
// and services.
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
import java.util.ArrayList;
import java.util.List;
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
  private final Store store;
  private final Im im = new Im(gson);
  private volatile String url;
  private volatile Views views;
  private volatile Yft yft;
  private volatile Jeecg jeecg;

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
        } else if (q.path.startsWith("/jeecg-boot/") || q.path.startsWith("/api/")) {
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
    String key = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    byte[] data = null;
    String type = "application/octet-stream";
    synchronized (store) {
      Store.StoredFile f = store.files.get(key);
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

  // ---------------------------------------------------------------------------------------------
  // For tests only: reading the server's state and putting users into a paid state.

  private Store.User user(String tel) {
    Store.User u = store.userByTel(tel);
    if (u == null) throw new IllegalArgumentException("no user with phone " + tel);
    return u;
  }

  private Store.Group group(String groupId) {
    Store.Group g = store.groups.get(groupId);
    if (g == null) throw new IllegalArgumentException("no group " + groupId);
    return g;
  }

  /** The last SMS code issued for tel, or null. */
  public String lastCode(String tel) {
    synchronized (store) {
      return store.lastCodes.get(tel);
    }
  }

  /** The user id (AppCache.userId) of the user with phone tel, or null. */
  public String userId(String tel) {
    synchronized (store) {
      Store.User u = store.userByTel(tel);
      return u == null ? null : u.id;
    }
  }

  /** Adds an unpaid user; password "" means none set. Returns the user id. */
  public String addUser(String tel, String password, String name) {
    synchronized (store) {
      if (store.userByTel(tel) != null) throw new IllegalArgumentException("phone in use: " + tel);
      Store.User u = store.createUser(tel);
      u.password = password == null ? "" : password;
      u.name = name == null ? "" : name;
      return u.id;
    }
  }

  /** A new session for tel: the value the app keeps as BindTelBean token and LOGINEDUSER. */
  public String login(String tel) {
    synchronized (store) {
      return store.newSession(user(tel));
    }
  }

  /** myInfo's profile of tel, as the app receives it. */
  public Map<String, Object> profile(String tel) {
    synchronized (store) {
      return views.profile(user(tel));
    }
  }

  /** Sells tel the named package (e.g. "特惠标准版") for a year. */
  public void grantPackage(String tel, String packageName) {
    synchronized (store) {
      Store.User u = user(tel);
      u.packageName = packageName;
      u.packageId = Math.abs(packageName.hashCode() % 1000) + 1;
      u.packageStart = Store.now();
      u.packageEnd = Store.inDays(365);
    }
  }

  /** A service group for a new customer, holding at most maxUsers users. Returns the group id. */
  public String addGroup(String groupName, String packageName, int maxUsers) {
    synchronized (store) {
      Store.Group g = new Store.Group();
      g.id = store.nextId("G");
      g.name = groupName;
      g.customerId = store.nextId("C");
      g.customerName = groupName;
      g.packageName = packageName;
      g.skillsId = store.nextId("S");
      g.maxNum = maxUsers;
      g.contactsName = store.seed.support.getOrDefault("name", "");
      g.contactsPhone = store.seed.support.getOrDefault("tel", "");
      g.validBegin = Store.now().substring(0, 10);
      g.validEnd = Store.inDays(365).substring(0, 10);
      store.groups.put(g.id, g);
      return g.id;
    }
  }

  /** Puts tel in the group as a user (a leader may approve requests and add or remove members). */
  public void addMember(String groupId, String tel, boolean leader) {
    synchronized (store) {
      Store.Group g = group(groupId);
      Store.User u = user(tel);
      store.addMember(g, u, "user", leader ? 1 : 0);
      im.push(g.id, "event_talk_join_group", map("group_id", g.id, "user_id", u.id, "nickname", u.name));
    }
  }

  /** Adds a consultant (or, with sales, a value-added sales member) to the group. Returns its user id. */
  public String addStaff(String groupId, String name, boolean sales) {
    synchronized (store) {
      Store.Group g = group(groupId);
      Store.User s = store.createUser(null);
      s.name = name;
      s.staff = true;
      store.addMember(g, s, sales ? "sell" : "org", 0);
      if (!sales) im.push(g.id, "event_agent_in_talk", map("group_id", g.id, "agent_id", s.id, "nickname", name));
      return s.id;
    }
  }

  /** Makes tel one of the group's customer's users, so the group's leader can add them. */
  public void joinCustomer(String tel, String groupId) {
    synchronized (store) {
      Store.Group g = group(groupId);
      Store.User u = user(tel);
      u.customerId = g.customerId;
      u.companyName = g.customerName;
    }
  }

  /** The user ids of the group's members. */
  public List<String> memberIds(String groupId) {
    synchronized (store) {
      List<String> ids = new ArrayList<>();
      for (Store.Member m : group(groupId).members) ids.add(m.userId);
      return ids;
    }
  }

  /** A text message from userId (a member, e.g. staff) to the group, pushed as event_talk. */
  public String postMessage(String groupId, String userId, String text) {
    synchronized (store) {
      Store.Group g = group(groupId);
      Store.User u = store.users.get(userId);
      if (u == null || store.member(g, userId) == null) throw new IllegalArgumentException("not a member: " + userId);
      return jeecg.post(g, u, text, null, null, "", null, 0).id;
    }
  }

  /** The group's stored messages, oldest first, as TalkHistoryBean JSON objects. */
  public List<Map<String, Object>> messages(String groupId) {
    synchronized (store) {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Store.Msg m : group(groupId).msgs) out.add(views.message(m, null, true));
      return out;
    }
  }

  /** An APP service order of tel in the group; progress 0 received, 1 processing, 2 done. */
  public String addOrder(String tel, String groupId, String orderName, int serviceProgress) {
    synchronized (store) {
      Store.Order o = new Store.Order();
      o.id = store.nextId("O");
      o.userId = user(tel).id;
      o.groupId = group(groupId).id;
      o.name = orderName;
      o.progress = serviceProgress;
      if (serviceProgress == 2) o.completeTime = Store.now();
      store.orders.put(o.id, o);
      return o.id;
    }
  }

  /** A file of the order in list "original", "other" or "process". Returns its URL. */
  public String addOrderFile(String orderId, String list, String name, byte[] data) throws IOException {
    synchronized (store) {
      Store.Order o = store.orders.get(orderId);
      if (o == null) throw new IllegalArgumentException("no order " + orderId);
      Store.StoredFile f = store.storeFile(name, data, o.userId, 4);
      f.recordId = o.id;
      switch (list) {
        case "original": o.original.add(f); break;
        case "other": o.other.add(f); break;
        case "process": o.process.add(f); break;
        default: throw new IllegalArgumentException("no file list " + list);
      }
      o.updateTime = Store.now();
      return views.fileUrl(f);
    }
  }

  /**
   * An offline (CRM) service of tel's customer. status: 0 in progress, 1 expedited, 2 finished
   * early, 3 on time, 4 expedited and finished, 5 overdue. Returns the service id.
   */
  public String addService(String tel, String tag, String description, int status, String lawyer) {
    synchronized (store) {
      Store.User u = user(tel);
      if (u.crmCustomerId == null) {
        u.crmCustomerId = "CRM" + u.id;
        u.crmContactId = "CT" + u.id;
      }
      Store.Service s = new Store.Service();
      s.id = store.nextId("SV");
      s.userId = u.id;
      s.customerId = u.crmCustomerId;
      s.contactId = u.crmContactId;
      s.tag = tag;
      s.description = description;
      s.status = status;
      s.urgent = status == 1 || status == 4;
      s.lawyer = lawyer == null ? "" : lawyer;
      s.estimatedFinishTime = Store.inDays(7);
      store.services.put(s.id, s);
      return s.id;
    }
  }

  /** An attachment of the service. Returns its URL. */
  public String addServiceAttachment(String serviceId, String name, byte[] data) throws IOException {
    synchronized (store) {
      Store.Service s = store.services.get(serviceId);
      if (s == null) throw new IllegalArgumentException("no service " + serviceId);
      Store.StoredFile f = store.storeFile(name, data, s.userId, 4);
      s.attachments.add(f);
      return views.fileUrl(f);
    }
  }

  /** A communication record of the service. */
  public void addServiceRecord(String serviceId, String person, String way, String details) {
    synchronized (store) {
      Store.Service s = store.services.get(serviceId);
      if (s == null) throw new IllegalArgumentException("no service " + serviceId);
      s.records.add(Yft.record(s, person, way, details));
    }
  }

  /** How many of tel's customer's services may be expedited (seed: expediteQuota). */
  public void setExpediteQuota(String tel, int max) {
    synchronized (store) {
      user(tel).expediteQuota = max;
    }
  }

  /** Makes the WeChat authorisation code stand for tel's WeChat account. */
  public void bindWechat(String code, String tel) {
    synchronized (store) {
      Store.User u = user(tel);
      if (u.openid == null) u.openid = "wx" + store.hex(8);
      store.wechatCodes.put(code, u.openid);
    }
  }

  /** The version the update check reports for platform (e.g. "android"). */
  public void setAppVersion(String platform, String version, int updateFlag) {
    synchronized (store) {
      Store.Version v = store.seed.appVersion.computeIfAbsent(platform, k -> new Store.Version());
      v.version = version;
      v.update_flag = updateFlag;
    }
  }

  /** The push client id bound to tel, or null. */
  public String clientId(String tel) {
    synchronized (store) {
      return user(tel).clientId;
    }
  }

  public int socketCount(String groupId) {
    return im.count(groupId);
  }

  /** The server closes the group's open sockets. */
  public void closeSockets(String groupId) {
    im.close(groupId);
  }

  /** The mails sent through sendMail: userId, email, ids, files, title, content, createTime. */
  public List<Map<String, Object>> mails() {
    synchronized (store) {
      return new ArrayList<>(store.mails);
    }
  }

  /** The feedback received: id, userId, type, content, createTime. */
  public List<Map<String, Object>> feedback() {
    synchronized (store) {
      return new ArrayList<>(store.feedback);
    }
  }
}

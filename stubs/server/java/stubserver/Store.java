// Stand-in for the app's backend database: the in-memory state of the stand-in server (users and
// their sessions, SMS codes, WeChat codes, groups with members, per-user talk settings, messages,
// join requests, APP orders, CRM services, stored files, uploads in progress, mails and feedback),
// seeded from seed.json. Nothing in the seed can grant a paid package, a group, an order or a
// service: the seed loader reads no such field.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  static String now() {
    return LocalDateTime.now().format(TIME);
  }

  static String inDays(int days) {
    return LocalDateTime.now().plusDays(days).format(TIME);
  }

  /** The shape of seed.json. */
  static final class Seed {
    List<Map<String, String>> apps = new ArrayList<>();
    List<Map<String, String>> users = new ArrayList<>();
    List<Map<String, String>> wechat = new ArrayList<>();
    Map<String, Version> appVersion = new LinkedHashMap<>();
    Map<String, String> support = new LinkedHashMap<>();
    int expediteQuota = 3;
    long splitSize = 2097152;
    RulePage rulePage = new RulePage();
  }

  static final class Version {
    String version;
    int update_flag;
    String descption;
  }

  static final class RulePage {
    String title = "";
    List<String> paragraphs = new ArrayList<>();
  }

  static final class User {
    String id;
    String tel;
    String password = "";
    String name = "";
    String headimg = "";
    String email = "";
    String openid;
    String customerId;
    String companyName;
    String crmCustomerId;
    String crmContactId;
    String clientId;
    String createTime = now();
    String packageName;
    String packageStart;
    String packageEnd;
    int packageId;
    int expediteQuota;
    boolean staff;
    final Set<String> subUsers = new LinkedHashSet<>();

    /** A granted package counts while its end time has not passed. */
    boolean paid() {
      return packageName != null && packageEnd != null && packageEnd.compareTo(now()) > 0;
    }
  }

  static final class Member {
    String id;
    String userId;
    String kind;
    int leader;
    String createTime = now();
  }

  /** One user's settings and unread state in one group. */
  static final class Talk {
    String id;
    String createTime = now();
    String updateTime = createTime;
    int isDisturb;
    int isTop;
    int isInSala;
    int unread;
    boolean mention;
  }

  static final class Group {
    String id;
    String name;
    String customerId;
    String customerName;
    String packageName;
    String skillsId;
    String contactsName = "";
    String contactsPhone = "";
    String createTime = now();
    String validBegin;
    String validEnd;
    int maxNum;
    int packageType = 1;
    final List<Member> members = new ArrayList<>();
    final Map<String, Talk> talks = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
  }

  static final class Msg {
    String id;
    String clientId;
    String groupId;
    String userId;
    String sendName;
    String avatar;
    String content;
    String createTime = now();
    String warnUsers = "";
    String quoteId;
    String uploadId;
    int msgType;
    int isAck;
    int revoked;
    boolean agent;
    StoredFile file;
    final Set<String> acks = new LinkedHashSet<>();
  }

  static final class StoredFile {
    String id;
    String name;
    /** The last segment of its URL: a stamp unique in the store, then the name. */
    String urlName;
    String suffix;
    String userId;
    String recordId;
    String createTime = now();
    Path path;
    long size;
    int type;
    Integer duration;
  }

  static final class Request {
    String id;
    String groupId;
    String userId;
    String avatar;
    String remark;
    String createTime = now();
    String updateTime;
    int state;
  }

  static final class Order {
    String id;
    String userId;
    String groupId;
    String name;
    String createTime = now();
    String updateTime = createTime;
    String completeTime;
    int progress;
    final List<StoredFile> original = new ArrayList<>();
    final List<StoredFile> other = new ArrayList<>();
    final List<StoredFile> process = new ArrayList<>();
  }

  static final class Service {
    String id;
    String userId;
    String customerId;
    String contactId;
    String tag;
    String description;
    String lawyer;
    String creationTime = now();
    String progressUpdateTime = creationTime;
    String estimatedFinishTime;
    int status;
    boolean urgent;
    boolean reminded;
    final List<StoredFile> attachments = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>();
  }

  static final class Upload {
    String id;
    String name;
    String userId;
    long size;
    int parts = -1;
    final Map<Integer, Path> chunks = new LinkedHashMap<>();
  }

  final Seed seed;
  final Path dir;
  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, String> sessions = new LinkedHashMap<>();
  final Set<String> accessTokens = new LinkedHashSet<>();
  final Map<String, String[]> codes = new LinkedHashMap<>();
  final Map<String, String> wechatCodes = new LinkedHashMap<>();
  final Map<String, Group> groups = new LinkedHashMap<>();
  final Map<String, Request> requests = new LinkedHashMap<>();
  final Map<String, Order> orders = new LinkedHashMap<>();
  final Map<String, Service> services = new LinkedHashMap<>();
  final Map<String, StoredFile> files = new LinkedHashMap<>();
  final Map<String, Upload> uploads = new LinkedHashMap<>();
  final List<Map<String, Object>> mails = new ArrayList<>();
  final List<Map<String, Object>> feedback = new ArrayList<>();
  private final SecureRandom random = new SecureRandom();
  private int counter = 1000;
  private long lastStamp;

  Store(Path seedFile) throws IOException {
    try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
      seed = new Gson().fromJson(r, Seed.class);
    }
    dir = Files.createTempDirectory("stubserver");
    dir.toFile().deleteOnExit();
    for (Map<String, String> u : seed.users) {
      User user = createUser(u.get("tel"));
      user.password = u.getOrDefault("password", "");
      user.name = u.getOrDefault("name", "");
      user.email = u.getOrDefault("email", "");
    }
    for (Map<String, String> w : seed.wechat) {
      User user = userByTel(w.get("tel"));
      if (user == null) continue;
      user.openid = "wx" + hex(8);
      wechatCodes.put(w.get("code"), user.openid);
    }
  }

  String nextId(String prefix) {
    return prefix + (++counter);
  }

  String hex(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    StringBuilder s = new StringBuilder();
    for (byte x : b) s.append(String.format(Locale.ROOT, "%02x", x));
    return s.toString();
  }

  User createUser(String tel) {
    User u = new User();
    u.id = String.valueOf(10000 + (++counter));
    u.tel = tel;
    u.expediteQuota = seed.expediteQuota;
    users.put(u.id, u);
    return u;
  }

  User userByTel(String tel) {
    if (tel == null || tel.isEmpty()) return null;
    for (User u : users.values()) if (tel.equals(u.tel)) return u;
    return null;
  }

  User userByOpenid(String openid) {
    for (User u : users.values()) if (openid.equals(u.openid)) return u;
    return null;
  }

  String newSession(User u) {
    String token = hex(16);
    sessions.put(token, u.id);
    return token;
  }

  User session(String token) {
    String id = token == null || token.isEmpty() ? null : sessions.get(token);
    return id == null ? null : users.get(id);
  }

  /** The user of the first known token among the LOGINEDUSER and token headers. */
  User sessionUser(Req q) {
    User u = session(q.header("LOGINEDUSER"));
    return u != null ? u : session(q.header("token"));
  }

  void removeUser(User u) {
    users.remove(u.id);
    sessions.values().removeIf(u.id::equals);
    requests.values().removeIf(r -> r.userId.equals(u.id));
    for (Group g : groups.values()) removeMember(g, u.id);
  }

  /** Issues a 5-digit SMS code for tel, valid for ten minutes, and prints it in the log. */
  String issueCode(String tel) {
    String code = String.valueOf(10000 + random.nextInt(90000));
    codes.put(tel, new String[] {code, String.valueOf(System.currentTimeMillis() + 600_000)});
    System.out.println("[stubserver] SMS code for " + tel + ": " + code);
    return code;
  }

  /** True when code is the live code last issued for tel; a matching code is used up. */
  boolean useCode(String tel, String code) {
    String[] c = codes.get(tel);
    if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
    codes.remove(tel);
    return true;
  }

  Member member(Group g, String userId) {
    if (g == null || userId == null) return null;
    for (Member m : g.members) if (m.userId.equals(userId)) return m;
    return null;
  }

  void removeMember(Group g, String userId) {
    g.members.removeIf(m -> m.userId.equals(userId));
    g.talks.remove(userId);
  }

  Member addMember(Group g, User u, String kind, int leader) {
    Member m = member(g, u.id);
    if (m == null) {
      m = new Member();
      m.id = nextId("M");
      m.userId = u.id;
      g.members.add(m);
    }
    m.kind = kind;
    m.leader = leader;
    talk(g, u.id);
    if (u.customerId == null && "user".equals(kind)) {
      u.customerId = g.customerId;
      u.companyName = g.customerName;
    }
    return m;
  }

  int userCount(Group g) {
    int n = 0;
    for (Member m : g.members) if ("user".equals(m.kind)) n++;
    return n;
  }

  Talk talk(Group g, String userId) {
    return g.talks.computeIfAbsent(userId, k -> {
      Talk t = new Talk();
      t.id = nextId("T");
      return t;
    });
  }

  List<Group> groupsOf(String userId) {
    List<Group> out = new ArrayList<>();
    for (Group g : groups.values()) if (member(g, userId) != null) out.add(g);
    return out;
  }

  Msg findMsg(String id) {
    if (id == null || id.isEmpty()) return null;
    for (Group g : groups.values()) {
      for (Msg m : g.msgs) if (id.equals(m.id) || id.equals(m.clientId)) return m;
    }
    return null;
  }

  /**
   * A new served file record whose bytes the caller writes to its path. Its URL ends in a
   * millisecond stamp and the name, as the app names its image uploads, so that the app, which
   * takes a file's name and local path from its URL, shows the name and keeps files apart.
   */
  StoredFile newFile(String name, String userId, int type) {
    StoredFile f = new StoredFile();
    f.id = hex(12);
    f.name = name == null || name.isEmpty() ? f.id : name;
    lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
    f.urlName = lastStamp + f.name;
    int dot = f.name.lastIndexOf('.');
    f.suffix = dot < 0 ? "" : f.name.substring(dot + 1).toLowerCase(Locale.ROOT);
    f.userId = userId;
    f.type = type;
    f.path = dir.resolve(f.id);
    f.path.toFile().deleteOnExit();
    files.put(f.urlName, f);
    return f;
  }

  /** Stores bytes as a served file; type follows the chat's file types (1 image ... 4 file). */
  StoredFile storeFile(String name, byte[] data, String userId, int type) throws IOException {
    StoredFile f = newFile(name, userId, type);
    Files.write(f.path, data);
    f.size = data.length;
    return f;
  }
}

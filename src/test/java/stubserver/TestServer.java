// The tests' hold on the stand-in backend (stubs/server): reads its state and puts users, groups,
// orders and services into it, reaching its store directly. Only this test code sells a package or
// makes a user a group member; the server leaves seeded and new users unpaid and in no group.
package stubserver;

import static stubserver.Views.map;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TestServer {
  private final StubServer stub;
  private final Store store;

  public TestServer(StubServer stub) {
    this.stub = stub;
    this.store = stub.store;
  }

  /** The base URL, e.g. http://127.0.0.1:PORT, for -Dyft.server. */
  public String url() {
    return stub.url();
  }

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

  /** The live SMS code issued for tel, or null. */
  public String lastCode(String tel) {
    synchronized (store) {
      String[] c = store.codes.get(tel);
      return c == null ? null : c[0];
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
      stub.im.push(g.id, "event_talk_join_group", map("group_id", g.id, "user_id", u.id, "nickname", u.name));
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
      if (!sales) stub.im.push(g.id, "event_agent_in_talk", map("group_id", g.id, "agent_id", s.id, "nickname", name));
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
      return stub.jeecg.post(g, u, text, null, null, "", null, 0).id;
    }
  }

  /** The group's stored messages, oldest first, as TalkHistoryBean JSON objects. */
  public List<Map<String, Object>> messages(String groupId) {
    synchronized (store) {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Store.Msg m : group(groupId).msgs) out.add(stub.views.message(m, null, true));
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
      return stub.views.fileUrl(f);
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
      return stub.views.fileUrl(f);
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
    return stub.im.sockets(groupId).size();
  }

  /** The server closes the group's open sockets. */
  public void closeSockets(String groupId) {
    stub.im.close(groupId);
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

// Stand-in for the app's service backend (ApiService, paths jeecg-boot/...): the access token,
// push client ids, service groups with members, leaders, join requests, mute / top / authorise
// flags, messages with history paging, unread clear, revoke and read receipts, file messages sent
// whole or in chunks, and the APP service orders with their files and mail. Replies use the
// envelope of the app's BaseResponse, {success, message, code, result, timestamp}; code 410 when
// the X-Access-Token is not one this server issued or the session of the acting user is unknown.
package stubserver;

import static stubserver.Views.map;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Maps the /jeecg-boot routes onto the shared Store, renders records through Views and pushes
 * group events through Im; every route in handle answers with an envelope from ok, fail or
 * expired, or null for a path it does not know.
 */
final class Jeecg {
  private final Store store;
  private final Views views;
  private final Im im;

  Jeecg(Store store, Views views, Im im) {
    this.store = store;
    this.views = views;
    this.im = im;
  }

  /**
   * The success envelope; timestamp is the wall clock in milliseconds when the reply is built.
   */
  static Map<String, Object> ok(Object result) {
    return map("success", true, "message", "操作成功", "code", 200, "result", result,
        "timestamp", System.currentTimeMillis());
  }

  /**
   * Same keys as ok, with success false and a null result, so the app has to read code or success
   * before result.
   */
  static Map<String, Object> fail(int code, String message) {
    return map("success", false, "message", message, "code", code, "result", null,
        "timestamp", System.currentTimeMillis());
  }

  static Map<String, Object> expired() {
    return fail(410, "登录已失效，请重新登录");
  }

  /** Answers a path below /jeecg-boot/, else null. */
  Object handle(Req q) throws IOException {
    // Assumes the path starts with /jeecg-boot, e.g. /jeecg-boot/sys/getAccessToken becomes
    // /sys/getAccessToken.
    String p = q.path.substring("/jeecg-boot".length());
    // These two routes are matched before the token check, so a caller with no token or a stale
    // one can still get a token and unbind its push id.
    if (p.equals("/sys/getAccessToken")) return accessToken(q.param("appId"), q.param("appSecret"));
    if (p.equals("/api/kfclient/user/cleanClientId")) return clientId(q.param("userId"), null);
    // Every later route needs a token from store.accessTokens; without one even an unknown path
    // gets the 410 envelope, so null comes back only for an unknown path with a good token.
    if (!store.accessTokens.contains(q.header("X-Access-Token"))) return expired();
    switch (p) {
      case "/api/kfclient/user/bindClientId": return clientId(q.param("userId"), q.param("clientId"));
      case "/api/kfclient/group/groupByUserId": return ok(groupList(q.param("userId")));
      case "/api/kfclient/group/queryDetail": return detail(q.param("groupId"), q.param("userId"), q);
      case "/api/kfclient/group/topping": return flag(q, "isTop");
      case "/api/kfclient/group/isDisturb": return flag(q, "isDisturb");
      case "/api/kfclient/group/isInSala": return flag(q, "isInSala");
      case "/api/kfclient/group/customerUserList": return customerUsers(q.param("customerId"), q.param("groupId"));
      case "/api/kfclient/group/groupMemberAdd": return addMembers(q, q.param("groupId"), q.param("ids"));
      case "/api/kfclient/group/deleteGroupMember": return removeMembers(q, q.param("groupId"), q.param("ids"));
      case "/api/kfclient/group/deleteGroupMemberAll": return leaveAll(q.param("userId"));
      case "/api/kfclient/group/groupMemberVerifyList": return requests(q.param("groupId"));
      case "/api/kfclient/group/groupMemberAddVerify": return requestJoin(q);
      // State 1 accepts and state 2 refuses; decide acts only on a request still pending (state
      // 0).
      case "/api/kfclient/group/passGroupMemberVerify": return decide(q, q.param("id"), 1);
      case "/api/kfclient/group/refuseGroupMemberVerify": return decide(q, q.param("id"), 2);
      case "/api/kfclient/talk/text": return send(q, null);
      case "/api/kfclient/talk/history": return history(q);
      case "/api/kfclient/talk/unread/clear": return clearUnread(q.param("receiver_id"), q.param("user_id"));
      case "/api/kfclient/talk/readAck": return readAck(q.param("userId"), q.param("groupId"), q.param("recordIds"));
      case "/api/kfclient/talk/getTalkRecordsAcksByRecordId": return acks(q.param("recordId"));
      case "/api/kfclient/talk/revoke": return revoke(q);
      case "/api/kfclient/talk/file": return sendUpload(q, "file");
      case "/api/kfclient/talk/image": return sendUpload(q, "image");
      // Chunked upload takes three calls in order: initiate returns upload_id and split_size,
      // multipart stores each chunk, and multipartFile joins the chunks and posts the message.
      case "/api/kfclient/upload/initiateMultipart": return initiate(q);
      case "/api/kfclient/upload/multipart": return chunk(q);
      case "/api/kfclient/talk/multipartFile": return finishUpload(q);
      case "/api/kfclient/serviceOrder/list": return orders(q);
      case "/api/kfclient/serviceOrder/queryById": return order(q, q.param("id"));
      case "/api/kfclient/serviceOrder/sendMail": return mail(q);
      default: return null;
    }
  }

  /**
   * May be null; routes that need an acting user answer that case with expired.
   */
  private Store.User me(Req q) {
    return store.sessionUser(q);
  }

  /**
   * Each matching appId/appSecret pair mints a new token and adds it to the set; handle checks
   * only membership in that set, and Expire_Time is reported from Store.inDays(1).
   */
  private Object accessToken(String appId, String appSecret) {
    for (Map<String, String> app : store.seed.apps) {
      if (app.get("appId").equals(appId) && app.get("appSecret").equals(appSecret)) {
        String token = store.hex(16);
        store.accessTokens.add(token);
        return ok(map("X-Access-Token", token, "Expire_Time", Store.inDays(1)));
      }
    }
    return fail(500, "appId或appSecret错误");
  }

  /** Binds a push client id to the user, or unbinds it when clientId is null. */
  private Object clientId(String userId, String clientId) {
    Store.User u = store.users.get(userId);
    // Unbinding a user who does not exist still succeeds, so cleanClientId can be repeated;
    // binding for an unknown user fails.
    if (u == null) return clientId == null ? ok(map("userId", userId)) : fail(500, "用户不存在");
    u.clientId = clientId;
    return ok(map("userId", userId, "clientId", clientId));
  }

  // ---- groups ----

  private List<Object> groupList(String userId) {
    // Reversing first matters because List.sort is stable: two groups with equal keys come out
    // with the later one in groupsOf first.
    List<Store.Group> ordered = new ArrayList<>(store.groupsOf(userId));
    Collections.reverse(ordered);
    // Sorts by isTop descending, then by lastTime descending compared as strings, i.e.
    // lexicographically; views.group is built once here and again for the output.
    ordered.sort(Comparator.comparing((Store.Group g) -> store.talk(g, userId).isTop).reversed()
        .thenComparing(Comparator.comparing((Store.Group g) -> (String) views.group(g, userId).get("lastTime")).reversed()));
    List<Object> out = new ArrayList<>();
    for (Store.Group g : ordered) out.add(views.group(g, userId));
    return out;
  }

  private Object detail(String groupId, String userId, Req q) {
    Store.Group g = store.groups.get(groupId);
    if (g == null) return fail(500, "群聊不存在");
    Store.User viewer = store.users.get(userId);
    // The viewer is the userId parameter when it names a known user, else the session user, else
    // the empty string, so a detail is still rendered for a caller with no session.
    return ok(views.detail(g, viewer != null ? viewer.id : me(q) == null ? "" : me(q).id));
  }

  /**
   * A one-page envelope whose total is the number of records passed in; orders overwrites current,
   * total and pages with real paging values.
   */
  private Map<String, Object> page(List<Object> records, int size) {
    return map("countId", "", "current", 1, "maxLimit", size, "optimizeCountSql", true,
        "orders", new ArrayList<>(), "pages", 1, "records", records, "searchCount", true,
        "size", size, "total", records.size());
  }

  private Object flag(Req q, String key) {
    // Here receiverId carries the group id.
    Store.Group g = store.groups.get(q.param("receiverId"));
    String userId = q.param("userId");
    if (g == null) return fail(500, "群聊不存在");
    if (store.member(g, userId) == null) return fail(500, "您不在该群聊中");
    // The value comes from the route's own key when present, else from flag; only "0" or "1" is
    // accepted.
    String value = q.has(key) ? q.param(key) : q.param("flag");
    if (!value.matches("[01]")) return fail(500, "参数错误");
    Store.Talk t = store.talk(g, userId);
    int v = Integer.parseInt(value);
    if (key.equals("isTop")) t.isTop = v;
    if (key.equals("isDisturb")) t.isDisturb = v;
    if (key.equals("isInSala")) t.isInSala = v;
    t.updateTime = Store.now();
    // Replies with the member's session view after the change, including the bumped updateTime.
    return ok(views.talkSession(g, userId));
  }

  private Object customerUsers(String customerId, String groupId) {
    Store.Group g = store.groups.get(groupId);
    List<Object> out = new ArrayList<>();
    for (Store.User u : store.users.values()) {
      // Lists non-staff users of the given customer who are not yet members of the group.
      if (!u.staff && customerId.equals(u.customerId) && store.member(g, u.id) == null) out.add(views.selectUser(u, groupId));
    }
    return ok(out);
  }

  /** The session user when they lead the group; otherwise the refusal to answer. */
  private Object leaderCheck(Req q, Store.Group g) {
    if (g == null) return fail(500, "群聊不存在");
    Store.User u = me(q);
    if (u == null) return expired();
    Store.Member m = store.member(g, u.id);
    return m != null && m.leader > 0 ? u : fail(500, "仅群管理员可以操作");
  }

  private Object addMembers(Req q, String groupId, String ids) {
    Store.Group g = store.groups.get(groupId);
    Object check = leaderCheck(q, g);
    if (!(check instanceof Store.User)) return check;
    List<Store.User> add = new ArrayList<>();
    // Any unknown id fails the whole call before anyone is added; ids already in the group or
    // repeated in the list are skipped.
    for (String id : ids.split(",")) {
      Store.User u = store.users.get(id.trim());
      if (u == null) return fail(500, "用户不存在");
      if (store.member(g, u.id) == null && !add.contains(u)) add.add(u);
    }
    // Capacity is checked for the whole batch, so it is all or nothing: with 48 users and maxNum
    // 50, adding 3 new users fails and adds none.
    if (store.userCount(g) + add.size() > g.maxNum) return fail(500, "群成员已达上限");
    for (Store.User u : add) join(g, u);
    return ok(map("added", add.size()));
  }

  private void join(Store.Group g, Store.User u) {
    // New members join as kind "user" with leader 0, and the group's open sockets are told
    // afterwards.
    store.addMember(g, u, "user", 0);
    im.push(g.id, "event_talk_join_group", map("group_id", g.id, "user_id", u.id, "nickname", u.name));
  }

  private Object removeMembers(Req q, String groupId, String ids) {
    Store.Group g = store.groups.get(groupId);
    Object check = leaderCheck(q, g);
    if (!(check instanceof Store.User)) return check;
    int n = 0;
    for (String id : ids.split(",")) {
      String userId = id.trim();
      // The leader cannot remove themselves, and ids that are not members are skipped without
      // error; n counts only real removals.
      if (userId.equals(((Store.User) check).id) || store.member(g, userId) == null) continue;
      store.removeMember(g, userId);
      n++;
    }
    return ok(map("removed", n));
  }

  /**
   * Acts on the userId parameter alone and removes that user from each group groupsOf returns.
   */
  private Object leaveAll(String userId) {
    if (!store.users.containsKey(userId)) return fail(500, "用户不存在");
    int n = 0;
    for (Store.Group g : store.groupsOf(userId)) {
      store.removeMember(g, userId);
      n++;
    }
    return ok(map("groups", n));
  }

  private Object requests(String groupId) {
    if (!store.groups.containsKey(groupId)) return fail(500, "群聊不存在");
    List<Object> out = new ArrayList<>();
    // Inserting each match at index 0 reverses store order, so the newest requests come first;
    // requests in every state are listed.
    for (Store.Request r : store.requests.values()) if (r.groupId.equals(groupId)) out.add(0, views.request(r));
    return ok(out);
  }

  private Object requestJoin(Req q) {
    Store.Group g = store.groups.get(q.param("groupId"));
    Store.User u = store.users.get(q.param("userId"));
    if (g == null) return fail(500, "群聊不存在");
    if (u == null) return fail(500, "用户不存在");
    if (store.member(g, u.id) != null) return fail(500, "您已在该群聊中");
    Store.Request r = null;
    // A pending request for the same group and user is reused (the last one found wins); once a
    // request is refused or accepted, asking again creates a new one.
    for (Store.Request x : store.requests.values()) if (x.groupId.equals(g.id) && x.userId.equals(u.id) && x.state == 0) r = x;
    if (r == null) {
      r = new Store.Request();
      r.id = store.nextId("R");
      r.groupId = g.id;
      r.userId = u.id;
      store.requests.put(r.id, r);
    }
    // A resubmission overwrites the avatar and remark of the pending request.
    r.avatar = q.param("avatar");
    r.remark = q.param("verifyRemark");
    r.updateTime = Store.now();
    return ok(views.request(r));
  }

  private Object decide(Req q, String id, int state) {
    Store.Request r = store.requests.get(id);
    if (r == null) return fail(500, "申请不存在");
    Store.Group g = store.groups.get(r.groupId);
    Object check = leaderCheck(q, g);
    if (!(check instanceof Store.User)) return check;
    if (r.state != 0) return fail(500, "该申请已处理");
    Store.User u = store.users.get(r.userId);
    if (state == 1) {
      if (u == null) return fail(500, "用户不存在");
      // Uses >= because one member is about to be added, unlike the batch check in addMembers,
      // which adds the batch size first.
      if (store.userCount(g) >= g.maxNum) return fail(500, "群成员已达上限");
      join(g, u);
    }
    // The state is set only after a successful join, so a failed accept leaves the request pending
    // and it can be decided again.
    r.state = state;
    r.updateTime = Store.now();
    return ok(views.request(r));
  }

  // ---- messages ----

  /** Stores a message from userId in the group and pushes it to the group's sockets. */
  Store.Msg post(Store.Group g, Store.User u, String content, Store.StoredFile file, String clientId,
      String warnUsers, String quoteId, int isAck) {
    Store.Msg m = new Store.Msg();
    m.id = store.hex(16);
    // clientId is the key for duplicate detection in send; without one from the client it falls
    // back to the server id.
    m.clientId = clientId == null || clientId.isEmpty() ? m.id : clientId;
    m.groupId = g.id;
    m.userId = u.id;
    // The display name falls back from name to tel to the user id.
    m.sendName = u.name.isEmpty() ? (u.tel == null ? u.id : u.tel) : u.name;
    m.avatar = u.headimg;
    m.content = content;
    m.file = file;
    m.msgType = file == null ? 1 : 2;
    m.warnUsers = warnUsers == null ? "" : warnUsers;
    m.quoteId = quoteId == null || quoteId.isEmpty() ? null : quoteId;
    m.isAck = isAck;
    Store.Member sender = store.member(g, u.id);
    // A sender counts as agent when their member kind is anything but "user"; a sender who is not
    // a member is not an agent.
    m.agent = sender != null && !"user".equals(sender.kind);
    if (file != null) file.recordId = m.id;
    g.msgs.add(m);
    for (Store.Member other : g.members) {
      Store.Talk t = store.talk(g, other.userId);
      // The sender's own session moves to the message time and keeps its unread count; every other
      // member gets unread + 1.
      if (other.userId.equals(u.id)) {
        t.updateTime = m.createTime;
        continue;
      }
      t.unread++;
      // Padding with commas stops prefix matches: warnUsers "u1,u22" becomes ",u1,u22,", which
      // does not contain ",u2,", so u2 is not flagged; "0" flags every other member.
      if (("," + m.warnUsers + ",").contains("," + other.userId + ",") || m.warnUsers.equals("0")) t.mention = true;
    }
    // Pushed after the unread counters change, so clients that reload on the event see the new
    // counts.
    im.push(g.id, "event_talk", views.event(m, u.id));
    return m;
  }

  private Object send(Req q, Store.StoredFile file) {
    // The group id is accepted as receiverId or receiver_id.
    String groupId = q.has("receiverId") ? q.param("receiverId") : q.param("receiver_id");
    Store.Group g = store.groups.get(groupId);
    if (g == null) return fail(500, "群聊不存在");
    Store.User u = store.users.get(q.param("userId"));
    // The acting user is the userId parameter when it names a known user, else the session user.
    if (u == null) u = me(q);
    if (u == null) return expired();
    if (store.member(g, u.id) == null) return fail(500, "您不在该群聊中");
    String content = q.param("content");
    // Blank text is refused, but a file message may carry any content, which post then stores as
    // null.
    if (file == null && content.trim().isEmpty()) return fail(500, "消息内容不能为空");
    String clientId = q.param("recordId");
    // A repeated recordId returns the earlier message instead of posting again, so a client retry
    // does not duplicate it; an empty recordId turns this off.
    for (Store.Msg m : g.msgs) if (!clientId.isEmpty() && clientId.equals(m.clientId)) return ok(views.message(m, u.id, true));
    Store.Msg m = post(g, u, file == null ? content : null, file, clientId, q.param("warnUsers"),
        q.param("quoteId"), "1".equals(q.param("isAck")) ? 1 : 0);
    return ok(views.message(m, u.id, true));
  }

  /**
   * Any duration gives 3 whatever the extension; otherwise "clip.MP4" lowercases to mp4 and gives
   * 2, and a name with no dot such as "README" is tested whole and gives 4.
   */
  private static int fileType(String name, boolean hasDuration) {
    String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    if (hasDuration) return 3;
    if (ext.matches("jpg|jpeg|png|gif|bmp|webp|heic")) return 1;
    if (ext.matches("mp4|mov|3gp|avi|mkv|m4v")) return 2;
    return 4;
  }

  private static Integer duration(Req q) {
    try {
      // Rounds to the nearest whole number, e.g. "2.5" gives 3 and "2.4" gives 2; text that does
      // not parse gives null.
      return q.has("duration") ? (int) Math.round(Double.parseDouble(q.param("duration"))) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private Object sendUpload(Req q, String partName) throws IOException {
    Req.Part part = q.file(partName);
    if (part == null) return fail(500, "未收到文件");
    // Falls back to the part's form field name when the part has no filename.
    String name = part.filename == null ? part.name : part.filename;
    Integer duration = duration(q);
    // The image part is always type 1, whatever its extension.
    int type = partName.equals("image") ? 1 : fileType(name, duration != null);
    Store.StoredFile f = store.storeFile(name, part.data, q.param("userId"), type);
    f.duration = duration;
    return send(q, f);
  }

  private Object history(Req q) {
    Store.Group g = store.groups.get(q.param("receiverId"));
    if (g == null) return fail(500, "群聊不存在");
    Store.User viewer = me(q);
    if (viewer != null && store.member(g, viewer.id) == null) return fail(500, "您不在该群聊中");
    // Page is at least 1 and size is kept within 1 to 500, defaulting to 100.
    int page = Math.max(1, number(q.param("pageNo"), 1));
    int size = Math.max(1, Math.min(500, number(q.param("pageSize"), 100)));
    List<Store.Msg> newest = new ArrayList<>(g.msgs);
    Collections.reverse(newest);
    List<Object> records = new ArrayList<>();
    // Pages count from the newest message: with 250 messages and size 100, page 3 covers indexes
    // 200 to 249, pages is (250 + 99) / 100 = 3, and page 4 returns no records.
    for (int i = (page - 1) * size; i < Math.min(newest.size(), page * size); i++) {
      records.add(views.message(newest.get(i), viewer == null ? null : viewer.id, true));
    }
    return ok(map("timestamp", System.currentTimeMillis(), "records", records,
        "pages", (newest.size() + size - 1) / size, "size", size, "total", newest.size(),
        "id", g.id, "current", page, "countId", ""));
  }

  private static int number(String s, int fallback) {
    try {
      // Trims before parsing; text that is not an int gives the fallback.
      return Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private Object clearUnread(String groupId, String userId) {
    Store.Group g = store.groups.get(groupId);
    if (g == null) return fail(500, "群聊不存在");
    if (store.member(g, userId) == null) return fail(500, "您不在该群聊中");
    Store.Talk t = store.talk(g, userId);
    // Clearing also drops the mention flag set by post.
    t.unread = 0;
    t.mention = false;
    return ok(map("unread", 0));
  }

  private Object readAck(String userId, String groupId, String recordIds) {
    Store.Group g = store.groups.get(groupId);
    if (g == null) return fail(500, "群聊不存在");
    if (store.member(g, userId) == null) return fail(500, "您不在该群聊中");
    int n = 0;
    for (String id : recordIds.split(",")) {
      Store.Msg m = store.findMsg(id.trim());
      // Skips ids that are not found, messages of another group, the user's own messages, and
      // messages where acks.add reports no change.
      if (m == null || !m.groupId.equals(g.id) || m.userId.equals(userId) || !m.acks.add(userId)) continue;
      n++;
      Map<String, Object> content = map("sender_id", userId, "receiver_id", g.id, "record_id", m.id,
          "customer_id", userId, "talk_type", "2", "readCount", m.acks.size());
      im.push(g.id, "event_talk_read_count", content);
    }
    return ok(map("acked", n));
  }

  private Object acks(String recordId) {
    Store.Msg m = store.findMsg(recordId);
    if (m == null) return fail(500, "消息不存在");
    Store.Group g = store.groups.get(m.groupId);
    List<Object> out = new ArrayList<>();
    // One row per current member, the sender included, with isAck 1 when that member has acked.
    for (Store.Member member : g.members) {
      Store.User u = store.users.get(member.userId);
      out.add(map("groupId", g.id, "id", m.id + "-" + member.userId, "receiverId", member.userId,
          "recordId", m.id, "avatar", u == null ? "" : u.headimg, "nikename", u == null ? "" : u.name,
          "senderId", m.userId, "isAck", m.acks.contains(member.userId) ? 1 : 0));
    }
    return ok(out);
  }

  private Object revoke(Req q) {
    Store.User u = me(q);
    if (u == null) return expired();
    Store.Msg m = store.findMsg(q.has("recordId") ? q.param("recordId") : q.param("record_id"));
    if (m == null) return fail(500, "消息不存在");
    if (!m.userId.equals(u.id)) return fail(500, "只能撤回自己的消息");
    // Only the first revoke pushes an event; revoking again still answers ok.
    if (m.revoked == 0) {
      m.revoked = 1;
      im.push(m.groupId, "event_talk_revoke", views.event(m, u.id));
    }
    return ok(map("recordId", m.id));
  }

  // ---- chunked upload ----

  private Object initiate(Req q) {
    // number parses an int, so a size past the int range such as 3000000000 falls back to -1 and
    // is refused.
    long size = number(q.param("file_size"), -1);
    if (size <= 0 || q.param("file_name").isEmpty()) return fail(500, "文件信息有误");
    Store.Upload up = new Store.Upload();
    up.id = store.hex(16);
    up.name = q.param("file_name");
    up.size = size;
    up.userId = q.param("userid");
    store.uploads.put(up.id, up);
    // split_size tells the client how to cut the file; chunk sizes are not checked against it
    // here.
    return ok(map("upload_id", up.id, "split_size", store.seed.splitSize));
  }

  private Object chunk(Req q) throws IOException {
    Store.Upload up = store.uploads.get(q.param("upload_id"));
    if (up == null) return fail(500, "上传任务不存在");
    Req.Part part = q.file("file");
    int index = number(q.param("split_index"), -1);
    int parts = number(q.param("split_num"), -1);
    if (part == null || index < 0 || index >= parts) return fail(500, "分片信息有误");
    // Each chunk goes to its own file named uploadId.index; sending an index again overwrites that
    // file and map entry.
    Path chunk = store.dir.resolve(up.id + "." + index);
    Files.write(chunk, part.data);
    chunk.toFile().deleteOnExit();
    up.chunks.put(index, chunk);
    // The part count comes from the latest chunk's split_num.
    up.parts = parts;
    return ok(map("upload_id", up.id, "split_index", index, "received", up.chunks.size()));
  }

  private Object finishUpload(Req q) throws IOException {
    Store.Upload up = store.uploads.get(q.has("upload_id") ? q.param("upload_id") : q.param("uploadId"));
    if (up == null) return fail(500, "上传任务不存在");
    // Every index from 0 to parts - 1 must have arrived before anything is joined.
    for (int i = 0; i < up.parts; i++) if (!up.chunks.containsKey(i)) return fail(500, "文件不完整");
    // The type depends on whether a duration parameter is present, not on whether it parses.
    Store.StoredFile f = store.newFile(up.name, up.userId, fileType(up.name, q.has("duration")));
    try (OutputStream out = Files.newOutputStream(f.path)) {
      // Chunks are concatenated in index order, whatever order they arrived in.
      for (int i = 0; i < up.parts; i++) Files.copy(up.chunks.get(i), out);
    }
    f.size = Files.size(f.path);
    f.duration = duration(q);
    // Chunk files and the upload entry are removed before the size check, so after a mismatch the
    // client has to initiate again.
    for (Path chunk : up.chunks.values()) Files.deleteIfExists(chunk);
    store.uploads.remove(up.id);
    // For example, 1000 bytes declared at initiate and 900 bytes assembled drops the new file
    // record and fails.
    if (f.size != up.size) {
      store.files.remove(f.urlName);
      return fail(500, "文件不完整");
    }
    // Posts through send, so this request must also carry the receiver and user parameters a text
    // message needs.
    return send(q, f);
  }

  // ---- APP service orders ----

  private boolean visible(Store.Order o, String userId) {
    // An order is visible to its owner and to any member of its group.
    return o.userId.equals(userId) || store.member(store.groups.get(o.groupId), userId) != null;
  }

  private Object orders(Req q) {
    String userId = q.param("userId");
    String groupId = q.param("groupId");
    String progress = q.param("serviceProgress");
    List<Store.Order> hits = new ArrayList<>();
    for (Store.Order o : store.orders.values()) {
      // orderName is a substring filter; an empty name matches every order.
      if (!visible(o, userId) || !o.name.contains(q.param("orderName"))) continue;
      if (!groupId.isEmpty() && !groupId.equals(o.groupId)) continue;
      if (!progress.isEmpty() && !progress.equals(String.valueOf(o.progress))) continue;
      hits.add(o);
    }
    // Newest first by default (store order reversed); only "asc" keeps store order.
    if (!"asc".equalsIgnoreCase(q.param("order"))) Collections.reverse(hits);
    int page = Math.max(1, number(q.param("pageNo"), 1));
    // Size defaults to 10 and has no upper bound here, unlike history.
    int size = Math.max(1, number(q.param("pageSize"), 10));
    List<Object> records = new ArrayList<>();
    // The list uses the short order view (false); queryById returns the full one.
    for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) records.add(views.order(hits.get(i), false));
    Map<String, Object> result = page(records, size);
    result.put("current", page);
    result.put("total", hits.size());
    result.put("pages", (hits.size() + size - 1) / size);
    return ok(result);
  }

  private Object order(Req q, String id) {
    Store.Order o = store.orders.get(id);
    if (o == null) return fail(500, "工单不存在");
    Store.User u = me(q);
    if (u == null) return expired();
    if (!visible(o, u.id)) return fail(500, "无权查看该工单");
    return ok(views.order(o, true));
  }

  private Object mail(Req q) {
    // The acting user comes from the logineduser parameter first, then from the request's session.
    Store.User u = store.session(q.param("logineduser"));
    if (u == null) u = me(q);
    if (u == null) return expired();
    String email = q.param("email").trim();
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(500, "邮箱格式不正确");
    List<String> names = new ArrayList<>();
    // Each id must be a file in a visible order's original, other or process list; one miss fails
    // the whole request.
    for (String id : q.param("ids").split(",")) {
      Store.StoredFile f = null;
      for (Store.Order o : store.orders.values()) {
        if (!visible(o, u.id)) continue;
        for (List<Store.StoredFile> list : List.of(o.original, o.other, o.process)) {
          for (Store.StoredFile x : list) if (x.id.equals(id.trim())) f = x;
        }
      }
      if (f == null) return fail(500, "文件不存在");
      names.add(f.name);
    }
    Map<String, Object> sent = map("userId", u.id, "email", email, "ids", q.param("ids"), "files", names,
        "title", q.param("title"), "content", q.param("content"), "createTime", Store.now());
    // The mail is recorded in store.mails and printed to stdout; this code does not deliver it.
    store.mails.add(sent);
    System.out.println("[stubserver] mail to " + email + ": " + names);
    return ok(map("email", email, "count", names.size()));
  }
}

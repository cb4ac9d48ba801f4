// Stand-in for the app's user backend (YFTService, paths api3/...): SMS codes, the logins (code,
// password, WeChat code, one-key token), profile, password change and reset, account deletion,
// logout, feedback, the consultation QR, sub-user changes, the group list, the update check and
// the CRM gateway (api3/Common_Crm/getServiceData/N). Replies use the envelope the app's
// YFTObserver reads, {code, msg, data}; code 410 when the session token is unknown. The CRM
// gateway answers CrmResponse {isSuccess, isAuthorized, result: {respCode, message, data}}.
package stubserver;

import static stubserver.Views.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes each request by its lowercased path after /api3/: logins, WeChat auth, password reset,
 * the version check, logout and deletion run without the session check that guards the rest, while
 * other paths resolve the caller through store.sessionUser. A known guarded path with no session
 * gets the 410 envelope, and an unknown path gets null. CRM paths add isSuccess and isAuthorized
 * false to that 410 reply. All state lives in the shared Store (users, sessions, one-use SMS
 * codes, feedback, services), and handlers change it in place, so a login through bindTel or
 * oneClick creates the user on first sight of a number. The CRM handler takes the last segment of
 * operate_name as the operation and sees only services whose customer matches the user's
 * crmCustomerId. Urging and expediting flip flags on the Service and append a follow-up record
 * numbered from the current record count.
 */
final class Yft {
  private final Store store;
  private final Views views;
  private final String base;

  Yft(Store store, Views views, String base) {
    this.store = store;
    this.views = views;
    this.base = base;
  }

  static Map<String, Object> ok(Object data) {
    return map("code", 200, "msg", "成功", "data", data);
  }

  static Map<String, Object> fail(int code, String msg) {
    return map("code", code, "msg", msg, "data", null);
  }

  static Map<String, Object> expired() {
    return fail(410, "登录已失效，请重新登录");
  }

  /** Answers a path below /api3/, or null when there is no such endpoint. */
  Object handle(Req q) {
    String p = q.path.substring("/api3/".length()).toLowerCase(Locale.ROOT);
    switch (p) {
      case "login/getcode": return getCode(q.param("tel"));
      case "login/bindtel": return bindTel(q);
      case "login/oneclicklogin": return oneClick(q.param("aliToken"));
      case "auth/redirect_uri": return wechat(q.param("code"));
      case "login/resetpass": return resetPass(q.param("tel"), q.param("code"), q.param("password"));
      case "app_version/getversion": return version(q.param("platform"));
      case "login/loginout": return loginOut(q);
      case "user/delete": return delete(q);
      default: break;
    }
    Store.User u = store.sessionUser(q);
    if (p.startsWith("common_crm/getservicedata/")) {
      if (u == null) {
        Map<String, Object> m = expired();
        m.put("isSuccess", false);
        m.put("isAuthorized", false);
        return m;
      }
      return crm(u, q.param("operate_name"), q.param("params"));
    }
    if (u == null) return p.matches("home/myinfo|feedback/add|user/updatepass|qrcode/getqrcode"
        + "|user/usergroupchat|user/useradddel") ? expired() : null;
    switch (p) {
      case "home/myinfo": return ok(views.profile(u));
      case "feedback/add": return feedback(u, q.param("type"), q.param("content"));
      case "user/updatepass": return updatePass(u, q);
      case "qrcode/getqrcode": return qrcode(u, q.param("type"));
      case "user/usergroupchat": return groupChat(u);
      case "user/useradddel": return userAddDel(u, q.param("user_id"), q.param("type"));
      default: return null;
    }
  }

  private static boolean isTel(String tel) {
    return tel.matches("\\d{11}");
  }

  private Map<String, Object> loginBean(Store.User u) {
    String token = store.newSession(u);
    return map("LOGINEDUSER", token, "token", token);
  }

  private Object getCode(String tel) {
    if (!isTel(tel)) return fail(500, "请输入正确的手机号");
    store.issueCode(tel);
    return ok(map("tel", tel, "expire", 600));
  }

  private Object bindTel(Req q) {
    String tel = q.has("tel") ? q.param("tel") : q.param("account");
    if ("weixin".equals(q.param("froms"))) {
      Store.User wx = store.sessionUser(q);
      if (wx == null || wx.openid == null) return expired();
      if (!isTel(tel)) return fail(500, "请输入正确的手机号");
      if (!store.useCode(tel, q.param("code"))) return fail(500, "验证码错误或已失效");
      Store.User owner = store.userByTel(tel);
      if (owner != null && owner != wx) {
        if (owner.openid != null && !owner.openid.equals(wx.openid)) return fail(500, "该手机号已绑定其他微信");
        owner.openid = wx.openid;
        if (owner.name.isEmpty()) owner.name = wx.name;
        store.removeUser(wx);
        return ok(loginBean(owner));
      }
      wx.tel = tel;
      return ok(loginBean(wx));
    }
    if (q.has("password")) {
      Store.User u = store.userByTel(tel);
      if (u == null || u.password.isEmpty() || !u.password.equals(q.param("password"))) {
        return fail(500, "账号或密码错误");
      }
      return ok(loginBean(u));
    }
    if (!isTel(tel)) return fail(500, "请输入正确的手机号");
    if (!store.useCode(tel, q.param("code"))) return fail(500, "验证码错误或已失效");
    Store.User u = store.userByTel(tel);
    return ok(loginBean(u != null ? u : store.createUser(tel)));
  }

  /** The one-key token stands for the SIM's number as "onekey-" + number. */
  private Object oneClick(String aliToken) {
    String tel = aliToken.startsWith("onekey-") ? aliToken.substring(7) : "";
    if (!isTel(tel)) return fail(500, "一键登录失败，请使用其他方式登录");
    Store.User u = store.userByTel(tel);
    return ok(loginBean(u != null ? u : store.createUser(tel)));
  }

  /** A WeChat code maps to one WeChat user; a code not seen before makes a new one with no phone. */
  private Object wechat(String code) {
    if (code.isEmpty()) return fail(500, "微信授权失败");
    String openid = store.wechatCodes.computeIfAbsent(code, c -> "wx" + store.hex(8));
    Store.User u = store.userByOpenid(openid);
    boolean created = u == null;
    if (created) {
      u = store.createUser(null);
      u.openid = openid;
      u.name = "微信用户" + openid.substring(openid.length() - 4);
    }
    Map<String, Object> info = map("openid", openid, "nickname", u.name, "sex", "0",
        "language", "zh_CN", "city", "", "province", "", "country", "CN", "headimgurl", u.headimg,
        "unionid", "un" + openid, "isLoginCode", "1", "froms", "weixin", "from_flag", "app");
    return ok(map("token", store.newSession(u), "nouser", u.tel == null, "is_new_user", created ? 1 : 0,
        "wxinfo", info));
  }

  private Object resetPass(String tel, String code, String password) {
    Store.User u = store.userByTel(tel);
    if (u == null) return fail(500, "该手机号未注册");
    if (password.length() < 8) return fail(500, "密码必须8位及以上");
    if (!store.useCode(tel, code)) return fail(500, "验证码错误或已失效");
    u.password = password;
    return ok(map("tel", tel));
  }

  private Object updatePass(Store.User u, Req q) {
    String password = q.param("password");
    if (!password.equals(q.param("new_password"))) return fail(500, "两次密码不一致");
    if (password.length() < 8) return fail(500, "密码必须8位及以上");
    if (!u.password.isEmpty() && !u.password.equals(q.param("original_password"))) return fail(500, "原密码错误");
    u.password = password;
    return ok(map("haspw", 1));
  }

  /** The session named by the LOGINEDUSER parameter, else the one in the headers. */
  private String token(Req q) {
    String t = q.param("LOGINEDUSER");
    if (store.session(t) != null) return t;
    t = q.header("LOGINEDUSER");
    return store.session(t) != null ? t : q.header("token");
  }

  private Object loginOut(Req q) {
    String t = token(q);
    if (store.session(t) == null) return expired();
    store.sessions.remove(t);
    return ok(map("logout", true));
  }

  private Object delete(Req q) {
    Store.User u = store.session(token(q));
    if (u == null) return expired();
    store.removeUser(u);
    return ok(map("id", u.id));
  }

  private Object feedback(Store.User u, String type, String content) {
    if (content.trim().isEmpty()) return fail(500, "请输入反馈内容");
    Map<String, Object> f = map("id", store.nextId("F"), "userId", u.id, "type", type,
        "content", content, "createTime", Store.now());
    store.feedback.add(f);
    return ok(map("id", f.get("id")));
  }

  private Object qrcode(Store.User u, String type) {
    if (!u.paid()) return fail(500, "您还不是会员");
    String name = store.seed.support.getOrDefault("name", "");
    return ok(map("id", u.id, "name", name, "tel", store.seed.support.getOrDefault("tel", ""),
        "img_url", base + "/img/qr/" + type + "-" + u.id + ".png", "created", u.packageStart));
  }

  private Object userAddDel(Store.User u, String userId, String type) {
    if (!store.users.containsKey(userId)) return fail(500, "用户不存在");
    if ("1".equals(type)) {
      u.subUsers.remove(userId);
    } else {
      u.subUsers.add(userId);
    }
    return ok(map("subUserList", String.join(",", u.subUsers)));
  }

  private Object groupChat(Store.User u) {
    List<Object> list = new ArrayList<>();
    for (Store.Group g : store.groupsOf(u.id)) {
      Map<String, Object> v = views.group(g, u.id);
      list.add(map("createTime", g.createTime, "customerId", g.customerId, "groupName", g.name,
          "id", g.id, "message", v.get("msgText"), "msgText", v.get("msgText"),
          "message_time", v.get("lastTime"), "nickname", u.name, "skillsId", g.skillsId,
          "skillsId_dictText", g.name, "status", 1, "tel", g.contactsPhone, "type", 2,
          "packgeType", g.packageType, "isMention", v.get("isMention"), "packgeTypeName", g.packageName,
          "unread_num", v.get("unread_num"), "app_service_id", String.valueOf(u.packageId)));
    }
    return ok(map("list", list, "status", 1));
  }

  private Object version(String platform) {
    Store.Version v = store.seed.appVersion.get(platform);
    if (v == null) return fail(404, "暂无版本信息");
    return ok(map("version", v.version, "update_flag", v.update_flag, "descption", v.descption,
        "publish_url", base + "/files/apk/" + platform + "-" + v.version + ".apk"));
  }

  // ---- CRM gateway ----

  private static Map<String, Object> crmReply(String respCode, String message, Object data) {
    return map("isSuccess", true, "isAuthorized", true,
        "result", map("respCode", respCode, "message", message, "data", data));
  }

  private Object crm(Store.User u, String operation, String paramsJson) {
    JsonObject params = new JsonObject();
    try {
      JsonElement e = JsonParser.parseString(paramsJson);
      if (e.isJsonObject()) params = e.getAsJsonObject();
    } catch (RuntimeException ignored) {
      // an unreadable params string counts as no parameters
    }
    String op = operation.substring(operation.lastIndexOf('/') + 1);
    String customer = text(params, "CustomerId");
    if (u.crmCustomerId == null) return crmReply("0404", "未找到客户信息", null);
    if (!customer.isEmpty() && !customer.equals(u.crmCustomerId)) return crmReply("0403", "无权查看该客户的服务", null);
    List<Store.Service> mine = new ArrayList<>();
    for (Store.Service s : store.services.values()) if (u.crmCustomerId.equals(s.customerId)) mine.add(s);
    Store.Service s = null;
    for (Store.Service x : mine) if (x.id.equals(text(params, "ServiceId"))) s = x;
    int urgent = 0;
    for (Store.Service x : mine) if (x.urgent) urgent++;
    switch (op) {
      case "GetServiceInfoList": return serviceList(mine, params);
      case "CheckExpeditedServiceCountByCustomer":
        return crmReply("0000", "成功", map("serviceCount", urgent, "maxCount", u.expediteQuota));
      default: break;
    }
    if (!op.matches("ServiceDetails|ServiceUrging|UrgentService")) return crmReply("9999", "未知的操作", null);
    if (s == null) return crmReply("0404", "服务不存在", null);
    if (op.equals("ServiceDetails")) return crmReply("0000", "成功", views.serviceDetails(s));
    if (s.status > 1) return crmReply("1001", "该服务已完成", null);
    if (op.equals("ServiceUrging")) {
      if (s.reminded) return crmReply("1002", "该服务已催单", null);
      s.reminded = true;
      s.records.add(record(s, u.name, "催单", "客户催促处理进度"));
      return crmReply("0000", "催单成功", map("ServiceId", s.id));
    }
    if (s.urgent) return crmReply("1003", "该服务已加急", null);
    if (urgent >= u.expediteQuota) return crmReply("1004", "加急次数已达上限", null);
    s.urgent = true;
    if (s.status == 0) s.status = 1;
    s.progressUpdateTime = Store.now();
    s.records.add(record(s, u.name, "加急", "客户申请加急处理"));
    return crmReply("0000", "加急成功", map("ServiceId", s.id, "serviceCount", urgent + 1));
  }

  static Map<String, Object> record(Store.Service s, String person, String way, String details) {
    String now = Store.now();
    return map("communicationTime", now, "followUpPerson", person, "communicationWay", way,
        "id", s.id + "-" + (s.records.size() + 1), "communicateDetails", details, "creationTime", now);
  }

  /** ServiceNewStatus: 0 all, 1 in progress, 2 finished early, 3 finished on time, 4 overdue. */
  private Object serviceList(List<Store.Service> mine, JsonObject params) {
    int filter = number(params, "ServiceNewStatus", 0);
    int page = Math.max(1, number(params, "CurrentPage", 1));
    String search = text(params, "RequirementDescription");
    int[][] statuses = {{0, 1, 2, 3, 4, 5}, {0, 1}, {2}, {3, 4}, {5}};
    List<Store.Service> hits = new ArrayList<>();
    for (Store.Service s : mine) {
      boolean statusOk = false;
      for (int st : statuses[Math.max(0, Math.min(4, filter))]) statusOk |= st == s.status;
      if (statusOk && s.description.contains(search)) hits.add(s);
    }
    Collections.reverse(hits);
    List<Object> models = new ArrayList<>();
    for (int i = (page - 1) * 5; i < Math.min(hits.size(), page * 5); i++) models.add(views.outline(hits.get(i)));
    return crmReply("0000", "成功", map("models", models, "totalCount", hits.size(),
        "totalPages", (hits.size() + 4) / 5));
  }

  private static String text(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  private static int number(JsonObject o, String key, int fallback) {
    try {
      return Integer.parseInt(text(o, key).replaceAll("\\.0+$", ""));
    } catch (NumberFormatException e) {
      return fallback;
    }
  }
}

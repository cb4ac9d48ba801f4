// Stand-in for the app's backend serialisers: builds the JSON objects of the backend's records
// from the stand-in's state, with the field names of the app's beans (YFTUserInfoBean,
// QueryGroupBean, ChatGroupDetailBean, YdTalkSession, TalkHistoryBean, FileBean, AddGroupBean,
// SelectUserBean, ServiceOrderBean, OutlineOrder, ServiceDetails, TalkRecordsAcks).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {
  private final Store store;
  private final String base;

  Views(Store store, String base) {
    this.store = store;
    this.base = base;
  }

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  String fileUrl(Store.StoredFile f) {
    return base + "/files/" + f.urlName;
  }

  String groupAvatar(Store.Group g) {
    return base + "/img/group/" + g.id + ".png";
  }

  Map<String, Object> profile(Store.User u) {
    boolean paid = u.paid();
    return map(
        "id", Integer.parseInt(u.id), "name", u.name, "tel", u.tel, "phone", u.tel,
        "headimg", u.headimg, "email", u.email, "haspw", u.password.isEmpty() ? 0 : 1,
        "identity", 1, "im_identity", 1, "vip", paid ? 1 : 0, "vip_from_crm", 0, "renew_state", 0,
        "appServiceData", map(
            "app_service_name", paid ? u.packageName : "无",
            "app_service_id", paid ? u.packageId : 0,
            "app_service_start_time", paid ? u.packageStart : "",
            "app_service_end_time", paid ? u.packageEnd : "",
            "company", u.companyName == null ? "" : u.companyName,
            "im_route_state", 0, "user_major", 0),
        "crm_customer_id", u.crmCustomerId, "crm_contact_id", u.crmContactId,
        "crm_status", u.crmCustomerId == null ? 0 : 1,
        "current_agency_name", paid ? u.companyName : null,
        "has_bind_status", u.openid == null ? 0 : 1,
        "unqid", "u" + u.id, "credits", "0", "star_level", 0,
        "subUserList", String.join(",", u.subUsers), "subUserState", u.subUsers.isEmpty() ? 0 : 1,
        "userRole", map("material_role_status", 0, "roleId", paid ? 2 : 1, "roleName", paid ? "会员" : "普通用户"),
        "userinfo", map("accountState", 1, "my_order_service_state", 0, "sub_applyCount", 0));
  }

  Map<String, Object> talkSession(Store.Group g, String userId) {
    Store.Talk t = g.talks.get(userId);
    if (t == null || store.member(g, userId) == null) return null;
    return map("createTime", t.createTime, "id", t.id, "isDelete", 0, "isDisturb", t.isDisturb,
        "isRobot", 0, "isInSala", t.isInSala, "isTop", t.isTop, "receiverId", g.id, "talkType", 2,
        "updateTime", t.updateTime, "userId", userId);
  }

  /** A one-line summary of a message as the conversation list shows it. */
  static String summary(Store.Msg m) {
    if (m.revoked == 1) return m.sendName + "撤回了一条消息";
    if (m.file == null) return m.sendName + ":" + m.content;
    String[] kinds = {"[文件消息]", "[图片消息]", "[视频消息]", "[语音消息]", "[文件消息]"};
    return m.sendName + ":" + kinds[Math.max(0, Math.min(4, m.file.type))];
  }

  /** QueryGroupBean for one user. */
  Map<String, Object> group(Store.Group g, String userId) {
    Store.Msg last = g.msgs.isEmpty() ? null : g.msgs.get(g.msgs.size() - 1);
    Store.Talk t = g.talks.get(userId);
    return map(
        "address", "", "avatar", groupAvatar(g), "channel", 0,
        "contactsName", g.contactsName, "contactsPhone", g.contactsPhone, "createTime", g.createTime,
        "creatorId", "", "customerId", g.customerId, "customerName", g.customerName,
        "groupName", g.name, "id", g.id, "isDismiss", "0", "isMute", "0", "isOvert", "0",
        "lastTime", last == null ? g.createTime : last.createTime,
        "msgText", last == null ? "" : summary(last),
        "maxNum", g.maxNum, "profile", "", "skillsId", g.skillsId, "skillsId_dictText", g.name,
        "unread_num", String.valueOf(t == null ? 0 : t.unread), "type", 2,
        "packgeType", g.packageType, "packgeTypeName", g.packageName,
        "isMention", t != null && t.mention ? 1 : 0,
        "ydTalkSession", talkSession(g, userId),
        "updateTime", last == null ? g.createTime : last.createTime);
  }

  Map<String, Object> member(Store.Group g, Store.Member m) {
    Store.User u = store.users.get(m.userId);
    return map("avatar", u == null ? "" : u.headimg, "createTime", m.createTime, "groupId", g.id,
        "id", m.id, "isMute", 0, "isQuit", 0, "leader", m.leader,
        "nickname", u == null ? "" : u.name, "updateTime", m.createTime, "userId", m.userId);
  }

  /** ChatGroupDetailBean as seen by userId (who may not be a member). */
  Map<String, Object> detail(Store.Group g, String userId) {
    Map<String, Object> d = group(g, userId);
    Store.Member me = store.member(g, userId);
    List<Object> users = new ArrayList<>();
    List<Object> org = new ArrayList<>();
    List<Object> sell = new ArrayList<>();
    List<Object> access = new ArrayList<>();
    for (Store.Member m : g.members) {
      Map<String, Object> view = member(g, m);
      if ("user".equals(m.kind)) users.add(view);
      if ("org".equals(m.kind)) {
        org.add(view);
        access.add(map("avatar", view.get("avatar"), "id", m.userId, "name", view.get("nickname"),
            "realName", view.get("nickname"), "userName", view.get("nickname"), "skillsId", g.skillsId,
            "status", 1, "onlineStatus", store.users.containsKey(m.userId) ? 1 : 0, "agentSeat", m.id));
      }
      if ("sell".equals(m.kind)) sell.add(view);
    }
    d.put("groupUserCount", g.maxNum);
    d.put("leader", me == null ? 0 : me.leader);
    d.put("isCompany", me != null && me.leader > 0 ? 1 : 0);
    d.put("validTimeBegin", g.validBegin);
    d.put("validTime", g.validEnd);
    d.put("ydUsersList", users);
    d.put("ydOrganizationUsersList", org);
    d.put("ydSellUsersList", sell);
    d.put("ydAccessList", access);
    return d;
  }

  Map<String, Object> file(Store.StoredFile f) {
    return map("createTime", f.createTime, "drive", 1, "fileUrl", fileUrl(f), "id", f.id,
        "isDelete", 0, "originalName", f.name, "path", "/files/" + f.urlName, "recordId", f.recordId,
        "size", f.size, "source", 1, "suffix", f.suffix, "type", f.type, "duration", f.duration,
        "url", fileUrl(f), "userId", f.userId);
  }

  /** TalkHistoryBean; isRead tells the viewer's own messages read by others, others' read by them. */
  Map<String, Object> message(Store.Msg m, String viewer, boolean withQuote) {
    Store.Group g = store.groups.get(m.groupId);
    boolean read = m.userId.equals(viewer) ? !m.acks.isEmpty() : m.acks.contains(viewer);
    Map<String, Object> b = map(
        "agentServiceId", m.groupId, "calltype", 1, "channel", 0, "content", m.content,
        "createTime", m.createTime, "customerId", m.groupId,
        "file", m.file == null ? null : file(m.file),
        "groupAvatar", g == null ? "" : groupAvatar(g), "groupName", g == null ? "" : g.name,
        "id", m.id, "isAgentMes", m.agent ? 1 : 0, "isMark", 0, "isRead", read ? 1 : 0,
        "isRevoke", m.revoked, "msgType", m.msgType, "quoteId", m.quoteId,
        "receiverId", m.groupId, "recordId", m.clientId, "sendName", m.sendName,
        "skillId", g == null ? "" : g.skillsId, "talkType", 2, "updateTime", m.createTime,
        "uploadId", m.uploadId, "userAvatar", m.avatar, "userId", m.userId,
        "warnUsers", m.warnUsers, "isAck", m.isAck, "readCount", m.acks.size());
    Store.Msg quoted = withQuote ? store.findMsg(m.quoteId) : null;
    if (quoted != null) b.put("quoteRecords", message(quoted, viewer, false));
    return b;
  }

  /** EventTalkBean, the content of the socket's talk events. */
  Map<String, Object> event(Store.Msg m, String actorId) {
    Store.Group g = store.groups.get(m.groupId);
    return map("sender_id", actorId, "receiver_id", m.groupId, "record_id", m.id,
        "skill_id", g == null ? "" : g.skillsId, "customer_id", actorId, "call_type", "1",
        "talk_type", "2", "agent_id", "", "status", "1", "readCount", m.acks.size(),
        "data", message(m, null, true));
  }

  Map<String, Object> request(Store.Request r) {
    Store.User u = store.users.get(r.userId);
    return map("avatar", r.avatar, "createTime", r.createTime, "groupId", r.groupId, "id", r.id,
        "isMute", 0, "isQuit", 0, "isVerify", r.state == 0 ? 0 : 1, "verifyState", r.state,
        "leader", 0, "nickname", u == null ? "" : u.name, "updateTime", r.updateTime,
        "userId", r.userId, "verifyRemark", r.remark);
  }

  Map<String, Object> selectUser(Store.User u, String groupId) {
    return map("androidClientId", u.clientId, "avatar", u.headimg, "createTime", u.createTime,
        "customerId", u.customerId, "email", u.email, "gender", 0, "groupId", groupId, "id", u.id,
        "isRobot", 0, "mobile", u.tel, "nickname", u.name, "updateTime", u.createTime);
  }

  Map<String, Object> orderFile(Store.Order o, Store.StoredFile f, int businessType) {
    Map<String, Object> m = file(f);
    m.put("businessId", o.id);
    m.put("businessType", businessType);
    return m;
  }

  Map<String, Object> order(Store.Order o, boolean withProcess) {
    Store.Group g = store.groups.get(o.groupId);
    Store.User u = store.users.get(o.userId);
    List<Object> original = new ArrayList<>();
    List<Object> other = new ArrayList<>();
    List<Object> process = new ArrayList<>();
    for (Store.StoredFile f : o.original) original.add(orderFile(o, f, 1));
    for (Store.StoredFile f : o.other) other.add(orderFile(o, f, 2));
    for (Store.StoredFile f : o.process) process.add(orderFile(o, f, 3));
    Map<String, Object> m = map(
        "agentServiceId", o.groupId, "auditForm", 0, "auditTag", "", "completeTime", o.completeTime,
        "contactBy", u == null ? "" : u.name, "contactPhone", u == null ? "" : u.tel,
        "createBy", o.userId, "createTime", o.createTime, "customerId", g == null ? null : g.customerId,
        "enterBy", o.userId, "groupId", o.groupId, "id", o.id, "majorTag", "", "orderName", o.name,
        "packgeType", g == null ? 0 : g.packageType, "remark", "", "serviceAging", 0,
        "servicePersonnel", "", "serviceProgress", o.progress, "updateBy", o.userId,
        "updateTime", o.updateTime, "ydOriginalContractFilesList", original, "ydOtherFilesList", other);
    if (withProcess) m.put("ydProcessFilesList", process);
    return m;
  }

  /** OutlineOrder, one row of the CRM service list. */
  Map<String, Object> outline(Store.Service s) {
    Store.User u = store.users.get(s.userId);
    return map("id", s.id, "serviceId", s.id, "name", u == null ? "" : u.name,
        "mobile", u == null ? "" : u.tel, "lawyerManagerId", "L" + s.lawyer.hashCode(),
        "lawyerManagerName", s.lawyer, "inChargeOfLawyer", s.lawyer,
        "affiliatedEnterprise", u == null ? "" : u.companyName, "requirementDescription", s.description,
        "creationTime", s.creationTime, "progressUpdateTime", s.progressUpdateTime,
        "estimatedFinishTime", s.estimatedFinishTime, "requirementTag", s.tag,
        "requirementTagDesc", s.tag, "serviceNewStatus", String.valueOf(s.status),
        "type", 1, "status", s.status);
  }

  Map<String, Object> serviceDetails(Store.Service s) {
    List<Object> attachments = new ArrayList<>();
    for (Store.StoredFile f : s.attachments) {
      attachments.add(map("attachmentUrl", fileUrl(f), "attachmentRemark", f.name, "fileName", f.name));
    }
    return map("serviceDetail", map(
            "requirementTag", s.tag, "requirementTagDesc", s.tag, "requirementDescription", s.description,
            "serviceNewStatus", s.status, "progressUpdateTime", s.progressUpdateTime,
            "estimatedFinishTime", s.estimatedFinishTime, "serviceDeliveryTime", s.creationTime,
            "updateTime", s.progressUpdateTime, "CreationTime", s.creationTime,
            "lawyerManagerId", "L" + s.lawyer.hashCode(), "inChargeOfLawyer", s.lawyer,
            "isUrgent", s.urgent, "isReminde", s.reminded, "attachmentList", attachments),
        "communicateList", s.records);
  }
}

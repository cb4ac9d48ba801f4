// Stand-in for the app's backend IM push service: one WebSocket per user and group at
// /websocket/im/{userId}?userid=&username=&groupid=&groupname=&skillid=&skillname=. A socket
// opens only for a member of the group; it is greeted with "connect", answers the app's
// {"event":"imhearbeat"} with "heartbeat", and receives the group's events (event_talk,
// event_talk_revoke, event_talk_read_count, event_talk_join_group, event_agent_in_talk) as
// {"event": ..., "content": ...}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Im {
  private final Gson gson;
  private final Map<String, Set<WebSocket>> byGroup = new ConcurrentHashMap<>();

  Im(Gson gson) {
    this.gson = gson;
  }

  /** The upgrade for a member of the group named in the query, else a 403. */
  MockResponse upgrade(Store store, Req q) {
    String userId = q.path.substring("/websocket/im/".length());
    String groupId = q.query.getOrDefault("groupid", "");
    Store.Group g;
    synchronized (store) {
      g = store.groups.get(groupId);
      if (store.users.get(userId) == null || store.member(g, userId) == null) {
        return new MockResponse().setResponseCode(403).setBody("not a member of group " + groupId);
      }
    }
    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
      @Override
      public void onOpen(WebSocket ws, Response response) {
        byGroup.computeIfAbsent(groupId, k -> ConcurrentHashMap.newKeySet()).add(ws);
        Map<String, Object> hello = new LinkedHashMap<>();
        hello.put("ping_interval", 20);
        hello.put("ping_timeout", 60);
        ws.send(frame("connect", hello));
      }

      @Override
      public void onMessage(WebSocket ws, String text) {
        try {
          JsonObject o = JsonParser.parseString(text).getAsJsonObject();
          if (o.has("event") && "imhearbeat".equals(o.get("event").getAsString())) {
            ws.send(frame("heartbeat", "pong"));
          }
        } catch (RuntimeException ignored) {
          // frames that are not JSON objects are not answered
        }
      }

      @Override
      public void onClosing(WebSocket ws, int code, String reason) {
        drop(groupId, ws);
        ws.close(1000, null);
      }

      @Override
      public void onClosed(WebSocket ws, int code, String reason) {
        drop(groupId, ws);
      }

      @Override
      public void onFailure(WebSocket ws, Throwable t, Response response) {
        drop(groupId, ws);
      }
    });
  }

  void push(String groupId, String event, Object content) {
    String text = frame(event, content);
    for (WebSocket ws : sockets(groupId)) ws.send(text);
  }

  /** The server closes the group's sockets (the app reconnects). */
  void close(String groupId) {
    for (WebSocket ws : sockets(groupId)) {
      drop(groupId, ws);
      ws.close(1001, "closed by server");
    }
  }

  void closeAll() {
    for (String groupId : new ArrayList<>(byGroup.keySet())) close(groupId);
  }

  List<WebSocket> sockets(String groupId) {
    Set<WebSocket> set = byGroup.get(groupId);
    return set == null ? new ArrayList<>() : new ArrayList<>(set);
  }

  private void drop(String groupId, WebSocket ws) {
    Set<WebSocket> set = byGroup.get(groupId);
    if (set != null) set.remove(ws);
  }

  private String frame(String event, Object content) {
    Map<String, Object> f = new LinkedHashMap<>();
    f.put("event", event);
    f.put("content", content);
    return gson.toJson(f);
  }
}

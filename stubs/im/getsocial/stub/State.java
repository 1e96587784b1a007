// Stand-in for the backend, which cannot be had here: everything the backend remembers, kept in
// memory, with the helpers the handlers share (sessions, user lookup, paging, wire shapes).
package im.getsocial.stub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class State {

  // Entity types on the wire (EntityType).
  static final int APP = 1;
  static final int TOPIC = 2;
  static final int USER = 4;
  static final int ACTIVITY = 6;

  static final class Identity {
    String provider;
    String providerId;
    String accessToken;
  }

  static final class User {
    String id;
    String password;
    String displayName;
    String avatarUrl;
    String installDate;
    String installProvider;
    Map<String, String> publicProps = new LinkedHashMap<>();
    Map<String, String> privateProps = new LinkedHashMap<>();
    Map<String, String> internalPublicProps = new LinkedHashMap<>();
    Map<String, String> internalPrivateProps = new LinkedHashMap<>();
    List<Identity> identities = new ArrayList<>();
    Set<String> friends = new LinkedHashSet<>();
    /** Followed entities, as "type:id". */
    Set<String> follows = new LinkedHashSet<>();
    boolean pushEnabled = true;
    List<S> pushTargets = new ArrayList<>();
  }

  static final class Session {
    String id;
    String userId;
    String appId;
    long expiresAt;
    S superProperties;
  }

  static final class Topic {
    String id;
    Map<String, String> title = new LinkedHashMap<>();
    Map<String, String> description = new LinkedHashMap<>();
    String avatarUrl;
    long createdAt;
  }

  static final class Activity {
    String id;
    Map<Object, Object> content = new LinkedHashMap<>();
    Map<String, String> properties = new LinkedHashMap<>();
    String authorId;
    boolean byApp;
    long createdAt;
    int targetType;
    String targetId;
    boolean announcement;
    boolean deleted;
    List<String> tags = new ArrayList<>();
    /** userId -> that user's reactions, in the order given. */
    Map<String, Set<String>> reactions = new LinkedHashMap<>();
  }

  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Session> sessions = new LinkedHashMap<>();
  final Map<String, Topic> topics = new LinkedHashMap<>();
  final Map<String, Activity> activities = new LinkedHashMap<>();
  final List<S> reports = new ArrayList<>();
  final Map<String, S> analyticsEvents = new LinkedHashMap<>();
  final Map<String, Media> media = new LinkedHashMap<>();
  final AtomicLong ids = new AtomicLong(1000);
  long sessionTtlMillis = 24L * 3600 * 1000;
  /** Largest upload taken, as announced in the auth response. */
  static final long UPLOAD_LIMIT = 10485760L;
  /** The app's settings and the upload chunk sizes (UploadChunkSize), from the data file. */
  final Map<String, String> settings = new LinkedHashMap<>();
  S uploadChunkSizes;
  String baseUrl;

  static final class Media {
    final byte[] bytes;
    final String contentType;

    Media(byte[] bytes, String contentType) {
      this.bytes = bytes;
      this.contentType = contentType;
    }
  }

  String newId() {
    return String.valueOf(ids.incrementAndGet());
  }

  static long now() {
    return System.currentTimeMillis();
  }

  // ---- sessions and users ----

  /** The user of a live session; an unknown or expired session is refused with 202. */
  User user(String sessionId) throws Fail {
    Session s = sessionId == null ? null : sessions.get(sessionId);
    if (s == null || s.expiresAt < now()) {
      throw new Fail(Fail.SESSION_EXPIRED, "Session expired or unknown");
    }
    return users.get(s.userId);
  }

  Session session(String sessionId) throws Fail {
    user(sessionId);
    return sessions.get(sessionId);
  }

  /** A user by plain id or by "provider:providerUserId", else null. */
  User find(String idAsSent) {
    if (idAsSent == null) {
      return null;
    }
    User u = users.get(idAsSent);
    if (u != null) {
      return u;
    }
    int colon = idAsSent.indexOf(':');
    return colon < 0 ? null : byIdentity(idAsSent.substring(0, colon), idAsSent.substring(colon + 1));
  }

  User need(String idAsSent) throws Fail {
    User u = find(idAsSent);
    if (u == null) {
      throw new Fail(Fail.NOT_FOUND, "User not found: " + idAsSent);
    }
    return u;
  }

  User byIdentity(String provider, String providerId) {
    for (User u : users.values()) {
      for (Identity i : u.identities) {
        if (i.provider.equals(provider) && i.providerId.equals(providerId)) {
          return u;
        }
      }
    }
    return null;
  }

  // ---- wire shapes ----

  static S identity(Identity i, boolean withToken) {
    return S.of(1, i.provider, 2, i.providerId, 3, withToken ? i.accessToken : null);
  }

  static List<S> identities(User u, boolean withToken) {
    List<S> out = new ArrayList<>();
    for (Identity i : u.identities) {
      out.add(identity(i, withToken));
    }
    return out;
  }

  /** THPrivateUser: the caller's own user, with password and private properties. */
  static S privateUser(User u) {
    return S.of(1, u.id, 2, u.password, 3, u.displayName, 4, u.avatarUrl, 5, u.publicProps,
        6, u.privateProps, 7, u.internalPublicProps, 8, identities(u, false), 9, u.internalPrivateProps,
        10, u.installDate, 11, u.installProvider);
  }

  /**
   * THPublicUser, the public user: 1:id, 2:displayName, 3:avatarUrl, 4:map publicProperties,
   * 5:map internalPublicProperties, 6:list&lt;THIdentity&gt; identities (no tokens), 7:list friendIds.
   */
  static S publicUser(User u) {
    return S.of(1, u.id, 2, u.displayName, 3, u.avatarUrl, 4, u.publicProps, 5, u.internalPublicProps,
        6, identities(u, false), 7, new ArrayList<>(u.friends));
  }

  List<S> publicUsers(Collection<User> us) {
    List<S> out = new ArrayList<>();
    for (User u : us) {
      out.add(publicUser(u));
    }
    return out;
  }

  /** THCreator{1:isApp, 2:isVerified, 3:publicUser}. */
  S creator(User u) {
    return u == null ? S.of(1, true, 2, true) : S.of(1, false, 2, false, 3, publicUser(u));
  }

  static S entity(int type, String id) {
    return S.of(1, id, 2, type);
  }

  // ---- paging ----

  /** One page: the items from the cursor (an offset) on, at most limit of them, and the next cursor ("" = last page). */
  static final class Page<T> {
    final List<T> items;
    final String next;
    final int total;

    Page(List<T> items, String next, int total) {
      this.items = items;
      this.next = next;
      this.total = total;
    }
  }

  static <T> Page<T> page(List<T> all, S pagination) {
    int offset = 0;
    int limit = all.size();
    if (pagination != null) {
      String cursor = pagination.s(2);
      if (cursor != null && !cursor.isEmpty()) {
        offset = Integer.parseInt(cursor);
      }
      if (pagination.i(1) != null && pagination.i(1) >= 0) {
        limit = pagination.i(1);
      }
    }
    return page(all, offset, limit);
  }

  static <T> Page<T> page(List<T> all, int offset, int limit) {
    int from = Math.min(Math.max(offset, 0), all.size());
    int to = Math.min(from + Math.max(limit, 0), all.size());
    String next = to < all.size() && limit > 0 ? String.valueOf(to) : "";
    return new Page<>(new ArrayList<>(all.subList(from, to)), next, all.size());
  }

  // ---- follows (shared by users and communities) ----

  static String key(int type, String id) {
    return type + ":" + id;
  }

  List<User> followersOf(int type, String id) {
    List<User> out = new ArrayList<>();
    for (User u : users.values()) {
      if (u.follows.contains(key(type, id))) {
        out.add(u);
      }
    }
    return out;
  }
}

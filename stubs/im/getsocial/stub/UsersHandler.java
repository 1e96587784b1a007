// Stand-in for the backend, which cannot be had here: authentication, sessions, users, identities,
// friends, push settings, analytics events, receipts and latency reports.
package im.getsocial.stub;

import im.getsocial.stub.State.Identity;
import im.getsocial.stub.State.Session;
import im.getsocial.stub.State.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Registers, under call names in the given map, lambdas that answer the client's user calls from
 * the shared State. Authentication creates a user with a random password when no user id is sent,
 * otherwise checks the stored password, and then opens a session that expires after
 * st.sessionTtlMillis. Most other calls first pass the session id to st.user before reading or
 * changing users, identities, friends, push targets or analytics events. Friendship is kept
 * two-way: every add and remove changes both users' friend sets together. Request and response
 * fields are addressed by number in S objects.
 */
final class UsersHandler {
  private final State st;
  private final InvitesHandler invites;

  UsersHandler(State st, InvitesHandler invites, Map<String, StubServer.Call> m) {
    this.st = st;
    this.invites = invites;
    m.put("authenticateSdk", a -> authenticate(a.st(1)));
    m.put("authenticateSdkAllInOne", a -> {
      S req = a.st(1) == null ? new S() : a.st(1);
      S auth = authenticate(req.st(1));
      User u = st.user(auth.s(1));
      S appOpen = req.st(2) == null ? new S() : req.st(2);
      return S.of(1, auth, 2, invites.appOpen(u, appOpen), 3, invites.inviteProviders());
    });
    m.put("updateSession", a -> {
      st.session(a.s(1)).superProperties = a.st(2);
      return true;
    });
    m.put("updateUser", a -> updateUser(st.user(a.s(1)), a.st(2)));
    m.put("addIdentity", a -> addIdentity(st.user(a.s(1)), a.st(2)));
    m.put("removeIdentity", a -> removeIdentity(st.user(a.s(1)), a.st(2)));
    m.put("getPrivateUserByIdentity", a -> {
      st.user(a.s(1));
      return State.privateUser(owner(a.st(2)));
    });
    m.put("getUsers", a -> getUsers(a.st(1)));
    m.put("getUsersById", a -> {
      S r = a.st(1);
      st.user(r.s(1));
      Map<String, S> out = new LinkedHashMap<>();
      for (String id : r.<String>list(2)) {
        User u = st.find(id);
        if (u != null) {
          out.put(id, State.publicUser(u));
        }
      }
      return S.of(1, out);
    });
    m.put("addFriends", a -> {
      User me = st.user(a.st(1).s(1));
      for (User f : resolveAll(a.st(1).<String>list(2))) {
        befriend(me, f);
      }
      return S.of(1, me.friends.size());
    });
    m.put("removeFriends", a -> {
      User me = st.user(a.st(1).s(1));
      for (User f : resolveAll(a.st(1).<String>list(2))) {
        me.friends.remove(f.id);
        f.friends.remove(me.id);
      }
      return S.of(1, me.friends.size());
    });
    m.put("setFriends", a -> setFriends(st.user(a.s(1)), null, a.<String>list(2)));
    m.put("setFriendsByIdentity", a -> setFriends(st.user(a.s(1)), a.s(2), a.<String>list(3)));
    m.put("areFriends", a -> {
      User me = st.user(a.st(1).s(1));
      Map<String, Boolean> out = new LinkedHashMap<>();
      for (String id : a.st(1).<String>list(2)) {
        User u = st.find(id);
        out.put(id, u != null && me.friends.contains(u.id));
      }
      return S.of(1, out);
    });
    m.put("getFriendsV2", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      User whose = r.s(3) == null ? me : st.need(r.s(3));
      State.Page<User> p = State.page(friendsOf(whose), r.st(2));
      return S.of(1, st.publicUsers(p.items), 2, p.total, 3, p.next);
    });
    m.put("getSuggestedFriendsV2", a -> suggested(st.user(a.st(1).s(1)), a.st(1).st(2)));
    m.put("registerPushTarget", a -> {
      User me = st.user(a.s(1));
      S target = a.st(2);
      me.pushTargets.removeIf(t -> t.s(1) != null && t.s(1).equals(target.s(1)));
      me.pushTargets.add(target);
      return true;
    });
    m.put("setPushNotificationsEnabled", a -> {
      st.user(a.s(1)).pushEnabled = a.b(2);
      return true;
    });
    m.put("isPushNotificationsEnabled", a -> st.user(a.s(1)).pushEnabled);
    m.put("trackAnalyticsEvents", a -> {
      User me = st.user(a.s(1));
      for (S e : a.<S>list(3)) {
        String id = e.s(4) != null ? e.s(4) : UUID.randomUUID().toString();
        if (!st.analyticsEvents.containsKey(id)) {
          e.put(100, me.id);
          st.analyticsEvents.put(id, e);
        }
      }
      return true;
    });
    // Billing is unpaid here: no purchase is ever valid, so no receipt item comes back and the
    // checkpoint stays where the client had it.
    m.put("validateIAP", a -> {
      st.user(a.s(1));
      return S.of(1, new ArrayList<S>(), 2, a.s(4) == null ? "" : a.s(4));
    });
    m.put("trackLatency", a -> {
      st.user(a.st(1).s(1));
      return true;
    });
  }

  // ---- authentication ----

  /** THSdkAuthRequest{1:appId, 2:userId, 3:password, 4:sessionProperties, 5:appSignatureFingerprint} → THSdkAuthResponse. */
  private S authenticate(S r) throws Fail {
    if (r == null || r.s(1) == null || r.s(1).isEmpty()) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "appId is required");
    }
    boolean created = false;
    User u;
    if (r.s(2) == null || r.s(2).isEmpty()) {
      u = new User();
      u.id = st.newId();
      u.password = UUID.randomUUID().toString();
      u.displayName = "User " + u.id;
      u.installDate = String.valueOf(State.now() / 1000);
      st.users.put(u.id, u);
      created = true;
    } else {
      u = st.users.get(r.s(2));
      if (u == null) {
        throw new Fail(Fail.NOT_FOUND, "Unknown user " + r.s(2));
      }
      if (!u.password.equals(r.s(3))) {
        throw new Fail(Fail.INVALID_PASSWORD, "Wrong password");
      }
    }
    Session s = new Session();
    s.id = UUID.randomUUID().toString();
    s.userId = u.id;
    s.appId = r.s(1);
    s.superProperties = r.st(4);
    s.expiresAt = State.now() + st.sessionTtlMillis;
    st.sessions.put(s.id, s);
    String appName = s.superProperties != null && s.superProperties.s(101) != null ? s.superProperties.s(101) : s.appId;
    return S.of(1, s.id, 2, State.privateUser(u), 3, State.now() / 1000, 5, created,
        6, S.of(1, appName, 3, st.settings), 7, st.baseUrl + "/upload", 8, st.uploadChunkSizes, 9, State.UPLOAD_LIMIT);
  }

  // ---- the current user ----

  private S updateUser(User u, S p) {
    if (p.s(3) != null) {
      u.displayName = p.s(3);
    }
    if (p.s(4) != null) {
      u.avatarUrl = p.s(4);
    }
    merge(u.publicProps, p.get(5));
    merge(u.privateProps, p.get(6));
    merge(u.internalPublicProps, p.get(7));
    merge(u.internalPrivateProps, p.get(9));
    return State.privateUser(u);
  }

  /** Entries are set; an entry with an empty value removes the key. */
  @SuppressWarnings("unchecked")
  private static void merge(Map<String, String> into, Object changes) {
    if (changes instanceof Map) {
      for (Map.Entry<String, String> e : ((Map<String, String>) changes).entrySet()) {
        if (e.getValue() == null || e.getValue().isEmpty()) {
          into.remove(e.getKey());
        } else {
          into.put(e.getKey(), e.getValue());
        }
      }
    }
  }

  private S addIdentity(User u, S i) throws Fail {
    if (i == null || i.s(1) == null || i.s(2) == null) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "Identity needs provider and provider user id");
    }
    User owner = st.byIdentity(i.s(1), i.s(2));
    if (owner != null && owner != u) {
      throw new Fail(Fail.USER_CONFLICT, "Identity belongs to another user");
    }
    u.identities.removeIf(x -> x.provider.equals(i.s(1)));
    Identity id = new Identity();
    id.provider = i.s(1);
    id.providerId = i.s(2);
    id.accessToken = i.s(3);
    u.identities.add(id);
    return State.privateUser(u);
  }

  private S removeIdentity(User u, S i) throws Fail {
    String provider = i == null ? null : i.s(1);
    if (!u.identities.removeIf(x -> x.provider.equals(provider))) {
      throw new Fail(Fail.NOT_FOUND, "No identity of provider " + provider);
    }
    return State.privateUser(u);
  }

  /** The owner of an identity whose access token matches the one stored. */
  private User owner(S i) throws Fail {
    User u = i == null ? null : st.byIdentity(i.s(1), i.s(2));
    if (u == null) {
      throw new Fail(Fail.NOT_FOUND, "No user with this identity");
    }
    for (Identity x : u.identities) {
      if (x.provider.equals(i.s(1)) && x.accessToken != null && !x.accessToken.equals(i.s(3))) {
        throw new Fail(Fail.ILLEGAL_ARGUMENT, "Access token does not match");
      }
    }
    return u;
  }

  // ---- users ----

  /** GetUsersRequest{1:sessionId, 2:followedByUserId, 3:searchTerm, 4:pagination} → UsersResponse. */
  private S getUsers(S r) throws Fail {
    st.user(r.s(1));
    User followedBy = r.s(2) == null ? null : st.need(r.s(2));
    String term = r.s(3) == null ? "" : r.s(3).toLowerCase(Locale.ROOT);
    List<User> all = new ArrayList<>();
    for (User u : st.users.values()) {
      boolean named = u.displayName != null && u.displayName.toLowerCase(Locale.ROOT).contains(term);
      if ((term.isEmpty() || named) && (followedBy == null || followedBy.follows.contains(State.key(State.USER, u.id)))) {
        all.add(u);
      }
    }
    State.Page<User> p = State.page(all, r.st(4));
    return S.of(1, st.publicUsers(p.items), 2, p.total, 3, p.next);
  }

  private List<User> resolveAll(List<String> ids) throws Fail {
    List<User> out = new ArrayList<>();
    for (String id : ids) {
      out.add(st.need(id));
    }
    return out;
  }

  // ---- friends ----

  private static void befriend(User a, User b) {
    if (a != b) {
      a.friends.add(b.id);
      b.friends.add(a.id);
    }
  }

  private List<User> friendsOf(User u) {
    List<User> out = new ArrayList<>();
    for (String id : u.friends) {
      out.add(st.users.get(id));
    }
    return out;
  }

  /** Replaces the friend list; ids nobody has are passed over. Answers the new number of friends. */
  private Integer setFriends(User me, String provider, List<String> ids) {
    Set<User> wanted = new LinkedHashSet<>();
    for (String id : ids) {
      User u = provider == null ? st.find(id) : st.byIdentity(provider, id);
      if (u != null && u != me) {
        wanted.add(u);
      }
    }
    for (User old : friendsOf(me)) {
      if (!wanted.contains(old)) {
        me.friends.remove(old.id);
        old.friends.remove(me.id);
      }
    }
    for (User u : wanted) {
      befriend(me, u);
    }
    return me.friends.size();
  }

  /** Friends of friends that are neither me nor my friends, most common friends first. */
  private S suggested(User me, S pagination) {
    Map<User, Integer> mutual = new LinkedHashMap<>();
    for (User f : friendsOf(me)) {
      for (User ff : friendsOf(f)) {
        if (ff != me && !me.friends.contains(ff.id)) {
          mutual.merge(ff, 1, Integer::sum);
        }
      }
    }
    List<Map.Entry<User, Integer>> all = new ArrayList<>(mutual.entrySet());
    Collections.sort(all, (x, y) -> y.getValue() - x.getValue());
    State.Page<Map.Entry<User, Integer>> p = State.page(all, pagination);
    List<S> out = new ArrayList<>();
    for (Map.Entry<User, Integer> e : p.items) {
      out.add(S.of(1, State.publicUser(e.getKey()), 2, e.getValue()));
    }
    return S.of(1, out, 2, p.next);
  }
}

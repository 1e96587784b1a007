// Stand-in for the backend, which cannot be had here: invite tokens and links, referral matches on
// app open, referrers and referred users, notifications and promo codes.
package im.getsocial.stub;

import im.getsocial.stub.State.User;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InvitesHandler {
  private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
  private final SecureRandom random = new SecureRandom();
  private final State st;

  static final class Token {
    String token;
    String creatorId;
    String provider;
    Map<String, String> linkParams = new LinkedHashMap<>();
    Set<String> matchedBy = new LinkedHashSet<>();
  }

  static final class Referral {
    String referrerId;
    String referredId;
    String event;
    long date;
    Map<String, String> customData = new LinkedHashMap<>();
  }

  static final class Notification {
    String id;
    String recipientId;
    String senderId;
    String type;
    String status = "unread";
    int createdAt;
    S content;
  }

  final Map<String, Token> tokens = new LinkedHashMap<>();
  final List<Referral> referrals = new ArrayList<>();
  final List<Notification> notifications = new ArrayList<>();
  final Map<String, S> promoCodes = new LinkedHashMap<>();
  /** Invite channels from the data file: id, display name; and the default invite texts. */
  final List<String[]> channels = new ArrayList<>();
  final Map<String, String> inviteText = new LinkedHashMap<>();
  final Map<String, String> inviteSubject = new LinkedHashMap<>();
  /** Each app open received: "isNewInstall referrerData". */
  final List<String> appOpens = new ArrayList<>();

  InvitesHandler(State st, Map<String, StubServer.Call> m) {
    this.st = st;
    m.put("createInviteUrl", a -> {
      User me = st.user(a.s(1));
      S r = a.st(2) == null ? new S() : a.st(2);
      Token t = new Token();
      t.token = code(10);
      t.creatorId = me.id;
      t.provider = r.s(1);
      t.linkParams.putAll(r.<String, String>map(3));
      tokens.put(t.token, t);
      return S.of(1, st.baseUrl + "/invite/" + t.token, 2, t.token, 3, t.token);
    });
    m.put("processAppOpen", a -> appOpen(st.user(a.s(1)), a.st(2) == null ? new S() : a.st(2)));
    m.put("setReferrer", a -> {
      User me = st.user(a.s(1));
      User referrer = st.need(a.s(2));
      if (referrer == me) {
        throw new Fail(Fail.ILLEGAL_ARGUMENT, "A user can not refer themselves");
      }
      refer(referrer, me, a.s(3), a.<String, String>map(4));
      return true;
    });
    m.put("getReferredUsersV2", a -> referralUsers(st.user(a.s(1)), a.s(2), a.i(3), a.i(4), true));
    m.put("getReferrerUsers", a -> referralUsers(st.user(a.s(1)), a.s(2), a.i(3), a.i(4), false));
    m.put("sendNotification", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      send(me, r);
      return new S();
    });
    m.put("getNotifications", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      List<Notification> all = new ArrayList<>();
      for (int i = notifications.size() - 1; i >= 0; i--) {
        Notification n = notifications.get(i);
        String action = n.content.st(7) == null ? null : n.content.st(7).s(1);
        if (n.recipientId.equals(me.id) && accepts(r.list(2), n.type) && accepts(r.list(3), n.status) && accepts(r.list(4), action)) {
          all.add(n);
        }
      }
      State.Page<Notification> p = State.page(all, r.st(5));
      List<S> out = new ArrayList<>();
      Map<String, S> authors = new LinkedHashMap<>();
      for (Notification n : p.items) {
        User sender = st.users.get(n.senderId);
        out.add(S.of(1, n.id, 2, n.content.st(9), 3, n.createdAt, 4, n.content.s(3), 5, n.content.s(4),
            6, st.creator(sender), 7, n.content.st(7), 8, n.type, 9, n.status, 10, n.content.list(8)));
        if (sender != null) {
          authors.put(sender.id, State.publicUser(sender));
        }
      }
      return S.of(1, out, 2, p.total, 3, p.next, 4, authors);
    });
    m.put("setNotificationsStatus", a -> {
      User me = st.user(a.s(1));
      S params = a.st(2) == null ? new S() : a.st(2);
      List<String> ids = params.list(1);
      for (Notification n : notifications) {
        if (n.recipientId.equals(me.id) && ids.contains(n.id) && params.s(4) != null) {
          n.status = params.s(4);
        }
      }
      return true;
    });
    m.put("createPromoCode", a -> S.of(1, createPromoCode(st.user(a.st(1).s(1)), st.session(a.st(1).s(1)).appId, a.st(1).st(2))));
    m.put("getPromoCodeV2", a -> {
      st.user(a.st(1).s(1));
      return S.of(1, promo(promoCode(a.st(1).s(2))));
    });
    m.put("claimPromoCodeV2", a -> S.of(1, claim(st.user(a.st(1).s(1)), promoCode(a.st(1).s(2)))));
  }

  private String code(int length) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < length; i++) {
      b.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
    }
    return b.toString();
  }

  private static boolean accepts(List<String> filter, String value) {
    return filter.isEmpty() || filter.contains(value);
  }

  // ---- invites and referrals ----

  /** InviteProviders{1: default THInviteContent, 2: list of THInviteProvider{1:id, 2:name, 4:enabled, 5:displayOrder}}. */
  S inviteProviders() {
    List<S> providers = new ArrayList<>();
    for (int i = 0; i < channels.size(); i++) {
      Map<String, String> name = new LinkedHashMap<>();
      name.put("en", channels.get(i)[1]);
      providers.add(S.of(1, channels.get(i)[0], 2, name, 4, true, 5, i));
    }
    return S.of(1, S.of(2, inviteSubject, 3, inviteText), 2, providers);
  }

  /**
   * ProcessAppOpenRequest{1:fingerprint, 4:isNewInstall, 6:referrerData map<source, map<param, value>>,
   * 7:deviceInfo} → THTokenInfo. A known token found in any referrer value is a match: the creator is
   * the referrer and, the first time this user matches it, a referral is recorded. No match gives an
   * empty struct.
   */
  S appOpen(User me, S r) {
    appOpens.add(r.b(4) + " " + r.map(6));
    Map<String, String> original = new LinkedHashMap<>();
    List<String> values = new ArrayList<>();
    for (Map.Entry<Object, Object> source : r.map(6).entrySet()) {
      if (source.getValue() instanceof Map) {
        for (Map.Entry<?, ?> p : ((Map<?, ?>) source.getValue()).entrySet()) {
          values.add(String.valueOf(p.getValue()));
          original.put(source.getKey() + "." + p.getKey(), String.valueOf(p.getValue()));
        }
      }
    }
    for (Token t : tokens.values()) {
      for (String v : values) {
        if (v.contains(t.token)) {
          boolean first = t.matchedBy.add(me.id);
          User creator = st.users.get(t.creatorId);
          if (first && creator != null && creator != me) {
            refer(creator, me, r.b(4) ? "app_install" : "app_open", t.linkParams);
          }
          return S.of(1, t.creatorId, 2, t.token, 3, t.provider, 4, first, 5, t.linkParams,
              6, new LinkedHashMap<String, String>(), 7, v.endsWith(t.token) || v.contains(t.token + "?") || v.contains(t.token + "&"),
              8, original);
        }
      }
    }
    return new S();
  }

  private void refer(User referrer, User referred, String event, Map<String, String> data) {
    Referral x = new Referral();
    x.referrerId = referrer.id;
    x.referredId = referred.id;
    x.event = event == null ? "" : event;
    x.date = State.now() / 1000;
    x.customData.putAll(data);
    referrals.add(x);
  }

  /** Offset/limit paging over THReferralUser{1:user, 2:eventDate (epoch seconds), 3:event, 4:customData}. */
  private List<S> referralUsers(User me, String event, Integer offset, Integer limit, boolean referred) {
    List<S> all = new ArrayList<>();
    for (Referral x : referrals) {
      boolean mine = referred ? x.referrerId.equals(me.id) : x.referredId.equals(me.id);
      if (mine && (event == null || event.isEmpty() || event.equals(x.event))) {
        User other = st.users.get(referred ? x.referredId : x.referrerId);
        all.add(S.of(1, State.publicUser(other), 2, String.valueOf(x.date), 3, x.event, 4, x.customData));
      }
    }
    return State.page(all, offset == null ? 0 : offset, limit == null ? all.size() : limit).items;
  }

  // ---- notifications ----

  /**
   * SendNotificationRequest{1:sessionId, 2:recipients, 3:text, 4:title, 5:templateName, 6:templateData,
   * 7:action, 8:actionButtons, 9:media, 10:badge}. A recipient is a user id (plain or "provider:id") or
   * one of the placeholders "friends", "referrer", "referred_users", "followers"; one notification is
   * made for each user found. "[key]" in text and title takes templateData's value.
   */
  private void send(User me, S r) throws Fail {
    String text = r.s(3) != null ? r.s(3) : r.s(5);
    if (text == null || text.isEmpty()) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "A notification needs a text or a template");
    }
    Set<User> to = new LinkedHashSet<>();
    for (String id : r.<String>list(2)) {
      switch (id) {
        case "friends":
          for (String f : me.friends) {
            to.add(st.users.get(f));
          }
          break;
        case "followers":
          to.addAll(st.followersOf(State.USER, me.id));
          break;
        case "referrer":
        case "referred_users":
          for (Referral x : referrals) {
            String other = "referrer".equals(id)
                ? (x.referredId.equals(me.id) ? x.referrerId : null)
                : (x.referrerId.equals(me.id) ? x.referredId : null);
            if (other != null) {
              to.add(st.users.get(other));
            }
          }
          break;
        default:
          User u = st.find(id);
          if (u != null) {
            to.add(u);
          }
      }
    }
    S content = new S();
    content.putAll(r);
    content.put(3, fill(text, r.map(6)));
    content.with(4, r.s(4) == null ? null : fill(r.s(4), r.map(6)));
    for (User u : to) {
      Notification n = new Notification();
      n.id = st.newId();
      n.recipientId = u.id;
      n.senderId = me.id;
      n.type = "custom";
      n.createdAt = (int) (State.now() / 1000);
      n.content = content;
      notifications.add(n);
    }
  }

  private static String fill(String text, Map<String, String> data) {
    for (Map.Entry<String, String> e : data.entrySet()) {
      text = text.replace("[" + e.getKey() + "]", e.getValue());
    }
    return text;
  }

  // ---- promo codes ----

  /**
   * PromoCodeData{1:id, 2:appId, 3:creator, 4:code, 5:properties, 6:maxClaims (0 = no limit), 7:numClaims,
   * 8:validFrom, 9:validUntil (seconds; 0 or none = open), 10:createdAt, 11:makeFriends, 12:makeReferrer,
   * 13:enabled, 14:claimable}. The server keeps 100: creator's user id.
   */
  private S createPromoCode(User me, String appId, S req) throws Fail {
    S p = req == null ? new S() : req;
    String c = p.s(4) == null || p.s(4).isEmpty() ? code(8) : p.s(4);
    if (promoCodes.containsKey(c)) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "Promo code already exists: " + c);
    }
    Long from = p.l(8);
    Long until = p.l(9);
    if (from != null && until != null && until > 0 && until < from) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "validUntil is before validFrom");
    }
    S code = S.of(1, st.newId(), 2, appId, 4, c, 5, p.map(5), 6, p.i(6) == null ? 0 : p.i(6), 7, 0,
        8, from == null ? State.now() / 1000 : from, 9, until, 10, State.now() / 1000,
        11, p.b(11), 12, p.b(12), 13, true, 100, me.id);
    promoCodes.put(c, code);
    return promo(code);
  }

  private S promoCode(String code) throws Fail {
    S p = code == null ? null : promoCodes.get(code);
    if (p == null) {
      throw new Fail(Fail.NOT_FOUND, "Promo code not found: " + code);
    }
    return p;
  }

  private static boolean claimable(S p) {
    long now = State.now() / 1000;
    boolean started = p.l(8) == null || p.l(8) <= now;
    boolean notEnded = p.l(9) == null || p.l(9) == 0 || now < p.l(9);
    boolean left = p.i(6) == 0 || p.i(7) < p.i(6);
    return p.b(13) && started && notEnded && left;
  }

  /** The code as the client sees it: with its creator and whether it can be claimed now. */
  private S promo(S p) {
    S out = new S();
    out.putAll(p);
    out.remove(100);
    out.put(3, st.creator(st.users.get(p.s(100))));
    out.put(14, claimable(p));
    return out;
  }

  private S claim(User me, S p) throws Fail {
    if (!claimable(p)) {
      throw new Fail(Fail.ACTION_DENIED, "Promo code can not be claimed");
    }
    p.put(7, p.i(7) + 1);
    User creator = st.users.get(p.s(100));
    if (creator != null && creator != me) {
      if (p.b(11)) {
        creator.friends.add(me.id);
        me.friends.add(creator.id);
      }
      if (p.b(12)) {
        refer(creator, me, "promo_code", Collections.<String, String>emptyMap());
      }
    }
    return promo(p);
  }
}

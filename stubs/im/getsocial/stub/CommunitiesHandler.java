// Stand-in for the backend, which cannot be had here: topics, follows and followers, activities
// with comments, mentions and tags, reactions, reports, deletions and announcements.
package im.getsocial.stub;

import im.getsocial.stub.State.Activity;
import im.getsocial.stub.State.Topic;
import im.getsocial.stub.State.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommunitiesHandler {
  private static final Pattern TAG = Pattern.compile("#(\\w+)");
  private static final Pattern MENTION = Pattern.compile("@([\\w:.\\-]+)");
  /** Mention types on the wire (THMention.type): a user, or the app itself ("@app"). */
  static final int MENTION_USER = 0;
  static final int MENTION_APP = 1;

  private final State st;

  CommunitiesHandler(State st, Map<String, StubServer.Call> m) {
    this.st = st;
    m.put("getTopics", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      User followedBy = r.s(3) == null ? null : st.need(r.s(3));
      String term = r.s(2) == null ? "" : r.s(2).toLowerCase(Locale.ROOT);
      List<Topic> all = new ArrayList<>();
      for (Topic t : st.topics.values()) {
        boolean found = term.isEmpty() || t.id.toLowerCase(Locale.ROOT).contains(term) || matches(t.title, term);
        if (found && (followedBy == null || followedBy.follows.contains(State.key(State.TOPIC, t.id)))) {
          all.add(t);
        }
      }
      State.Page<Topic> p = State.page(all, r.st(4));
      List<S> out = new ArrayList<>();
      for (Topic t : p.items) {
        out.add(sgTopic(t, me));
      }
      return S.of(1, out, 2, p.total, 3, p.next);
    });
    m.put("getTopic", a -> {
      User me = st.user(a.st(1).s(1));
      return S.of(1, sgTopic(topic(a.st(1).s(2)), me));
    });
    m.put("followEntities", a -> follow(a.st(1), true));
    m.put("unfollowEntities", a -> follow(a.st(1), false));
    m.put("isFollowing", a -> {
      S r = a.st(1);
      st.user(r.s(1));
      User follower = st.need(r.s(2));
      int type = r.i(3) == null ? State.USER : r.i(3);
      Map<String, Boolean> out = new LinkedHashMap<>();
      for (String id : r.<String>list(4)) {
        String real = realId(type, id);
        out.put(id, real != null && follower.follows.contains(State.key(type, real)));
      }
      return S.of(1, out);
    });
    m.put("getEntityFollowers", a -> {
      S r = a.st(1);
      st.user(r.s(1));
      S e = r.st(2) == null ? new S() : r.st(2);
      int type = e.i(2) == null ? 0 : e.i(2);
      String real = realId(type, e.s(1));
      if (real == null) {
        throw new Fail(Fail.NOT_FOUND, "Unknown entity " + e.s(1));
      }
      State.Page<User> p = State.page(st.followersOf(type, real), r.st(3));
      return S.of(1, st.publicUsers(p.items), 2, p.total, 3, p.next);
    });
    m.put("createActivity", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      S target = r.st(4) == null ? State.entity(State.USER, me.id) : r.st(4);
      Activity act = new Activity();
      act.id = st.newId();
      act.authorId = me.id;
      act.createdAt = State.now() / 1000;
      act.targetType = target.i(2) == null ? State.USER : target.i(2);
      act.targetId = realId(act.targetType, target.s(1));
      if (act.targetId == null || act.targetType == State.ACTIVITY && activity(act.targetId) == null) {
        throw new Fail(Fail.NOT_FOUND, "Unknown target " + target.s(1));
      }
      setContent(act, r.map(2), r.map(3));
      st.activities.put(act.id, act);
      return S.of(1, afActivity(act, me));
    });
    m.put("updateActivity", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      Activity act = needActivity(r.s(4));
      if (!me.id.equals(act.authorId)) {
        throw new Fail(Fail.ACTION_DENIED, "Only the author may update an activity");
      }
      setContent(act, r.map(2), r.map(3));
      return S.of(1, afActivity(act, me));
    });
    m.put("deleteActivities", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      List<Activity> doomed = new ArrayList<>();
      for (String id : r.<String>list(2)) {
        Activity act = needActivity(id);
        if (!me.id.equals(act.authorId)) {
          throw new Fail(Fail.ACTION_DENIED, "Only the author may remove activity " + id);
        }
        doomed.add(act);
      }
      for (Activity act : doomed) {
        act.deleted = true;
      }
      return new S();
    });
    m.put("getActivityByID", a -> {
      User me = st.user(a.st(1).s(1));
      return S.of(1, afActivity(needActivity(a.st(1).s(2)), me));
    });
    m.put("getActivitiesV2", a -> getActivities(a.st(1)));
    // GetAnnouncementsRequest{1:sessionId, 3:target}: a target's own announcements; the timeline's
    // (a target of type 0, unknown) are the app-wide ones and those of the topics I follow.
    m.put("getAnnouncements", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      S target = r.st(3);
      boolean timeline = target != null && (target.i(2) == null || target.i(2) == 0);
      List<Activity> all = new ArrayList<>();
      for (Activity act : newestFirst()) {
        boolean followed = act.targetType == State.TOPIC && me.follows.contains(State.key(State.TOPIC, act.targetId));
        if (act.announcement && (target == null || sameTarget(act, target)
            || timeline && (act.targetType == State.APP || followed))) {
          all.add(act);
        }
      }
      List<S> data = new ArrayList<>();
      for (Activity act : all) {
        data.add(S.of(1, afActivity(act, me)));
      }
      return S.of(1, data, 2, entityDetails(all, me), 3, authors(all), 4, "");
    });
    m.put("createReaction", a -> react(a.st(1), 3, 2, true));
    m.put("deleteReaction", a -> react(a.st(1), 2, 3, false));
    m.put("getReactions", a -> {
      S r = a.st(1);
      st.user(r.s(1));
      Activity act = needActivity(r.st(2) == null ? null : r.st(2).s(1));
      String only = r.s(3);
      List<S> all = new ArrayList<>();
      for (Map.Entry<String, Set<String>> e : act.reactions.entrySet()) {
        List<String> rs = new ArrayList<>();
        for (String x : e.getValue()) {
          if (only == null || only.isEmpty() || only.equals(x)) {
            rs.add(x);
          }
        }
        if (!rs.isEmpty()) {
          all.add(S.of(1, st.creator(st.users.get(e.getKey())), 2, rs));
        }
      }
      State.Page<S> p = State.page(all, r.st(4));
      return S.of(1, p.items, 2, p.next);
    });
    m.put("reportEntityV2", a -> {
      S r = a.st(1);
      User me = st.user(r.s(1));
      S e = r.st(4) == null ? new S() : r.st(4);
      if (realId(e.i(2) == null ? 0 : e.i(2), e.s(1)) == null) {
        throw new Fail(Fail.NOT_FOUND, "Unknown entity " + e.s(1));
      }
      st.reports.add(S.of(1, me.id, 2, r.i(2), 3, r.s(3), 4, e));
      return new S();
    });
    m.put("findTagsV2", a -> {
      S r = a.st(1);
      st.user(r.s(1));
      String term = r.s(2) == null ? "" : r.s(2).toLowerCase(Locale.ROOT);
      if (term.startsWith("#")) {
        term = term.substring(1);
      }
      Map<String, Integer> counts = new LinkedHashMap<>();
      for (Activity act : newestFirst()) {
        if (r.st(4) == null || sameTarget(act, r.st(4))) {
          for (String tag : act.tags) {
            if (tag.toLowerCase(Locale.ROOT).startsWith(term)) {
              counts.merge(tag, 1, Integer::sum);
            }
          }
        }
      }
      List<String> tags = new ArrayList<>(counts.keySet());
      Collections.sort(tags, (x, y) -> counts.get(y) - counts.get(x));
      return S.of(1, tags, 2, "");
    });
  }

  // ---- topics and follows ----

  private static boolean matches(Map<String, String> texts, String term) {
    for (String t : texts.values()) {
      if (t.toLowerCase(Locale.ROOT).contains(term)) {
        return true;
      }
    }
    return false;
  }

  private Topic topic(String id) throws Fail {
    Topic t = id == null ? null : st.topics.get(id);
    if (t == null) {
      throw new Fail(Fail.NOT_FOUND, "Unknown topic " + id);
    }
    return t;
  }

  /** SGTopic with SGSettings{2: allowedActions {0 post: true, 1 interact: true}, 4: discoverable}. */
  private S sgTopic(Topic t, User me) {
    Map<Integer, Boolean> allowed = new LinkedHashMap<>();
    allowed.put(0, true);
    allowed.put(1, true);
    List<User> followers = st.followersOf(State.TOPIC, t.id);
    return S.of(1, t.id, 2, t.title, 3, t.description, 4, t.avatarUrl, 5, t.createdAt, 7, t.createdAt,
        8, S.of(1, new LinkedHashMap<Integer, Integer>(), 2, allowed, 3, new LinkedHashMap<String, String>(), 4, true),
        9, followers.size(), 10, followers.contains(me));
  }

  /** The stored id of an entity sent as (type, id), or null when there is none. */
  private String realId(int type, String id) {
    if (id == null) {
      return null;
    }
    switch (type) {
      case State.TOPIC: return st.topics.containsKey(id) ? id : null;
      case State.USER: {
        User u = st.find(id);
        return u == null ? null : u.id;
      }
      case State.ACTIVITY: return activity(id) == null ? null : id;
      default: return id;
    }
  }

  /** Follow or unfollow; answers the caller's total number of follows of that type afterwards. */
  private S follow(S r, boolean on) throws Fail {
    User me = st.user(r.s(1));
    int type = r.i(2) == null ? State.USER : r.i(2);
    List<String> keys = new ArrayList<>();
    for (String id : r.<String>list(3)) {
      String real = realId(type, id);
      if (real == null) {
        throw new Fail(Fail.NOT_FOUND, "Unknown entity " + id);
      }
      keys.add(State.key(type, real));
    }
    for (String k : keys) {
      if (on) {
        me.follows.add(k);
      } else {
        me.follows.remove(k);
      }
    }
    int total = 0;
    for (String k : me.follows) {
      if (k.startsWith(type + ":")) {
        total++;
      }
    }
    return S.of(1, total);
  }

  // ---- activities ----

  Activity activity(String id) {
    Activity a = id == null ? null : st.activities.get(id);
    return a == null || a.deleted ? null : a;
  }

  private Activity needActivity(String id) throws Fail {
    Activity a = activity(id);
    if (a == null) {
      throw new Fail(Fail.NOT_FOUND, "Activity not found: " + id);
    }
    return a;
  }

  /** The text of an ActivityContentModel: its field 1, else its first string field. */
  static String text(Object content) {
    if (!(content instanceof S)) {
      return null;
    }
    S c = (S) content;
    if (c.s(1) != null) {
      return c.s(1);
    }
    for (Object v : c.values()) {
      if (v instanceof String) {
        return (String) v;
      }
    }
    return null;
  }

  /** Stores the content as sent and takes the tags (#tag) and mentions (@userId, @app) from its texts. */
  void setContent(Activity act, Map<Object, Object> content, Map<String, String> properties) {
    act.content = new LinkedHashMap<>(content);
    act.properties = new LinkedHashMap<>(properties);
    Set<String> tags = new LinkedHashSet<>();
    for (Object c : content.values()) {
      String text = text(c);
      if (text != null) {
        Matcher m = TAG.matcher(text);
        while (m.find()) {
          tags.add(m.group(1));
        }
      }
    }
    act.tags = new ArrayList<>(tags);
  }

  /** THMention{1:start, 2:end, 3:userId, 4:type} for each @name in the text that names a user or the app. */
  private List<S> mentions(String text) {
    List<S> out = new ArrayList<>();
    if (text == null) {
      return out;
    }
    Matcher m = MENTION.matcher(text);
    while (m.find()) {
      String name = m.group(1);
      if ("app".equals(name)) {
        out.add(S.of(1, m.start(), 2, m.end(), 3, "app", 4, MENTION_APP));
      } else {
        User u = st.find(name);
        if (u != null) {
          out.add(S.of(1, m.start(), 2, m.end(), 3, u.id, 4, MENTION_USER));
        }
      }
    }
    return out;
  }

  private List<Activity> newestFirst() {
    List<Activity> all = new ArrayList<>();
    for (Activity a : st.activities.values()) {
      if (!a.deleted) {
        all.add(a);
      }
    }
    Collections.reverse(all);
    return all;
  }

  private static boolean sameTarget(Activity a, S e) {
    return e.i(2) != null && e.i(2) == a.targetType && a.targetId.equals(e.s(1));
  }

  /** GetActivitiesV2Request{1:sessionId, 2:pagination, 3:target, 4:author, 5:tags}. */
  private S getActivities(S r) throws Fail {
    User me = st.user(r.s(1));
    S target = r.st(3);
    User author = r.s(4) == null ? null : st.need(r.s(4));
    List<Activity> all = new ArrayList<>();
    for (Activity a : newestFirst()) {
      if (a.announcement || author != null && !author.id.equals(a.authorId) || !hasTags(a, r.<String>list(5))) {
        continue;
      }
      if (target == null ? a.targetType != State.ACTIVITY : inFeed(a, target, me)) {
        all.add(a);
      }
    }
    State.Page<Activity> p = State.page(all, r.st(2));
    List<S> data = new ArrayList<>();
    for (Activity a : p.items) {
      data.add(afActivity(a, me));
    }
    return S.of(1, data, 2, entityDetails(p.items, me), 3, authors(p.items), 4, p.next);
  }

  private static boolean hasTags(Activity a, List<String> wanted) {
    for (String w : wanted) {
      boolean found = false;
      for (String t : a.tags) {
        found |= t.equalsIgnoreCase(w.startsWith("#") ? w.substring(1) : w);
      }
      if (!found) {
        return false;
      }
    }
    return true;
  }

  /**
   * A target of a known type matches the activities posted to it (for an activity: its comments),
   * a topic target with no id those of every topic; any other type, e.g. the timeline, matches the
   * posts to my wall, my friends' and followed users' walls, and followed topics.
   */
  private boolean inFeed(Activity a, S target, User me) {
    int type = target.i(2) == null ? 0 : target.i(2);
    if (type == State.TOPIC && (target.s(1) == null || target.s(1).isEmpty())) {
      return a.targetType == State.TOPIC;
    }
    if (type == State.TOPIC || type == State.ACTIVITY || type == State.USER) {
      return a.targetType == type && a.targetId.equals(realId(type, target.s(1)));
    }
    if (a.targetType == State.USER) {
      return a.targetId.equals(me.id) || me.friends.contains(a.targetId) || me.follows.contains(State.key(State.USER, a.targetId));
    }
    return a.targetType == State.TOPIC && me.follows.contains(State.key(State.TOPIC, a.targetId));
  }

  /** AFActivity with its reactions as seen by me and its source entity. */
  S afActivity(Activity a, User me) {
    int comments = 0;
    Set<String> commenters = new LinkedHashSet<>();
    for (Activity c : st.activities.values()) {
      if (!c.deleted && c.targetType == State.ACTIVITY && c.targetId.equals(a.id)) {
        comments++;
        commenters.add(c.authorId);
      }
    }
    Map<String, Integer> counts = new LinkedHashMap<>();
    List<S> reactors = new ArrayList<>();
    for (Map.Entry<String, Set<String>> e : a.reactions.entrySet()) {
      for (String x : e.getValue()) {
        counts.merge(x, 1, Integer::sum);
      }
      if (!e.getValue().isEmpty()) {
        reactors.add(S.of(1, st.creator(st.users.get(e.getKey())), 2, new ArrayList<>(e.getValue())));
      }
    }
    List<User> commenterUsers = new ArrayList<>();
    for (String id : commenters) {
      commenterUsers.add(st.users.get(id));
    }
    Set<String> mine = a.reactions.get(me.id);
    S reactions = S.of(1, comments, 2, st.publicUsers(commenterUsers), 3, counts, 4, reactors,
        5, mine == null ? new ArrayList<String>() : new ArrayList<>(mine), 6, 0);
    Map<Object, Object> mentions = new LinkedHashMap<>();
    for (Map.Entry<Object, Object> e : a.content.entrySet()) {
      mentions.put(e.getKey(), mentions(text(e.getValue())));
    }
    return S.of(1, a.id, 2, a.content, 4, reactions, 6, a.properties,
        7, st.creator(a.byApp ? null : st.users.get(a.authorId)), 8, a.createdAt, 9, a.announcement,
        10, mentions, 11, entityReference(a.targetType, a.targetId, me));
  }

  /** EntityReference{1:entity, 2:title, 3:avatarUrl, 4:followersCount, 5:isFollower, 6:allowedActions}. */
  private S entityReference(int type, String id, User me) {
    Map<String, String> title = new LinkedHashMap<>();
    String avatar = null;
    if (type == State.TOPIC && st.topics.containsKey(id)) {
      title.putAll(st.topics.get(id).title);
      avatar = st.topics.get(id).avatarUrl;
    } else if (type == State.USER && st.users.containsKey(id)) {
      title.put("en", st.users.get(id).displayName);
      avatar = st.users.get(id).avatarUrl;
    }
    Map<Integer, Boolean> allowed = new LinkedHashMap<>();
    allowed.put(0, true);
    allowed.put(1, true);
    List<User> followers = st.followersOf(type, id);
    return S.of(1, State.entity(type, id), 2, title, 3, avatar, 4, followers.size(), 5, followers.contains(me), 6, allowed);
  }

  private List<S> entityDetails(List<Activity> acts, User me) {
    Map<String, S> out = new LinkedHashMap<>();
    for (Activity a : acts) {
      out.computeIfAbsent(State.key(a.targetType, a.targetId), k -> entityReference(a.targetType, a.targetId, me));
    }
    return new ArrayList<>(out.values());
  }

  private Map<String, S> authors(List<Activity> acts) {
    Map<String, S> out = new LinkedHashMap<>();
    for (Activity a : acts) {
      if (!a.byApp && st.users.containsKey(a.authorId)) {
        out.put(a.authorId, State.publicUser(st.users.get(a.authorId)));
      }
    }
    return out;
  }

  // ---- reactions ----

  /**
   * CreateReactionRequest{1:sessionId, 2:reaction, 3:entity} or DeleteReactionRequest{1:sessionId, 2:entity,
   * 3:reaction}: the entity and the reaction are read at the given field ids.
   */
  private S react(S r, int entityField, int reactionField, boolean add) throws Fail {
    User me = st.user(r.s(1));
    Activity a = needActivity(r.st(entityField) == null ? null : r.st(entityField).s(1));
    String reaction = r.s(reactionField);
    if (reaction == null || reaction.isEmpty()) {
      throw new Fail(Fail.ILLEGAL_ARGUMENT, "reaction is required");
    }
    Set<String> mine = a.reactions.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
    if (add) {
      mine.add(reaction);
    } else {
      mine.remove(reaction);
      if (mine.isEmpty()) {
        a.reactions.remove(me.id);
      }
    }
    return new S();
  }
}

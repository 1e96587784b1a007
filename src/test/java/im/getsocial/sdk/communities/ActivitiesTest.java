/*
 * Exercises the Communities API for activities against the backend that StandIn starts for each
 * test. It covers feeds by topic, user, tag, timeline and comments, plus announcements, posting
 * with media and mentions, updates, reactions, reports, removal and tag search. Every call goes
 * through StandIn.value, done or error, which block until the SDK answers. Feeds are expected
 * newest first. Some tests rely on data the server already holds, such as the gaming announcement
 * and the Music topic title.
 */
package im.getsocial.sdk.communities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.StandIn;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.entity.EntityReference;
import im.getsocial.sdk.media.MediaAttachment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Activities, comments, reactions, reports and tags on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private StandIn backend;

    @Before
    public void setUp() throws Exception {
        // The server must be running before init, and init must finish before a test makes any
        // call.
        backend = StandIn.start(RuntimeEnvironment.getApplication());
        StandIn.init("test-app");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Posts text-only content to target as the current user and returns the activity the server
     * made.
     */
    private static GetSocialActivity post(String text, PostActivityTarget target) {
        return StandIn.<GetSocialActivity>value((ok, fail) -> Communities.postActivity(ActivityContent.createWithText(text), target, ok, fail));
    }

    /** The body the stand-in serves at url (an uploaded file). */
    private static byte[] download(String url) {
        // Reads the whole body; an I/O failure becomes an AssertionError naming the url, so the
        // test fails instead of throwing a checked exception.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError("Can not download " + url, e);
        }
    }

    /**
     * Returns the texts of the first page the query answers, in the server's order.
     */
    private static List<String> texts(PagingQuery<ActivitiesQuery> query) {
        final List<String> texts = new ArrayList<>();
        for (GetSocialActivity activity : StandIn.<PagingResult<GetSocialActivity>>value((ok, fail) -> Communities.getActivities(query, ok, fail)).getEntries()) {
            texts.add(activity.getText());
        }
        return texts;
    }

    @Test
    public void getActivitiesAnswersTopicUserTimelineTagAndCommentFeeds() {
        // otherUsers(1) returns the user that init created and leaves a fresh user current, so
        // every post below is by the new user and other has posted nothing.
        final String other = StandIn.otherUsers(1).get(0);
        final GetSocialActivity soup = post("Soup for dinner #recipe", PostActivityTarget.topic("cooking"));
        post("Off to Rome", PostActivityTarget.topic("travel"));
        post("Hello from my wall", PostActivityTarget.timeline());
        post("Cake #recipe", PostActivityTarget.topic("cooking"));
        // The comment goes to the soup activity and shows only in the comment feed.
        post("Tasty!", PostActivityTarget.comment(soup.getId()));

        // newest first
        assertEquals(Arrays.asList("Cake #recipe", "Soup for dinner #recipe"), texts(new PagingQuery<>(ActivitiesQuery.activitiesInTopic("cooking"))));
        // feedOf the current user holds only the timeline post, not the same user's topic posts or
        // comment.
        assertEquals(Collections.singletonList("Hello from my wall"), texts(new PagingQuery<>(ActivitiesQuery.feedOf(UserId.currentUser()))));
        // The tag filter matches both #recipe posts across topics.
        assertEquals(Arrays.asList("Cake #recipe", "Soup for dinner #recipe"), texts(new PagingQuery<>(ActivitiesQuery.everywhere().withTag("recipe"))));
        assertEquals(Collections.singletonList("Tasty!"), texts(new PagingQuery<>(ActivitiesQuery.commentsToActivity(soup.getId()))));
        // other posted nothing, so the by-user filter gives an empty list.
        assertTrue(texts(new PagingQuery<>(ActivitiesQuery.everywhere().byUser(UserId.userWithId(other)))).isEmpty());
        assertEquals("", EntityReference.everywhere().getId());
        // all topics: the posts to every topic, no wall posts or comments
        assertEquals(Arrays.asList("Cake #recipe", "Off to Rome", "Soup for dinner #recipe"), texts(new PagingQuery<>(ActivitiesQuery.inAllTopics())));

        // the timeline: my wall and the topics I follow
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("travel"), ok, fail));
        // Following travel brings Off to Rome into the timeline; the cooking posts stay out
        // because the user posted there but does not follow that topic.
        assertEquals(Arrays.asList("Hello from my wall", "Off to Rome"), texts(new PagingQuery<>(ActivitiesQuery.timeline())));

        // paging
        final PagingQuery<ActivitiesQuery> query = new PagingQuery<>(ActivitiesQuery.activitiesInTopic("cooking")).withLimit(1);
        // With a limit of 1, the first page holds the newest cooking post and is not the last
        // page.
        final PagingResult<GetSocialActivity> first = StandIn.<PagingResult<GetSocialActivity>>value((ok, fail) -> Communities.getActivities(query, ok, fail));
        assertEquals("Cake #recipe", first.getEntries().get(0).getText());
        assertFalse(first.isLastPage());
        // next with the first page's cursor fetches the one remaining post, and that page is the
        // last.
        final PagingResult<GetSocialActivity> second = StandIn.<PagingResult<GetSocialActivity>>value((ok, fail) -> Communities.getActivities(query.next(first.nextCursor()), ok, fail));
        assertEquals("Soup for dinner #recipe", second.getEntries().get(0).getText());
        assertTrue(second.isLastPage());
    }

    @Test
    public void getAnnouncementsAnswersTheAnnouncementsOfATopic() {
        // The gaming announcement comes from the server's own data; nothing in this test posts it.
        final List<GetSocialActivity> announcements = StandIn.<List<GetSocialActivity>>value((ok, fail) -> Communities.getAnnouncements(AnnouncementsQuery.inTopic("gaming"), ok, fail));
        assertEquals(1, announcements.size());
        assertEquals("Tournament weekend starts on Friday #tournament", announcements.get(0).getText());
        assertTrue(announcements.get(0).isAnnouncement());

        // the timeline: the app-wide announcements and those of the topics I follow
        final String welcome = "Welcome to the community! Read the #rules before posting.";
        // Before following anything, the timeline has only the app-wide welcome.
        List<GetSocialActivity> timeline = StandIn.<List<GetSocialActivity>>value((ok, fail) -> Communities.getAnnouncements(AnnouncementsQuery.timeline(), ok, fail));
        assertEquals(Collections.singletonList(welcome), timeline.stream().map(GetSocialActivity::getText).collect(Collectors.toList()));
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("gaming"), ok, fail));
        // After following gaming, its announcement comes first, ahead of the welcome.
        timeline = StandIn.<List<GetSocialActivity>>value((ok, fail) -> Communities.getAnnouncements(AnnouncementsQuery.timeline(), ok, fail));
        assertEquals(Arrays.asList(announcements.get(0).getText(), welcome), timeline.stream().map(GetSocialActivity::getText).collect(Collectors.toList()));
    }

    @Test
    public void getActivityAnswersThePostedActivity() {
        // Following music before posting makes the source report isFollowedByMe and a follower
        // count of 1.
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music"), ok, fail));
        final GetSocialActivity posted = post("Just one", PostActivityTarget.topic("music"));
        final GetSocialActivity fetched = StandIn.<GetSocialActivity>value((ok, fail) -> Communities.getActivity(posted.getId(), ok, fail));
        assertEquals(posted.getId(), fetched.getId());
        assertEquals("Just one", fetched.getText());
        assertEquals(StandIn.me(), fetched.getAuthor().getId());
        assertEquals("music", fetched.getSource().getId());
        // The title Music comes from the server's topic data, not from the post.
        assertEquals("Music", fetched.getSource().getTitle());
        assertTrue(fetched.getSource().isFollowedByMe());
        assertEquals(1, fetched.getSource().getFollowersCount());
    }

    @Test
    public void postActivityUploadsTheMediaAndSendsTextButtonAndMentions() {
        // other is the user that init created; mentioning it by id in the text must give exactly
        // one mention with that id.
        final String other = StandIn.otherUsers(1).get(0);
        final Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The video bytes are given, so they must come back unchanged from the video URL. The
        // image has no bytes of its own to compare, so only a non-empty download is checked for
        // it.
        final byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 1, 2, 3, 4};
        final ActivityContent content = ActivityContent.createWithText("Look @" + other + " #photo")
                .withButton(ActivityButton.create("Open", Action.create("open_url")))
                .addAttachment(MediaAttachment.image(image))
                .addAttachment(MediaAttachment.video(video))
                .addProperty("mood", "happy");

        final GetSocialActivity activity = StandIn.<GetSocialActivity>value((ok, fail) -> Communities.postActivity(content, PostActivityTarget.topic("cooking"), ok, fail));

        assertEquals("Look @" + other + " #photo", activity.getText());
        assertEquals("Open", activity.getButton().getTitle());
        assertEquals("open_url", activity.getButton().getAction().getType());
        assertEquals("happy", activity.getProperties().get("mood"));
        assertEquals(1, activity.getMentions().size());
        assertEquals(other, activity.getMentions().get(0).getUserId());
        assertEquals(2, activity.getAttachments().size());
        String imageUrl = null;
        String videoUrl = null;
        // Each attachment carries an image URL or a video URL, and the loop keeps the last
        // non-null one of each, whatever order the server returns them in.
        for (MediaAttachment attachment : activity.getAttachments()) {
            imageUrl = attachment.getImageUrl() != null ? attachment.getImageUrl() : imageUrl;
            videoUrl = attachment.getVideoUrl() != null ? attachment.getVideoUrl() : videoUrl;
        }
        assertNotNull(imageUrl);
        assertNotNull(videoUrl);
        assertTrue(download(imageUrl).length > 0);
        assertArrayEquals(video, download(videoUrl));

        // a comment counts on its activity
        post("Nice", PostActivityTarget.comment(activity.getId()));
        // Reading the activity again after the comment shows a comments count of 1.
        assertEquals(1, StandIn.<GetSocialActivity>value((ok, fail) -> Communities.getActivity(activity.getId(), ok, fail)).getCommentsCount());
    }

    @Test
    public void updateActivityReplacesTheContent() {
        final GetSocialActivity posted = post("First words", PostActivityTarget.timeline());
        // The update's answer and a fresh read both carry the new text.
        final GetSocialActivity updated = StandIn.<GetSocialActivity>value((ok, fail) -> Communities.updateActivity(posted.getId(), ActivityContent.createWithText("Second words"), ok, fail));
        assertEquals("Second words", updated.getText());
        assertEquals("Second words", StandIn.<GetSocialActivity>value((ok, fail) -> Communities.getActivity(posted.getId(), ok, fail)).getText());
    }

    @Test
    public void addReactionAndRemoveReactionChangeTheReactionsOfTheActivity() {
        final String activityId = post("React to me", PostActivityTarget.topic("sports")).getId();
        // Both reactions come from the one current user, so like counts 1 and my reactions hold
        // both.
        StandIn.done((ok, fail) -> Communities.addReaction("like", activityId, ok, fail));
        StandIn.done((ok, fail) -> Communities.addReaction("love", activityId, ok, fail));
        GetSocialActivity activity = StandIn.<GetSocialActivity>value((ok, fail) -> Communities.getActivity(activityId, ok, fail));
        assertEquals(1, activity.getReactionCount("like"));
        assertEquals(new HashSet<>(Arrays.asList("like", "love")), activity.getMyReactions());

        // Removing like drops its count to 0 and leaves love.
        StandIn.done((ok, fail) -> Communities.removeReaction("like", activityId, ok, fail));
        activity = StandIn.<GetSocialActivity>value((ok, fail) -> Communities.getActivity(activityId, ok, fail));
        assertEquals(0, activity.getReactionCount("like"));
        assertEquals(Collections.singleton("love"), activity.getMyReactions());
    }

    @Test
    public void getReactionsAnswersWhoReactedWithWhat() {
        final String activityId = post("React to me", PostActivityTarget.topic("sports")).getId();
        StandIn.done((ok, fail) -> Communities.addReaction("like", activityId, ok, fail));
        StandIn.done((ok, fail) -> Communities.addReaction("wow", activityId, ok, fail));

        // Only one user reacted, so the list has one entry holding both of that user's reactions.
        final List<UserReactions> all = StandIn.<PagingResult<UserReactions>>value((ok, fail) -> Communities.getReactions(new PagingQuery<>(ReactionsQuery.forActivity(activityId)), ok, fail)).getEntries();
        assertEquals(1, all.size());
        assertEquals(StandIn.me(), all.get(0).getUser().getId());
        assertEquals(new HashSet<>(Arrays.asList("like", "wow")), all.get(0).getReactions());

        // filterByReaction leaves only like in the entry.
        final List<UserReactions> likes = StandIn.<PagingResult<UserReactions>>value((ok, fail) -> Communities.getReactions(new PagingQuery<>(ReactionsQuery.forActivity(activityId).filterByReaction("like")), ok, fail)).getEntries();
        assertEquals(Collections.singleton("like"), likes.get(0).getReactions());
    }

    @Test
    public void reportActivityReachesTheBackendWithReasonAndText() {
        final String activityId = post("Buy now!!!", PostActivityTarget.topic("gaming")).getId();
        StandIn.done((ok, fail) -> Communities.reportActivity(activityId, ReportingReason.INAPPROPRIATE_CONTENT, "rude", ok, fail));
        // The server keeps each report as one line that starts with the reporter's id and ends
        // with the activity id and the text.
        assertEquals(Collections.singletonList(StandIn.me() + " 1 " + activityId + " rude"), backend.server.reports());
    }

    @Test
    public void removeActivitiesRemovesThemFromFeedsAndLookups() {
        final String first = post("One", PostActivityTarget.topic("music")).getId();
        final String second = post("Two", PostActivityTarget.topic("music")).getId();
        post("Three", PostActivityTarget.topic("music"));
        // Removes two of the three posts in one query.
        StandIn.done((ok, fail) -> Communities.removeActivities(RemoveActivitiesQuery.activities(first, second), ok, fail));
        assertEquals(Collections.singletonList("Three"), texts(new PagingQuery<>(ActivitiesQuery.activitiesInTopic("music"))));
        // error fails the test unless the lookup of a removed activity fails.
        StandIn.<GetSocialActivity>error((ok, fail) -> Communities.getActivity(first, ok, fail));
    }

    @Test
    public void getTagsAnswersTheTagsStartingWithTheTerm() {
        post("Pasta #recipe #italian", PostActivityTarget.topic("cooking"));
        post("More #recipes", PostActivityTarget.topic("cooking"));
        post("Beach #relax", PostActivityTarget.topic("travel"));
        // rec matches recipe and recipes but not relax or italian; the lists are compared as sets
        // because their order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("recipe", "recipes")), new HashSet<>(StandIn.<List<String>>value((ok, fail) -> Communities.getTags(TagsQuery.find("rec"), ok, fail))));
        // re would also match recipe and recipes, but inTarget limits the search to travel, which
        // leaves only relax.
        assertEquals(Collections.singletonList("relax"), StandIn.<List<String>>value((ok, fail) -> Communities.getTags(TagsQuery.find("re").inTarget(PostActivityTarget.topic("travel")), ok, fail)));
    }
}

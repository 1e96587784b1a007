/*
 * Public mutable fields that start with the English texts. A subclass constructor runs after these
 * initializers, so the fields it assigns replace the English values and the fields it does not
 * assign keep them.
 */
package im.getsocial.sdk.internal.locale.strings;

/**
 * UI texts of one language. The values here are the English texts; each language class replaces
 * them in its constructor, and a field it does not assign keeps the English value.
 */
public class LocalizedStrings {
    public String ok = "OK";
    public String cancel = "Cancel";
    public String connectionLost = "Connection Lost";
    public String offlineMessage = "Uh oh! Looks like you lost your Internet connection. Please reconnect.";
    public String pullDownToRefresh = "Pull down to refresh";
    public String pullUpToLoadMore = "Pull up to load more";
    public String releaseToRefresh = "Release to refresh";
    public String releaseToLoadMore = "Release to load more";
    public String oops = "Oops!";
    public String somethingWentWrong = "Something went wrong. Please try again!";
    public String inviteFriends = "Invite friends";
    public String justNow = "just now";
    /**
     * Example: String.format(seconds, 59.4) gives "59s". The unit letter follows the number with
     * no space, in the same pattern as the four formats below.
     */
    public String seconds = "%1.0fs";
    public String minutes = "%1.0fm";
    public String hours = "%1.0fh";
    public String days = "%1.0fd";
    public String weeks = "%1.0fw";
    public String yesterday = "Yesterday";
    public String activity = "Activity";
    public String whatsNew = "What's new?";
    public String noActivity = "No activity";
    /**
     * The **[SEARCH_TERM]** token is a literal placeholder inside the text. Translations keep it
     * verbatim so it can be replaced in any language.
     */
    public String noSearchResults = "No results for **[SEARCH_TERM]**";
    public String noActivityYet = "There is no activity here yet. Why not start something?";
    /**
     * commentsFew, commentsMany and commentsOne are plural forms of one lower-case word. English
     * has no separate few form, so the few and many forms hold the same text.
     */
    public String commentsFew = "comments";
    public String commentsMany = "comments";
    public String commentsOne = "comment";
    /**
     * Differs from commentsMany only by its capital letter, which makes it usable as a standalone
     * title rather than after a count.
     */
    public String comments = "Comments";
    public String writeComment = "Write a comment";
    public String viewOldComments = "View older comments";
    /**
     * The same three plural forms as the comments fields, with few and many again equal in
     * English.
     */
    public String likesFew = "likes";
    public String likesMany = "likes";
    public String likesOne = "like";
    public String reportSpam = "Report as spam";
    public String reportInappropriate = "Report as inappropriate";
    public String thanks = "Thanks!";
    public String moderatorReview = "Our moderators will review this content shortly";
    public String deleteActivity = "Delete activity";
    public String deleteComment = "Delete comment";
    public String activityUnavailable = "This activity is no longer available";
    public String featuresLimited = "Your access to some features has been temporarily limited";
    public String socialTitle = "Social";
    public String allNotifications = "All notifications";
    public String confirm = "Confirm";
    public String connected = "You are now connected";
    public String notifications = "Notifications";
    public String allRead = "All read";
    public String noNotificationsYet = "New notifications will appear here";
    /**
     * The English text is the short "Delete all", while translations may spell out the object, as
     * the Gujarati one does.
     */
    public String deleteAllNotifications = "Delete all";
    public String markAllAsRead = "Mark all as read";
    public String markAsRead = "Mark as read";
    public String markAsUnread = "Mark as unread";
    public String deleteNotification = "Delete notification";
    public String delete = "Delete";
}

/*
 * Fills the user-interface text fields inherited from LocalizedStrings with Gujarati values; the
 * constructor is the only code, so each field holds its Gujarati text as soon as an instance
 * exists.
 */
package im.getsocial.sdk.internal.locale.strings;

public class GujaratiStrings extends LocalizedStrings {

    /**
     * Assigns the fields one after another in a single pass; any inherited field not set here
     * keeps the value LocalizedStrings gives it.
     */
    public GujaratiStrings() {
        ok = "ઠીક છે";
        cancel = "રદ કરો";
        connectionLost = "કનેક્શન ગુમાવ્યું";
        offlineMessage = "એવું લાગે છે કે તમારું ઇન્ટરનેટ કનેક્શન ગયું છે. ફરીથી કનેક્ટ કરો";
        pullDownToRefresh = "રીફ્રેશ કરવા માટે નીચે ખેંચો";
        pullUpToLoadMore = "વધુ લોડ કરવા માટે ઉપર ખેંચો";
        releaseToRefresh = "રીફ્રેશ કરવા માટે છોડો";
        releaseToLoadMore = "વધુ લોડ કરવા માટે રીલિઝ કરો";
        oops = "અરે!";
        somethingWentWrong = "કંઈક ખોટું થયું. મહેરબાની કરીને ફરીથી પ્રયતન કરો!";
        inviteFriends = "મિત્રોને આમંત્રણ આપો";
        justNow = "હમણાજ";
        // %1.0f takes a floating-point number and prints it with no decimals, so 3.0 gives "3
        // સેકંડ" and 2.6 rounds to "3"; the next four lines use the same pattern.
        seconds = "%1.0f સેકંડ";
        minutes = "%1.0f મિનિટ";
        hours = "%1.0f કલાક";
        days = "%1.0f દિવસ";
        weeks = "%1.0f અઠવાડિયા";
        yesterday = "ગઇકાલે";
        activity = "પ્રવૃત્તિ";
        whatsNew = "શું ચાલે છે?";
        noActivity = "કોઈ પ્રવૃત્તિ નથી";
        // The **[SEARCH_TERM]** marker stays untranslated, asterisks included, inside the Gujarati
        // sentence.
        noSearchResults = "**[SEARCH_TERM]** માટે કોઈ પરિણામો નથી";
        noActivityYet = "અહીં હજી કોઈ પ્રવૃત્તિ નથી. તમે કંઈક શા માટે શરૂ નથી કરતા?";
        // The few and many forms hold the same word, so either choice for a count reads alike;
        // only the one form differs.
        commentsFew = "ટિપ્પણીઓ";
        commentsMany = "ટિપ્પણીઓ";
        commentsOne = "ટિપ્પણી";
        comments = "ટિપ્પણીઓ";
        writeComment = "એક ટિપ્પણી મૂકો";
        viewOldComments = "જૂની ટિપ્પણીઓ જુઓ";
        // All three like forms are the same word, so the count never changes this label.
        likesFew = "પસંદ";
        likesMany = "પસંદ";
        likesOne = "પસંદ";
        reportSpam = "સ્પામ તરીકે જાણ કરો";
        reportInappropriate = "અયોગ્ય તરીકે જાણ કરો";
        thanks = "આભાર!";
        moderatorReview = "અમારા સંચાલકો જલદીથી સંદેશની સમીક્ષા કરશે";
        deleteActivity = "પ્રવૃત્તિ કાઢી નાખો";
        deleteComment = "ટિપ્પણી કાઢી નાખો";
        activityUnavailable = "પ્રવૃત્તિ હવે ઉપલબ્ધ રહેશે નહીં";
        featuresLimited = "કેટલીક સુવિધાઓની તમારી ઍક્સેસને અસ્થાયી રૂપે મર્યાદિત છે";
        socialTitle = "સામાજિક";
        allNotifications = "બધી સૂચનાઓ";
        confirm = "સમર્થિત કરો";
        connected = "તમે હવે જોડાયેલ છે";
        notifications = "જાહેરાતો";
        allRead = "બધા પકડેલા";
        noNotificationsYet = "નવી જાહેરાતો અહીં દેખાશે";
        deleteAllNotifications = "બધી જાહેરાતો કાઢી નાખો";
        markAllAsRead = "બધી જાહેરાતોને વાંચેલ તરીકેનું ચિહ્ન કરો";
        markAsRead = "જાહેરાતને વાંચેલ તરીકેનું ચિહ્ન કરો";
        markAsUnread = "જાહેરાતને અવાચ્ય તરીકેનું ચિહ્ન કરો";
        deleteNotification = "જાહેરાતને કાઢી નાખો";
        delete = "કાઢી નાખો";
    }

}

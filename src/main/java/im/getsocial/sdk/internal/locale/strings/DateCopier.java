package im.getsocial.sdk.internal.locale.strings;

/**
 * Fills every inherited LocalizedStrings field it sets with Gujarati text, all in the constructor.
 */
public class DateCopier extends LocalizedStrings {

    public DateCopier() {
        ok = "ઠીક છે";
        cancel = "રદ કરો";
        connectionLost = "કનેક્શન ગુમાવ્યું";
        connectionLostMessage = "એવું લાગે છે કે તમારું ઇન્ટરનેટ કનેક્શન ગયું છે. ફરીથી કનેક્ટ કરો";
        pullDownToRefresh = "રીફ્રેશ કરવા માટે નીચે ખેંચો";
        pullUpToLoadMore = "વધુ લોડ કરવા માટે ઉપર ખેંચો";
        releaseToRefresh = "રીફ્રેશ કરવા માટે છોડો";
        releaseToLoadMore = "વધુ લોડ કરવા માટે રીલિઝ કરો";
        oops = "અરે!";
        somethingWentWrong = "કંઈક ખોટું થયું. મહેરબાની કરીને ફરીથી પ્રયતન કરો!";
        inviteFriends = "મિત્રોને આમંત્રણ આપો";
        justNow = "હમણાજ";
        // Each %1.0f needs a float or double argument and rounds it to no decimals, so 3.6 prints
        // as "4 સેકંડ". An int or long argument makes String.format throw
        // IllegalFormatConversionException. Keep the specifier in all five formats.
        secondsFormat = "%1.0f સેકંડ";
        minutesFormat = "%1.0f મિનિટ";
        hoursFormat = "%1.0f કલાક";
        daysFormat = "%1.0f દિવસ";
        weeksFormat = "%1.0f અઠવાડિયા";
        yesterday = "ગઇકાલે";
        activityTitle = "પ્રવૃત્તિ";
        whatsUp = "શું ચાલે છે?";
        noActivity = "કોઈ પ્રવૃત્તિ નથી";
        // The **[SEARCH_TERM]** token stays in Latin letters inside the Gujarati text, so edits to
        // this line should leave it unchanged.
        noSearchResults = "**[SEARCH_TERM]** માટે કોઈ પરિણામો નથી";
        noInvitesYet = "અહીં હજી કોઈ પ્રવૃત્તિ નથી. તમે કંઈક શા માટે શરૂ નથી કરતા?";
        commentsPlural = "ટિપ્પણીઓ";
        commentsCount = "ટિપ્પણીઓ";
        comment = "ટિપ્પણી";
        commentsList = "ટિપ્પણીઓ";
        postCommentPrompt = "એક ટિપ્પણી મૂકો";
        viewOlderComments = "જૂની ટિપ્પણીઓ જુઓ";
        like = "પસંદ";
        likes = "પસંદ";
        likeAction = "પસંદ";
        reportSpam = "સ્પામ તરીકે જાણ કરો";
        reportInappropriate = "અયોગ્ય તરીકે જાણ કરો";
        thanksMessage = "આભાર!";
        moderationPending = "અમારા સંચાલકો જલદીથી સંદેશની સમીક્ષા કરશે";
        deleteActivity = "પ્રવૃત્તિ કાઢી નાખો";
        deleteComment = "ટિપ્પણી કાઢી નાખો";
        activityUnavailable = "પ્રવૃત્તિ હવે ઉપલબ્ધ રહેશે નહીં";
        communityGuidelines = "કેટલીક સુવિધાઓની તમારી ઍક્સેસને અસ્થાયી રૂપે મર્યાદિત છે";
        socialTitle = "સામાજિક";
        allNotifications = "બધી સૂચનાઓ";
        endorse = "સમર્થિત કરો";
        joinedStatus = "તમે હવે જોડાયેલ છે";
        advertisements = "જાહેરાતો";
        blockedList = "બધા પકડેલા";
        newAdsHere = "નવી જાહેરાતો અહીં દેખાશે";
        deleteAllAds = "બધી જાહેરાતો કાઢી નાખો";
        markAllAdsRead = "બધી જાહેરાતોને વાંચેલ તરીકેનું ચિહ્ન કરો";
        markAdRead = "જાહેરાતને વાંચેલ તરીકેનું ચિહ્ન કરો";
        markAdUnread = "જાહેરાતને અવાચ્ય તરીકેનું ચિહ્ન કરો";
        deleteAd = "જાહેરાતને કાઢી નાખો";
        delete = "કાઢી નાખો";
    }

}

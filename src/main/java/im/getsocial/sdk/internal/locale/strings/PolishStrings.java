/*
 * Supplies the Polish text for the SDK's labels, messages and short time formats by assigning
 * fields inherited from LocalizedStrings in its constructor. No logic runs, so an instance is
 * complete once built.
 */
package im.getsocial.sdk.internal.locale.strings;

public class PolishStrings extends LocalizedStrings {

    public PolishStrings() {
        ok = "OK";
        cancel = "Anuluj";
        connectionLost = "Brak połączenia";
        offlineMessage = "Oops! Brak połączenia z Internetem. Sprobuj połączyć ponownie.";
        pullDownToRefresh = "Ciągnij dla aktualizacji";
        pullUpToLoadMore = "Ciągnij do góry, żeby załadować więcej";
        releaseToRefresh = "Zwolnij dla aktualizacji";
        releaseToLoadMore = "Zwolnij, żeby załadować więcej";
        oops = "Oops!";
        somethingWentWrong = "Coś się stało. Spróbuj ponownie!";
        inviteFriends = "Zaprosić znajomych";
        justNow = "przed chwilą";
        // Each format prints one floating-point value with no decimals followed by a unit; 5.0
        // reads "5s", and the abbreviated units keep their dot, so 3.0 hours reads "3godz.".
        seconds = "%1.0fs";
        minutes = "%1.0fmin";
        hours = "%1.0fgodz.";
        days = "%1.0fdn.";
        weeks = "%1.0ftydz.";
        yesterday = "Wczoraj";
        activity = "Aktywności";
        whatsNew = "Co słychać?";
        noActivity = "Brak aktywności";
        // The [SEARCH_TERM] token and its double asterisks must stay exactly as written for the
        // searched text to find its spot.
        noSearchResults = "Brak wyników dla **[SEARCH_TERM]**";
        noActivityYet = "Tutaj niema jeszcze żadnej aktywności. Opublikuj coś!";
        // Pluralizer applies its one/few/many digit rule only to "uk" and "ru". Under any other
        // language code it picks commentsOne at exactly 1 and commentsFew otherwise, so 1 gives
        // "komentarz" and 5 gives "komentarze".
        commentsFew = "komentarze";
        commentsMany = "komentarze";
        commentsOne = "komentarz";
        comments = "Komentarze";
        writeComment = "Napisz komentarz";
        viewOldComments = "Zobacz stare komentarze";
        // Likes follow the same selection: a count of 1 gives "lubię to", and every other count
        // gives "lubią to".
        likesFew = "lubią to";
        likesMany = "lubią to";
        likesOne = "lubię to";
        reportSpam = "Zgłoś jako spam";
        reportInappropriate = "Zgłoś jako nieodpowiednie";
        thanks = "Dziękuję!";
        moderatorReview = "Nasz moderator przeanalizuje zawrtość jak najszybciej.";
        deleteActivity = "Usunąć aktywność";
        deleteComment = "Usunąć komentarz";
        activityUnavailable = "Aktywność już niedostępna";
        featuresLimited = "Niektórze funkcji zostały tymczasowo ograniczone dla ciebie";
        socialTitle = "Społecznościowe";
        allNotifications = "Wszystkie powiadomienia";
        confirm = "Potwierdź";
        // The constructor receives no user data, so one fixed string carries both gendered forms
        // split by slashes.
        connected = "Zostałeś/aś połączony/a";
        notifications = "Powiadomienia";
        allRead = "Przeczytano wszystko";
        noNotificationsYet = "Nowe powiadomienia pojawią się tutaj";
        deleteAllNotifications = "Skasuj wszystkie powiadomienia";
        markAllAsRead = "Oznacz wszystkie powiadomienia jako przeczytane";
        markAsRead = "Oznacz powiadomienie jako przeczytane";
        markAsUnread = "Oznacz powiadomienie jako nieprzeczytane";
        deleteNotification = "Skasuj powiadomienie";
        delete = "Skasuj";
    }
}

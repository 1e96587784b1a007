/*
 * Supplies Turkish text for the SDK's labels, messages and short time formats by assigning fields
 * inherited from LocalizedStrings in its constructor; no other work is done.
 */
package im.getsocial.sdk.internal.locale.strings;

public class TurkishStrings extends LocalizedStrings {

    public TurkishStrings() {
        ok = "Tamam";
        cancel = "İptal";
        connectionLost = "Bağlantı Kayıp";
        offlineMessage = "Uh oh! Internet bağlantınızı kaybettiğinizi gözlemledik. Lütfen yeniden bağlayın.";
        pullDownToRefresh = "Yenilemek için aşağı çek";
        pullUpToLoadMore = "Fazlası için yukarı çek";
        releaseToRefresh = "Yenilemek için serbest bırak";
        releaseToLoadMore = "Fazlası için serbest bırak";
        oops = "Pardon!";
        somethingWentWrong = "Birseyler ters gitti. Lütfen tekrar deneyin!";
        inviteFriends = "Arkadaşlarını davet et";
        justNow = "az önce";
        // Uses single-letter units after a number printed with no decimals, so 2.0 hours reads
        // "2h" and 4.0 weeks reads "4w".
        seconds = "%1.0fs";
        minutes = "%1.0fm";
        hours = "%1.0fh";
        days = "%1.0fd";
        weeks = "%1.0fw";
        yesterday = "Dün";
        activity = "Etkinlik";
        whatsNew = "Naber?";
        noActivity = "Hiçbir etkinlik yok";
        // The [SEARCH_TERM] token opens the sentence to fit Turkish word order; its spelling and
        // asterisks must stay unchanged.
        noSearchResults = "**[SEARCH_TERM]** için hiçbir sonuç yok";
        noActivityYet = "Burada herhangi bir etkinlik yok. Neden sen başlatmıyorsun?";
        // Outside "uk" and "ru", Pluralizer picks commentsOne at exactly 1 and commentsFew
        // otherwise, so 1 gives "yorum" and 3 gives "yorumlar".
        commentsFew = "yorumlar";
        commentsMany = "yorumlar";
        commentsOne = "yorum";
        comments = "Yorumlar";
        writeComment = "Yorum yaz";
        viewOldComments = "Eski yorumları göster";
        // The same rule gives "beğeni" for a count of 1 and "beğeniler" for any other count.
        likesFew = "beğeniler";
        likesMany = "beğeniler";
        likesOne = "beğeni";
        reportSpam = "Spam olarak işaretle";
        reportInappropriate = "Uygunsuz olarak işaretle";
        thanks = "Teşekkürler!";
        moderatorReview = "Moderatörlerimiz bu içeriği en kısa sürede inceleyecek";
        // deleteActivity, deleteComment, deleteNotification and delete all hold "Sil", so the
        // label alone does not tell these actions apart.
        deleteActivity = "Sil";
        deleteComment = "Sil";
        activityUnavailable = "Bu aktivite artık yok";
        featuresLimited = "Bazı özelliklere erişiminiz geçici olarak engellendi";
        socialTitle = "Sosyal";
        allNotifications = "Tüm bildirimler";
        confirm = "Onayla";
        connected = "Artık arkadaşsınız";
        notifications = "Bildirimler";
        allRead = "Hiç bildirim yok";
        noNotificationsYet = "Yeni bildirimler burada gözükecek";
        deleteAllNotifications = "Tümünü sil";
        markAllAsRead = "Hepsini okundu olarak işaretle";
        markAsRead = "Okundu olarak işaretle";
        markAsUnread = "Okunmadı olarak işaretle";
        deleteNotification = "Sil";
        delete = "Sil";
    }
}

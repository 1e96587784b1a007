/*
 * Supplies the Indonesian text for the SDK's labels, messages and short time formats by assigning
 * fields inherited from LocalizedStrings in the constructor. Nothing is computed, so an instance
 * is complete as soon as it is built.
 */
package im.getsocial.sdk.internal.locale.strings;

public class IndonesianStrings extends LocalizedStrings {

    public IndonesianStrings() {
        ok = "Oke";
        cancel = "Batal";
        connectionLost = "Koneksi Hilang";
        offlineMessage = "Ups! Tampaknya koneksi internet Anda hilang. Silakan hubungkan kembali.";
        pullDownToRefresh = "Tarik ke bawah untuk menyegarkan";
        pullUpToLoadMore = "Tarik ke atas untuk memuat lebih banyak";
        releaseToRefresh = "Lepaskan untuk menyegarkan";
        releaseToLoadMore = "Lepaskan untuk memuat lebih banyak";
        oops = "Ups!";
        somethingWentWrong = "Terjadi kesalahan. Silakan coba lagi!";
        inviteFriends = "Undang teman";
        justNow = "Baru saja";
        // Each time format takes one floating-point value printed with no decimals and followed by
        // a unit suffix, so 5.0 seconds reads "5d". The %1.0f part must stay in place for the
        // number to appear.
        seconds = "%1.0fd";
        minutes = "%1.0fm";
        hours = "%1.0fj";
        // Suffixes differ in length per unit; 2.0 days reads "2dhr" and 3.0 weeks "3mg".
        days = "%1.0fdhr";
        weeks = "%1.0fmg";
        yesterday = "Kemarin";
        activity = "Aktivitas";
        whatsNew = "Apa kabar?";
        noActivity = "Tidak ada aktivitas";
        // Keeps the [SEARCH_TERM] token and the double asterisks around it exactly as written, so
        // the place for the searched text can still be found.
        noSearchResults = "Tidak ada hasil untuk **[SEARCH_TERM]**";
        noActivityYet = "Belum ada aktivitas di sini. Ayo mulai sesuatu!";
        // Pluralizer uses its digit rule only for "uk" and "ru". For other languages it picks
        // commentsOne at exactly 1 and commentsFew otherwise, so commentsMany is not chosen. All
        // three read the same here, so the count never changes the word.
        commentsFew = "komentar";
        commentsMany = "komentar";
        commentsOne = "komentar";
        comments = "Komentar";
        writeComment = "Tuliskan komentar";
        viewOldComments = "Lihat komentar lama";
        // Likes are picked the same way. likesOne is capitalised and the others are not, so a
        // count of 1 shows "Suka" and 2 shows "suka".
        likesFew = "suka";
        likesMany = "suka";
        likesOne = "Suka";
        reportSpam = "Laporkan sebagai spam.";
        reportInappropriate = "Laporkan sebagai konten tidak layak.";
        thanks = "Terima kasih!";
        moderatorReview = "Salah satu moderator kami akan meninjau konten sesegera mungkin.";
        deleteActivity = "Hapus aktivitas.";
        deleteComment = "Hapus komentar.";
        activityUnavailable = "Aktivitas tidak lagi tersedia";
        featuresLimited = "Akses Anda ke beberapa fitur telah dibatasi untuk sementara";
        socialTitle = "Sosial";
        allNotifications = "Semua pemberitahuan";
        confirm = "Konfirmasi";
        connected = "Anda kini terhubung";
        notifications = "Pemberitahuan";
        allRead = "Semua sudah dibaca";
        noNotificationsYet = "Pemberitahuan baru akan tampil di sini";
        deleteAllNotifications = "Hapus semua pemberitahuan";
        markAllAsRead = "Tandai semua pemberitahuan sebagai dibaca";
        markAsRead = "Tandai pemberitahuan sebagai dibaca";
        markAsUnread = "Tandai pemberitahuan sebagai belum dibaca";
        deleteNotification = "Hapus pemberitahuan";
        delete = "Hapus";
    }
}

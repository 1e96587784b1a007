/*
 * Supplies Simplified Chinese text for the SDK's labels, messages and short time formats by
 * assigning fields inherited from LocalizedStrings in its constructor, with no other logic.
 */
package im.getsocial.sdk.internal.locale.strings;

public class SimplifiedChineseStrings extends LocalizedStrings {

    public SimplifiedChineseStrings() {
        ok = "还行";
        cancel = "取消";
        connectionLost = "失去连接";
        offlineMessage = "哦！看来您失去了互联网连接。请重新连接。";
        pullDownToRefresh = "下拉刷新";
        pullUpToLoadMore = "上拉加载更多";
        releaseToRefresh = "释放刷新";
        releaseToLoadMore = "释放加载更多";
        oops = "哎呀";
        somethingWentWrong = "出错了。请重试！";
        inviteFriends = "邀请好友";
        justNow = "立即";
        // The unit follows the number with no space, and the value prints with no decimals, so 3.0
        // minutes reads "3分" and 2.0 hours "2小时".
        seconds = "%1.0f秒";
        minutes = "%1.0f分";
        hours = "%1.0f小时";
        days = "%1.0f天";
        weeks = "%1.0f周";
        activity = "活动";
        whatsNew = "发生了什么？";
        noActivity = "无活动";
        // The [SEARCH_TERM] token sits mid-sentence to fit Chinese word order and must keep its
        // exact spelling and double asterisks.
        noSearchResults = "没有关于**[SEARCH_TERM]**的结果";
        noActivityYet = "尚无活动。您为何不发起活动？";
        // All plural forms hold the same word, so whichever form Pluralizer picks for a count, the
        // shown text is unchanged; the likes fields below work the same way.
        commentsFew = "评论";
        commentsMany = "评论";
        commentsOne = "评论";
        comments = "评论";
        writeComment = "发表评论";
        viewOldComments = "查看旧评论";
        likesFew = "喜欢";
        likesMany = "喜欢";
        likesOne = "喜欢";
        reportSpam = "报告为垃圾邮件";
        reportInappropriate = "报告为不恰当";
        thanks = "谢谢！";
        moderatorReview = "会有一名版主尽快审核内容";
        deleteActivity = "删除活动";
        deleteComment = "删除评论";
        activityUnavailable = "活动已不再可用";
        featuresLimited = "您对有些功能的使用权限暂时受限";
        socialTitle = "社交";
        allNotifications = "所有通知";
        confirm = "确认";
        connected = "您已连接";
        notifications = "通知";
        allRead = "全部已读";
        noNotificationsYet = "新通知将显示在此处";
        deleteAllNotifications = "删除所有通知";
        markAllAsRead = "将所有通知标记为已读";
        markAsRead = "将通知标记为已读";
        markAsUnread = "将通知标记为未读";
        deleteNotification = "删除通知";
        delete = "删除";
    }
}

/*
 * Handles built-in actions by their type string. open_url passes its $url value to the injected
 * UrlOpener, add_friend starts an AddFriendsCall for the single $user_id, and claim_promo_code
 * starts a GetPromoCodeByKeyAction with $promo_code. A missing data key is logged as an error and
 * nothing is run. Any other type, including the other built-in screen-opening types, falls through
 * without effect.
 */
package im.getsocial.sdk.actions.impl;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.actions.ActionTypes;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.async.calls.AddFriendsCall;
import im.getsocial.sdk.internal.config.UrlOpener;
import im.getsocial.sdk.internal.errors.InviteException;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.async.GetPromoCodeByKeyAction;

public final class BuiltInActionListener implements ActionListener {
    private static final Logger logger = LoggerFactory.getLogger(ActionListener.class);

    /**
     * Set by Injector.inject in the constructor; handleAction dereferences it for every open_url
     * action, so it must be bound.
     */
    @Inject
    UrlOpener urlOpener;

    public BuiltInActionListener() {
        // Fills urlOpener before any action can be handled.
        Injector.inject(this);
    }

    @Override
    public final void handleAction(Action action) {
        if (ActionTypes.OPEN_URL.equals(action.getType())) {
            String urlToOpen;
            if ((urlToOpen = action.getData().get("$url")) == null) {
                logger.error("open_url action should contain $url");
                return;
            }
            // Only InviteException is caught here; it is logged as an error plus a warning and
            // handleAction returns normally.
            try {
                urlOpener.openUrl(urlToOpen);
            } catch (InviteException e) {
                logger.error("Failed to open URL");
                logger.warn(e);
            }
        } else if (ActionTypes.ADD_FRIEND.equals(action.getType())) {
            String userId;
            if ((userId = action.getData().get("$user_id")) != null) {

                // The one id is wrapped into a UserIdList so that the list-based call adds exactly
                // that user.
                new AddFriendsCall().execute(UserIdList.usersWithIds(userId),
                        (Integer friendsCount) -> {
                        },
                        (GetSocialError error) -> {
                        });
            } else {
                logger.error                                ("add_friend action should contain $user_id");
            }
        } else if (ActionTypes.CLAIM_PROMO_CODE.equals(action.getType())) {
            String promoCode;
            if ((promoCode = action.getData().get("$promo_code")) == null) {
                logger.error("claim_promo_code action should contain $promo_code");
                return;
            }
            // The key is passed as is, with no check beyond null, so an empty $promo_code still
            // starts the request.
            new GetPromoCodeByKeyAction().execute(promoCode, (PromoCode code) -> {},
                    (GetSocialError error) -> {});

        }
    }
}

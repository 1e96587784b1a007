/*
 * Fetches a promo code by its code through the API after checking that the code is not null. Both
 * the check and the fetch are passed to executeAsync.
 */
package im.getsocial.sdk.promocodes.async;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.validation.Validator;
import im.getsocial.sdk.promocodes.PromoCode;

public final class GetPromoCodeByCodeAction extends BaseAsyncAction {

    public final void execute(final String code, final Callback<PromoCode> callback, final FailureCallback failure) {
        executeAsync(() -> Validator.validate(
                Validator.isNotNull(code, "Code")
        ), () -> api().getPromoCode(code), callback, failure);
    }
}

package im.getsocial.sdk.promocodes.async;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.validation.Validator;
import im.getsocial.sdk.promocodes.PromoCode;

public final class GetPromoCodeByKeyAction extends BaseAsyncAction {

    public final void execute(final String key, final Callback<PromoCode> callback, final FailureCallback failure) {
        // A null key fails validation under the label "PromoCode". Validation is passed ahead of
        // the claimPromoCode call.
        // This claims the code; GetPromoCodeByCodeAction is the one that only reads a code.
        executeAsync(() -> Validator.validate(
                Validator.isNotNull(key, "PromoCode")
        ), () -> api().claimPromoCode(key), callback, failure);
    }
}

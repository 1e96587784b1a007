/*
 * Checks a PromoCodeContent on the client and, if the checks pass, asks the API to create the
 * promo code. The result or error is reported through the callbacks. Both the checks and the API
 * call are handed to executeAsync from BaseAsyncAction.
 */
package im.getsocial.sdk.promocodes.async;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.validation.Validator;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;

public final class CreatePromoCodeAction extends BaseAsyncAction {

    /**
     * Wraps a message as an ILLEGAL_ARGUMENT error, so both date checks fail the same way.
     */
    private static Result validationFailure(final String message) {
        return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, message));
    }

    public final void execute(final PromoCodeContent promoCodeContent, final Callback<PromoCode> callback, final FailureCallback failure) {
        executeAsync(() -> Validator.validate(
                Validator.isNotNull(promoCodeContent, "PromoCodeContent"),
                () -> {
                    final Date startDate = promoCodeContent.getStartDate();
                    final Date endDate = promoCodeContent.getEndDate();

                    if (startDate != null && endDate != null) {
                        // End must be strictly later than start: with both at 10:00, after returns
                        // false and the request is refused. If either date is null, this check is
                        // skipped.
                        if (endDate.after(startDate)) {
                            return Result.success();
                        } else {
                            return validationFailure("Start time can not be after end time");
                        }
                    } else {
                        return Result.success();
                    }
                },
                () -> {
                    final Date endDate = promoCodeContent.getEndDate();
                    if (endDate == null) {
                        return Result.success();
                    }

                    // Compared with the device clock at the time the check runs, so an end date
                    // equal to now also fails.
                    if (endDate.after(new Date())) {
                        return Result.success();
                    } else {
                        return validationFailure("End time can not be before current date");
                    }
                }
        ), () -> api().createPromoCode(promoCodeContent), callback, failure);
    }
}

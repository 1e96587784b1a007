package im.getsocial.sdk.iap.request;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.model.PurchaseResult;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class PurchaseRequest extends BaseAsyncAction {

    /**
     * The lambda defers processPurchase until execute invokes it. Success and failure are passed
     * through unchanged.
     */
    public final void purchase(PurchaseQuery query, Callback<PurchaseResult> success, FailureCallback failure) {
        execute(() -> getCommunicationLayer().processPurchase(query), success, failure);
    }
}

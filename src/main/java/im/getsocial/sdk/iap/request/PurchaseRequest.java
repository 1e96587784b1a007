package im.getsocial.sdk.iap.request;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.model.PurchaseResponse;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class PurchaseRequest extends BaseAsyncAction {

    /**
     * The lambda defers validateIAP until execute invokes it. Success and failure are passed
     * through unchanged.
     */
    public final void purchase(PurchaseQuery query, Callback<PurchaseResponse> success, FailureCallback failure) {
        execute(() -> api().validateIAP(query), success, failure);
    }
}

package im.getsocial.sdk.iap.internal.sync;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.model.PurchaseResponse;
import im.getsocial.sdk.iap.request.PurchaseRequest;

/**
 * Sends raw purchases to the server for validation and hands back the purchases it has not
 * reported since the query's checkpoint, with the new checkpoint.
 */
public class PurchaseSync {

    public static void sync(final PurchaseQuery query, final Callback<PurchaseResponse> onSuccess, final FailureCallback onFailure) {
        new PurchaseRequest().purchase(query, onSuccess, onFailure);
    }
}

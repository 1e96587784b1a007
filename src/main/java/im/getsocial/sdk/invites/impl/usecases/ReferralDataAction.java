/*
 * Handles referral data received for the app. Both switches are read on the calling thread before
 * execute: the match processing setting and whether acquisition is available in storage. They are
 * captured as final values for the task. The task creates a deferred referral from the data and
 * these flags and resolves it into the referral acquisition's onReferralData.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.internal.config.utils.AcquisitionUtils;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.impl.logic.DeferredReferral;

public final class ReferralDataAction extends BaseAsyncAction
{
    @Inject
    SdkSettings sdkSettings;
    @Inject
    KeyValueStorage keyValueStorage;
    @Inject
    ReferralAcquisition referralAcquisition;

    public final void getReferralData(
            final String data,
            CompletionCallback completionCallback,
            FailureCallback failureCallback
    )
    {
        final boolean processMatches = sdkSettings.isMatchProcessingEnabled();
        final boolean acquisitionEnabled = AcquisitionUtils.isAvailable(keyValueStorage);

        // Whether resolve calls onReferralData depends on the deferred referral's own logic. This
        // action only wires up the callback and the completion and failure callbacks.
        execute(
                () -> DeferredReferral.create(data, acquisitionEnabled, processMatches)
                        .resolve(referralAcquisition::onReferralData),
                completionCallback, failureCallback
        );
    }
}

package im.getsocial.sdk.invites.internal.usecases;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.ReferralDataListener;
import im.getsocial.sdk.invites.referral.ReferralDataDispatcher;

/**
 * Sets the app's referral data listener on the dispatcher, which hands it data already waiting.
 */
public final class ReferralDataListenerSetter {

    @Inject
    ReferralDataDispatcher referralDataDispatcher;

    public ReferralDataListenerSetter() {
        Injector.inject(this);
    }

    public void execute(ReferralDataListener listener) {
        referralDataDispatcher.setListener(listener);
    }
}

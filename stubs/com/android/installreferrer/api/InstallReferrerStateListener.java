// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener of the Play Install
// Referrer library (served only as an AAR from Google's repository). Only the members the SDK calls.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

// Stand-in for the legacy Play in-app billing AIDL interface com.android.vending.billing.IInAppBillingService
// and its Stub, which apps copy from Google's billing sample and no registry serves. Only the members the
// SDK calls; the service answers unpaid: no purchase history and no product details.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

  Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

  abstract class Stub implements IInAppBillingService {

    public static IInAppBillingService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      return new Stub() {
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
          Bundle response = new Bundle();
          response.putInt("RESPONSE_CODE", 0);
          response.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
          return response;
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
          Bundle response = new Bundle();
          response.putInt("RESPONSE_CODE", 0);
          response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
          return response;
        }
      };
    }
  }
}

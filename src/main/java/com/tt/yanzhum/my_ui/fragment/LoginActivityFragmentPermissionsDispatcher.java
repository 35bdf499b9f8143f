/*
 * Runs LoginActivityFragment.callCustomerService only when the CALL_PHONE permission is held. If
 * the permission is missing, it asks for it under request code 0. The fragment must forward its
 * onRequestPermissionsResult here so the call can go ahead once the permission is granted.
 */
package com.tt.yanzhum.my_ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLCUSTOMERSERVICE = 0;

  private static final String[] PERMISSION_CALLCUSTOMERSERVICE = new String[]{"android.permission.CALL_PHONE"};

  private LoginActivityFragmentPermissionsDispatcher() {
  }

  static void callCustomerServiceWithCheck(LoginActivityFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCUSTOMERSERVICE)) {
      target.callCustomerService();
    } else {
      target.requestPermissions(PERMISSION_CALLCUSTOMERSERVICE, REQUEST_CALLCUSTOMERSERVICE);
    }
  }

  static void onRequestPermissionsResult(LoginActivityFragment target, int requestCode, int[] grantResults) {
    // Only request code 0 is handled; any other code is ignored.
    switch (requestCode) {
      case REQUEST_CALLCUSTOMERSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callCustomerService();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCUSTOMERSERVICE)) {
        target.showNeverAskForCallPhone();
      } else {
        target.showDeniedForCallPhone();
      }
      break;
      default:
      break;
    }
  }
}

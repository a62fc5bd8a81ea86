/*
 * Checks camera and both storage permissions before the activity's picture picker opens. If they
 * are already granted it starts the picker; otherwise it requests them with code 0. On the result
 * it opens the picker when all are granted, and otherwise calls the activity's never-ask-again
 * handler when no rationale may be shown, or its denial handler.
 */
package com.welrevel.znzi.business.Home.View;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
  private static final int REQUEST_STARTPICSELECT = 0;

  private static final String[] PERMISSION_STARTPICSELECT = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private UserInfoActivityPermissionsDispatcher() {
  }

  static void startPicSelectWithPermissionCheck(UserInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPICSELECT)) {
      target.startPicSelect();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTPICSELECT, REQUEST_STARTPICSELECT);
    }
  }

  static void onRequestPermissionsResult(UserInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPICSELECT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPicSelect();
      } else {
      if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPICSELECT)) {
          target.OnNeverAskAgain();
      } else {
          target.onNoSdCardPermission();
      }
      }
      break;
      default:
      break;
      }
  }
}

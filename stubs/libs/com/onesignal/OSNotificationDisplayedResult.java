// Stand-in for OneSignal 3.x (com.onesignal), not served here: the id a displayed notification got.
package com.onesignal;

public class OSNotificationDisplayedResult {

    public int androidNotificationId;

    OSNotificationDisplayedResult(int androidNotificationId) {
        this.androidNotificationId = androidNotificationId;
    }
}

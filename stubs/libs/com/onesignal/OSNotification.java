// Stand-in for OneSignal 3.x (com.onesignal), not served here: a received notification.
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}

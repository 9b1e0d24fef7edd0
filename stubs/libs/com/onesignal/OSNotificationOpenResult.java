// Stand-in for OneSignal 3.x (com.onesignal), not served here: an opened notification and how it was opened.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;

    OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}

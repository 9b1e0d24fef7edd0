// Stand-in for OneSignal 3.x (com.onesignal), not served here: what NotificationExtenderService is given to process.
package com.onesignal;

public class OSNotificationReceivedResult {

    public OSNotificationPayload payload;

    OSNotificationReceivedResult(OSNotificationPayload payload) {
        this.payload = payload;
    }
}

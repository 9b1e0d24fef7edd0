// Stand-in for OneSignal 3.x (com.onesignal), not served here: no push service; keeps the handlers, the device is never subscribed.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static NotificationOpenedHandler openedHandler;
    private static NotificationReceivedHandler receivedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Without a push service there is no subscription, so the user id is null. */
    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(null));
    }

    static void notificationReceived(OSNotification notification) {
        if (receivedHandler != null) receivedHandler.notificationReceived(notification);
    }

    static void notificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        /** Display policy of the push service, which isn't here: nothing to apply it to. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /** Subscription policy of the push service, which isn't here: nothing to apply it to. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /**
         * Only installs the handlers; OneSignal's init also starts registering the device for push
         * with its service.
         */
        public void init() {
            openedHandler = opened;
            receivedHandler = received;
        }
    }
}

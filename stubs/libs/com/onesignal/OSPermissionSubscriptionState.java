// Stand-in for OneSignal 3.x (com.onesignal), not served here: the device's push state.
package com.onesignal;

public class OSPermissionSubscriptionState {

    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}

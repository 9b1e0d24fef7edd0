// Stand-in for OneSignal 3.x (com.onesignal), not served here: the push subscription (user id null when not subscribed).
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

// Stand-in for OneSignal 3.x (com.onesignal), not served here: how a notification was opened.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened, ActionTaken
    }

    public ActionType type;
    public String actionID;

    OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}

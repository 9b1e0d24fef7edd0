// Stand-in for OneSignal 3.x (com.onesignal), not served here: a notification's content; toJSONObject/fromJSONObject use the field names as keys.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationPayload {

    public String title;
    public String body;
    public String bigPicture;
    public String smallIcon;
    public JSONObject additionalData;
    public String rawPayload;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("body", body);
            json.put("bigPicture", bigPicture);
            json.put("smallIcon", smallIcon);
            json.put("additionalData", additionalData);
            json.put("rawPayload", rawPayload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static OSNotificationPayload fromJSONObject(JSONObject json) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = json.optString("title", null);
        payload.body = json.optString("body", null);
        payload.bigPicture = json.optString("bigPicture", null);
        payload.smallIcon = json.optString("smallIcon", null);
        payload.additionalData = json.optJSONObject("additionalData");
        // rawPayload is set to this JSON object again, not to the push message it holds in
        // OneSignal.
        payload.rawPayload = json.toString();
        return payload;
    }
}

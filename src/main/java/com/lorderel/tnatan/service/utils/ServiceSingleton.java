/*
 * Schedules the broadcast to RepeatUploadReceiver through AlarmManager, using the application
 * context and the fixed request code 902. The last PendingIntent is kept in a static field so the
 * next setAlarm can cancel it first, leaving at most one alarm that this process knows about. The
 * set method is chosen by API level so the alarm fires on time and, from API 23, also in Doze.
 */
package com.lorderel.tnatan.service.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorderel.tnatan.MyApplication;
import com.lorderel.tnatan.service.receiver.RepeatUploadReceiver;

public class ServiceSingleton {
    private static int REQUEST_CODE = 902;
    static ServiceSingleton mInstance;
    static Context context = MyApplication.getInstance();

    /**
     * Null until the first setAlarm in this process; cancelAlarm relies on it.
     */
    static PendingIntent pendingIntent;

    public static void setAlarm(boolean immediate) {
        // Cancels any earlier alarm first so repeated calls replace the schedule instead of
        // stacking it.
        cancelAlarm();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        pendingIntent = getPendingIntent();

        // 120000 ms is two minutes; with immediate true the wake-up time is now.
        long timeWait = 120000;
        long wakeUpTime = System.currentTimeMillis();
        if (!immediate) {
            wakeUpTime = wakeUpTime + timeWait;
        }
        try {
            int version = Build.VERSION.SDK_INT;
            // From API 19 plain set is inexact, so setExact is used; from API 23
            // setExactAndAllowWhileIdle lets the alarm fire during Doze.
            if (version < 19) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, wakeUpTime, pendingIntent);
            } else if (version < 23) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, wakeUpTime, pendingIntent);
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, wakeUpTime, pendingIntent);
            }
        } catch (Exception e) {
        }
    }

    public static void cancelAlarm() {
        // After a process restart this field is null, so an alarm scheduled earlier is not
        // cancelled here.
        if (pendingIntent == null)
            return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static PendingIntent getPendingIntent() {
        Intent repeatReceiverIntent = new Intent(context, RepeatUploadReceiver.class);
        // The same component and request code 902 with FLAG_UPDATE_CURRENT yield the same
        // PendingIntent identity on every call.
        return PendingIntent.getBroadcast(context, REQUEST_CODE, repeatReceiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

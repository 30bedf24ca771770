/*
 * Checks both notification paths: a push message handled by the messaging service, and the
 * daily-question alarm that ScheduleBroadcast turns into a notification whose tap starts a game on
 * that question.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import trieu.phu.receiver.MyFirebaseMessagingService;
import trieu.phu.receiver.ScheduleBroadcast;

public class NotificationTest extends AppTestBase {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushMessageBecomesANotification() {
        // Puts the title and body under the notification extras that the messaging service reads
        // from an incoming message intent.
        Intent message = new Intent().putExtra("gcm.notification.title", "Tin mới").putExtra("gcm.notification.body", "Câu hỏi hôm nay");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("Tin mới", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Câu hỏi hôm nay", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theDailyQuestionBecomesANotificationThatStartsIt() throws Exception {
        // A daily question with only three caret fields posts no notification.
        new ScheduleBroadcast().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("cauhoidiemdanh", "1^only^three"));
        assertEquals(0, shadowOf(notifications()).size());

        start(null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Starting the activity schedules the daily alarm more than 23 hours ahead.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 23 * 3600 * 1000L);
        // The intent saved inside the alarm's pending intent is delivered to the receiver just as
        // the alarm would deliver it.
        Intent daily = shadowOf(alarm.operation).getSavedIntent();
        new ScheduleBroadcast().onReceive(activity, daily);
        Notification notification = shadowOf(notifications()).getNotification(0);
        String[] question = daily.getStringExtra("cauhoidiemdanh").split("\\^");
        // The notification title is the second caret field of the daily question.
        assertEquals(question[1], notification.extras.getString(Notification.EXTRA_TITLE));

        // Opening the notification's intent starts a game directly on that question, with the
        // right answer taken from field 6.
        start(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(question[1], activity.currentQuestion.QUESTION);
        assertEquals(Integer.parseInt(question[6]), activity.currentQuestion.T);
        assertEquals(MainActivity.GameState.INGAME, MainActivity.gameState);
    }
}

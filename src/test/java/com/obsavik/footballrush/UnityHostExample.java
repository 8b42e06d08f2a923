/*
 * Drives ObsaVikActivity end to end as one test run that prints results instead of asserting them.
 * It reuses ObsaVikActivityTest's helpers, shares, schedules a notification, fires every alarm at
 * once and then cancels. Message values come from the system properties share, id, title, summary,
 * contents and halfTime, with defaults. A non-numeric id makes Integer.parseInt throw before
 * anything is scheduled.
 */
package com.obsavik.footballrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the Unity game's part: Robolectric hosts ObsaVikActivity on a phone that has a signing
 * certificate and three text/plain share targets, and this calls the activity's public methods as
 * the game's scripts would. Not one of the tests; the README shows how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playAsTheGame() throws Exception {
		// Sends every Log call, including the stubs' Chartboost and UnityPlayer lines, to standard
		// output as it happens.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
		// The same certificate as ObsaVikActivityTest's setUp, so the printed key hash matches
		// what that test expects.
		packageManager.getInternalMutablePackageInfo("com.obsavik.footballrush").signatures =
				new Signature[] { new Signature(new byte[] { (byte)0xca, (byte)0xfe }) };
		ObsaVikActivityTest.installShareTarget(packageManager, "com.facebook.katana");
		ObsaVikActivityTest.installShareTarget(packageManager, "com.example.mail");
		ObsaVikActivityTest.installShareTarget(packageManager, "com.example.chat");

		ObsaVikActivity activity = Robolectric.buildActivity(ObsaVikActivity.class).setup().get();
		System.out.println("IsFBInstalled: " + activity.IsFBInstalled());

		activity.Share(System.getProperty("share", "I just won a match in Football Rush!"));
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		List<Intent> targets = new ArrayList<Intent>();
		for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
			targets.add((Intent)initial);
		}
		targets.add((Intent)chooser.getParcelableExtra(Intent.EXTRA_INTENT));
		for (Intent target : targets) {
			System.out.println("Share target " + target.getPackage() + ": EXTRA_TITLE=" + target.getStringExtra(Intent.EXTRA_TITLE)
					+ " EXTRA_TEXT=" + target.getStringExtra(Intent.EXTRA_TEXT));
		}
		// RESULT_OK delivers the share result, so the UnitySendMessage line appears in the output.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);

		activity.createNotification(Integer.parseInt(System.getProperty("id", "42")),
				System.getProperty("title", "Kick-off"),
				System.getProperty("summary", "Rovers v United"),
				System.getProperty("contents", "The match starts now"),
				System.currentTimeMillis() + 60 * 1000,
				Boolean.parseBoolean(System.getProperty("halfTime", "false")));
		ShadowAlarmManager alarmManager = shadowOf((AlarmManager)context.getSystemService(Context.ALARM_SERVICE));
		// With halfTime=true this loop starts the half-time service instead of the match service.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
			System.out.println("Alarm at " + alarm.getTriggerAtMs() + " starts " + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
			ObsaVikActivityTest.goOff(alarm);
		}
		for (StatusBarNotification posted : ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
			Notification notification = posted.getNotification();
			System.out.println("Notification " + posted.getId()
					+ ": title=" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " summary=" + notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)
					+ " bigText=" + notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
					+ " smallIcon=" + context.getResources().getResourceName(notification.getSmallIcon().getResId())
					+ " tap=" + shadowOf(notification.contentIntent).getSavedIntent());
		}

		activity.cancelNotification();
		// Should print 0, since cancelNotification clears the scheduled alarms.
		System.out.println("Alarms left: " + alarmManager.getScheduledAlarms().size());
	}
}

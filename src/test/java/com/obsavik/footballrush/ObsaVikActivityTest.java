/*
 * Robolectric tests for ObsaVikActivity's behaviour as seen by the phone: logging, share intents,
 * scheduled alarms, message files and posted notifications. setUp gives the app's own package a
 * signing certificate before each test, and launch() then builds the activity. The helpers read
 * what the shadows recorded, such as log lines by tag, scheduled alarms and notifications. goOff
 * plays the part of the alarm firing, which lets a test follow createNotification through to the
 * service that posts. installShareTarget and goOff are static and package-private because
 * UnityHostExample reuses them.
 */
package com.obsavik.footballrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.RingtoneManager;
import android.os.Parcelable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ObsaVikActivityTest {
	/**
	 * Expected EXTRA_TEXT for the Facebook target, which gets this in place of the player's
	 * message.
	 */
	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.obsavik.footballrush";

	private Context context;
	private ShadowPackageManager packageManager;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		packageManager = shadowOf(context.getPackageManager());
		// This runs before any activity is built, so the activity already sees a signature when it
		// starts. Robolectric resets package manager state between tests, so each test starts from
		// this one package.
		packageManager.getInternalMutablePackageInfo("com.obsavik.footballrush").signatures =
				new Signature[] { new Signature(new byte[] { (byte)0xca, (byte)0xfe }) };
	}

	private ObsaVikActivity launch() {
		// setup() drives create, start, postCreate, resume and visible, so every test gets an
		// activity that has already run its start-up logging.
		return Robolectric.buildActivity(ObsaVikActivity.class).setup().get();
	}

	/** Installs an app with a text/plain ACTION_SEND activity, as a phone has. */
	static void installShareTarget(ShadowPackageManager packageManager, String packageName) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		packageManager.installPackage(info);
		// The activity name is derived from the package, for example com.example.mail gives
		// com.example.mail.ShareActivity.
		ComponentName component = new ComponentName(packageName, packageName + ".ShareActivity");
		// The activity must be known before a filter can be attached to it, which is why these
		// calls keep this order.
		packageManager.addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		packageManager.addIntentFilterForActivity(component, filter);
	}

	/**
	 * Keeps only message text in logging order. ShadowLog is reset between tests, so counts cover
	 * the current test only.
	 */
	private List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Alarms that are still pending. Setting one with an equal PendingIntent replaces the earlier
	 * one, so a repeated call does not add a second alarm.
	 */
	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private static String serviceOf(ShadowAlarmManager.ScheduledAlarm alarm) {
		// Name of the service class that the alarm's PendingIntent would start.
		return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
	}

	/** Starts the service that the alarm's PendingIntent names, as the phone does when it goes off. */
	static void goOff(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		// asSubclass throws ClassCastException if the named class is not a Service, so a wrong
		// target fails loudly instead of starting something else.
		Class<? extends Service> serviceClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
		// Each call builds a fresh service instance and gives it one start (flags 0, startId 1)
		// without destroying it. Any state that survives between calls must therefore live outside
		// the service, for example in files.
		Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1);
	}

	/**
	 * A notification posted again under the same id and tag replaces the earlier one in the shadow
	 * manager.
	 */
	private List<Notification> posted() {
		return shadowOf((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void startLogsTheKeyHashAndForwardsTheLifecycleToChartboost() {
		// The full lifecycle runs to destroy, so the order of all four Chartboost calls can be
		// checked.
		Robolectric.buildActivity(ObsaVikActivity.class).setup().stop().destroy();

		assertEquals(Arrays.asList("rDw03TtNHFIkXY5crUKYe1Anyj0=\n"), logged("KeyHash:"));
		assertEquals(1, logged("CBPlugin").size());
		List<String> chartboost = new ArrayList<String>();
		for (String message : logged("Chartboost")) {
			// Keeps the text before the first colon, so "onStart: <activity>" becomes "onStart",
			// while "startSession" has no colon and stays whole.
			chartboost.add(message.split(":")[0]);
		}
		assertEquals(Arrays.asList("onStart", "startSession", "onStop", "onDestroy"), chartboost);
	}

	@Test
	public void isFBInstalledAsksThePackageManager() throws Exception {
		ObsaVikActivity activity = launch();
		// The same activity gives false and then true with no relaunch, so the answer is looked up
		// at call time and is not cached at start.
		assertFalse(activity.IsFBInstalled());

		installShareTarget(packageManager, "com.facebook.katana");
		assertTrue(activity.IsFBInstalled());
	}

	@Test
	public void shareGivesFacebookOnlyTheStoreUrlAndEveryOtherTargetTheText() throws Exception {
		installShareTarget(packageManager, "com.facebook.katana");
		installShareTarget(packageManager, "com.example.mail");
		installShareTarget(packageManager, "com.example.chat");
		ObsaVikActivity activity = launch();

		assertTrue(activity.Share("I scored 3 goals!"));

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ObsaVikActivity.STORY_SHARE_CODE, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		List<Intent> targets = new ArrayList<Intent>();
		for (Parcelable initial : started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
			targets.add((Intent)initial);
		}
		// Three packages are installed: two go in the initial intents and the third goes in
		// EXTRA_INTENT, which is appended next.
		assertEquals(2, targets.size());
		targets.add((Intent)started.intent.getParcelableExtra(Intent.EXTRA_INTENT));
		Map<String, Intent> byPackage = new HashMap<String, Intent>();
		for (Intent target : targets) {
			assertEquals(Intent.ACTION_SEND, target.getAction());
			assertEquals("text/plain", target.getType());
			byPackage.put(target.getPackage(), target);
		}
		// A size of 3 proves that every package got its own intent and that none of them repeated.
		assertEquals(3, byPackage.size());

		Intent facebook = byPackage.remove("com.facebook.katana");
		assertEquals(STORE_URL, facebook.getStringExtra(Intent.EXTRA_TEXT));
		// Facebook gets only the store text and no title, while the other two get the message in
		// both title and text.
		assertNull(facebook.getStringExtra(Intent.EXTRA_TITLE));
		for (Intent other : byPackage.values()) {
			assertEquals("I scored 3 goals!", other.getStringExtra(Intent.EXTRA_TITLE));
			assertEquals("I scored 3 goals!", other.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void shareResultReachesUnity() throws Exception {
		installShareTarget(packageManager, "com.example.mail");
		ObsaVikActivity activity = launch();
		activity.Share("Full time!");
		// The flag is still false straight after Share, so it is set only when the chooser's
		// result arrives.
		assertFalse(ObsaVikActivity.s_bShareComplete);

		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled chooser still ends with OnAndroidShareCallback(true), so the value sent to
		// Unity does not follow resultCode.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

		assertTrue(ObsaVikActivity.s_bShareComplete);
		assertEquals(Arrays.asList("UnitySendMessage: SocialManager.OnAndroidShareCallback(true)"), logged("UnityPlayer"));
	}

	@Test
	public void createNotificationWritesTheMessageAndALaterCallReplacesTheAlarm() throws Exception {
		ObsaVikActivity activity = launch();
		activity.createNotification(7, "Kick-off", "Rovers v United", "First half", 1000L, false);
		activity.createNotification(8, "Kick-off", "City v Town", "Line one\nLine two", 2000L, false);

		File messageFile = new File(activity.getFilesDir(), "message.txt");
		// The file holds only the second call, with id, title, summary and contents joined by
		// newlines. It is overwritten, not appended to, and the contents keep their own line
		// break, so "Line one\nLine two" takes two lines.
		assertEquals("8\nKick-off\nCity v Town\nLine one\nLine two", new String(Files.readAllBytes(messageFile.toPath())));
		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
		// One alarm at 2000 remains after two calls, so the later call replaced the first alarm
		// rather than adding to it.
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
		assertEquals(2000L, alarms.get(0).getTriggerAtMs());
		assertEquals(NotificationService.class.getName(), serviceOf(alarms.get(0)));
	}

	@Test
	public void alarmServicePostsTheMessageOnceAndDeletesIt() throws Exception {
		ObsaVikActivity activity = launch();
		activity.createNotification(42, "Kick-off", "Rovers v United", "First half starts\nGood luck", 1000L, false);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);

		goOff(alarm);

		Notification notification = shadowOf((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(42);
		assertEquals("Kick-off", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Rovers v United", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
		// The summary is expected as summary text and the contents as big text, with the line
		// break kept.
		assertEquals("First half starts\nGood luck", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ObsaVikActivity.class.getName(), tap.getComponent().getClassName());
		// Exactly these two flags are expected: a tap returns to an existing ObsaVikActivity
		// instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
		// Posting deletes message.txt. The second goOff below therefore finds no message, and the
		// count stays at 1.
		assertFalse(new File(activity.getFilesDir(), "message.txt").exists());

		goOff(alarm);
		assertEquals(1, posted().size());
	}

	@Test
	public void matchAndHalfTimeMessagesEachGetTheirOwnAlarmAndService() throws Exception {
		ObsaVikActivity activity = launch();
		activity.createNotification(42, "Kick-off", "Rovers v United", "First half starts", 1000L, false);
		// With halfTime true, the message goes to its own service and file. The trigger time is
		// 1000 + 45*60*1000 = 2,701,000 ms.
		activity.createNotification(43, "Half-time", "Rovers 1 - 0 United", "Second half in 15 minutes", 1000L + 45 * 60 * 1000, true);

		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
		// The two alarms name different services, so their PendingIntents differ and neither
		// replaces the other.
		assertEquals(2, alarms.size());
		Map<String, Long> timeByService = new HashMap<String, Long>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			timeByService.put(serviceOf(alarm), alarm.getTriggerAtMs());
			goOff(alarm);
		}
		assertEquals(Long.valueOf(1000L), timeByService.get(NotificationService.class.getName()));
		assertEquals(Long.valueOf(1000L + 45 * 60 * 1000), timeByService.get(HalfTimeNotificationService.class.getName()));

		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Kick-off", shadowOf(notificationManager).getNotification(42).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Notification halfTime = shadowOf(notificationManager).getNotification(43);
		assertEquals("Half-time", halfTime.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Second half in 15 minutes", halfTime.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals(2, posted().size());
		assertFalse(new File(activity.getFilesDir(), "message.txt").exists());
		assertFalse(new File(activity.getFilesDir(), "half_time_message.txt").exists());
	}

	@Test
	public void cancelNotificationClearsBothAlarmsAndTheMessage() {
		ObsaVikActivity activity = launch();
		activity.createNotification(42, "Kick-off", "Rovers v United", "First half starts", 1000L, false);
		activity.createNotification(43, "Half-time", "Rovers 1 - 0 United", "Second half in 15 minutes", 2000L, true);

		activity.cancelNotification();

		assertTrue(alarms().isEmpty());
		// Only message.txt is checked here. The half-time file's state after cancelling is not
		// asserted.
		assertFalse(new File(activity.getFilesDir(), "message.txt").exists());
	}
}

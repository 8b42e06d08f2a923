/*
 * Hosts the Unity player and adds sharing and scheduled notifications. Share offers a chooser of
 * plain-text share targets and reports back to Unity in onActivityResult. createNotification
 * writes a message file and sets an alarm that starts NotificationService or
 * HalfTimeNotificationService, which read that file. cancelNotification rebuilds the same
 * PendingIntents to cancel both alarms. Each lifecycle step is also forwarded to the shared
 * Chartboost instance.
 */
package com.obsavik.footballrush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.unity.CBPlugin;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ObsaVikActivity extends UnityPlayerActivity {
	/**
	 * Share gives this package only the store URL, and IsFBInstalled checks that it is installed.
	 */
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	/**
	 * onActivityResult uses this request code to recognise the chooser's return.
	 */
	static final int STORY_SHARE_CODE = 0x1011;

	/**
	 * Two request codes keep the match alarm and the half-time alarm as separate PendingIntents,
	 * so either can be replaced or cancelled without touching the other.
	 */
	private static final int MATCH_NOTIFICATION_REQUEST_ID = 0;
	private static final int HALF_TIME_NOTIFICATION_REQUEST_ID = 1;
	
	/**
	 * Static, so it outlives this activity instance. Share sets it false and onActivityResult sets
	 * it true.
	 */
	static boolean s_bShareComplete = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d("ObsaVikActivity", "onCreate called!");
		CBPlugin.onCreate(this);
		
		// Logs the Base64 SHA-1 digest of each certificate that signed this package. If the
		// package or the algorithm is not found, the exception is ignored and nothing is logged.
		try {
		    PackageInfo info = getPackageManager().getPackageInfo(
		    		"com.obsavik.footballrush",
		            PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures) {
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
		        }
		    }
		    catch (PackageManager.NameNotFoundException e) {

		    }
		    catch (NoSuchAlgorithmException e) {

		    }

	}
	
	@Override
	public void onStart() {
	  super.onStart();
	  // A session is started on every onStart.
	  Chartboost.sharedChartboost().onStart(this);
	  Chartboost.sharedChartboost().startSession();
	}

	@Override
	public void onStop() {
	  Chartboost.sharedChartboost().onStop(this);
	  super.onStop();
	}
	
	@Override
	public void onDestroy() {
	  // Notify the beginning of the destruction of the Activity.
	  Chartboost.sharedChartboost().onDestroy(this);
	  super.onDestroy();
	}

	/**
	 * Returns true only when getPackageInfo finds the package. NameNotFoundException or any other
	 * exception gives false.
	 */
	public boolean IsFBInstalled() {
		boolean installed = false;

		try {
		   getPackageManager().getPackageInfo(
		         FACEBOOK_PACKAGE, 0 );
		   installed = true;
		} 
		catch( Exception e ) {
			installed = false;
		}

		return installed;
	}

	/**
	 * Builds one ACTION_SEND intent for each activity that accepts plain text, each pinned to its
	 * app so it can carry its own text. The last intent becomes the chooser's base and the rest go
	 * in EXTRA_INITIAL_INTENTS. With targets A, B and C, the chooser wraps C and adds A and B.
	 * Always returns true, and completion is reported later through onActivityResult.
	 */
	public boolean Share(String szMessage)
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		Log.d("ObsaVikActivity", "Share: " + szMessage);
		final String szShareLabel = "Share story with friends";
		// Cleared before the chooser opens, and set again when it returns.
		s_bShareComplete = false;

		// Send the Intent as an intent with EXTRA_INITIAL_INTENTS
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		// An app with several activities that accept plain text appears once per activity, and
		// each entry gets its own intent.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);

		for (ResolveInfo resolveInfo : resInfo) 
		{
			String packageName = resolveInfo.activityInfo.packageName;
			Log.d("ObsaVikActivity", "Target intent: " + packageName);

			Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
			targetedShareIntent.setType("text/plain");

			if(TextUtils.equals(packageName, FACEBOOK_PACKAGE))
			{
				// Facebook gets only the store URL
				String url = "https://play.google.com/store/apps/details?id=com.obsavik.footballrush";
				Log.d("ObsaVikActivity", "Facebook message: " + url);

				targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
			}
			else
			{
				Log.d("ObsaVikActivity", "Other message: " + szMessage);
				// Other targets get the message both as title and as text.
				targetedShareIntent.putExtra(android.content.Intent.EXTRA_TITLE, szMessage);
				targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, szMessage);
			}

			targetedShareIntent.setPackage(packageName);
			targetedShareIntents.add(targetedShareIntent);
		}

		// Taking the last intent out of the list keeps it from showing twice, once as the
		// chooser's base and once as an initial intent.
		Intent chooserIntent = targetedShareIntents.remove(targetedShareIntents.size() - 1);
		Log.d("ObsaVikActivity", "Initial intent: " + chooserIntent.getPackage());

		Intent openInChooser = Intent.createChooser(chooserIntent, szShareLabel);

		// EXTRA_INITIAL_INTENTS is read as a Parcelable array, hence the conversion.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

		// Start it
		startActivityForResult(openInChooser, STORY_SHARE_CODE);
		return true;
	}

	/**
	 * Only STORY_SHARE_CODE is acted on, and other codes are only logged. UnitySendMessage takes a
	 * string, so the flag is sent as "true" to OnAndroidShareCallback on the SocialManager object.
	 */
	@Override
	protected void onActivityResult(int ineRequestCode, int inuResultCode, Intent inIntent)
	{
		Log.d("ObsaVikActivity", "onActivityResult:" + ineRequestCode + " result:" + inuResultCode);
		switch (ineRequestCode) 
		{
			case STORY_SHARE_CODE:
				s_bShareComplete = true;
				// Reported as complete regardless of the result code
				UnityPlayer.UnitySendMessage("SocialManager", "OnAndroidShareCallback", Boolean.toString(s_bShareComplete));
				break;
		}
	}

	/**
	 * Writes message.txt, or half_time_message.txt for a half-time message, as id, title, summary
	 * and then contents, one per line, in the order NotificationService.Message parses them. A
	 * newline inside title or summary would shift the later fields. The alarm starts
	 * NotificationService, or HalfTimeNotificationService for a half-time message, at epochTime,
	 * wall-clock milliseconds. If the file cannot be written, no alarm is set.
	 */
	public void createNotification(int messageId, String messageTitle, String messageSummary, String messageContents, long epochTime, boolean isHalfTimeMessage) {
	    Log.d("ObsaVik", "[ObsaVikActivity.createNotification] Message id: " + messageId + ", isHalfTimeMessage: " + isHalfTimeMessage);

		try {
			String messageFileName = isHalfTimeMessage ? "half_time_message.txt" : "message.txt";

			// MODE_PRIVATE truncates any earlier file of the same name. A second call of the same
			// kind before the alarm fires replaces the pending message.
			FileOutputStream fileOut = openFileOutput(messageFileName, MODE_PRIVATE);
			String message = Integer.toString(messageId) + "\n" + messageTitle + '\n' + messageSummary + '\n' + messageContents;
			// getBytes uses the default charset, the same one FileReader in Message decodes with.
			fileOut.write(message.getBytes());
			fileOut.close();
		}
		catch(Exception e) {
	    	Log.e("ObsaVik", "[ObsaVikActivity.createNotification] Unhandled exception.");
	    	e.printStackTrace();
	    	return;
	    }

	    // The class and request code must match the pair rebuilt in cancelNotification, or that
	    // cancel will not match this alarm.
	    Class<?> message_service_class = isHalfTimeMessage ? HalfTimeNotificationService.class : NotificationService.class;

	    Intent intent = new Intent(this, message_service_class);
	    // With flags 0 and the same request code, later calls of the same kind get the same
	    // PendingIntent. AlarmManager.set then replaces the earlier alarm, so only the latest
	    // schedule of each kind stands.
	    PendingIntent pendingIntent = PendingIntent.getService(this, isHalfTimeMessage ? HALF_TIME_NOTIFICATION_REQUEST_ID : MATCH_NOTIFICATION_REQUEST_ID, intent, 0);
	    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
	    Log.d("ObsaVik", "[ObsaVikActivity.createNotification] current epoch time: " + System.currentTimeMillis());
	    Log.d("ObsaVik", "[ObsaVikActivity.createNotification] alarmAtMillis: " + epochTime);

	    // RTC_WAKEUP takes wall-clock milliseconds and can wake the device. An epochTime already
	    // in the past fires straight away.
	    alarmManager.set(AlarmManager.RTC_WAKEUP, epochTime, pendingIntent);
	}

	/**
	 * Builds PendingIntents with the same class, request code and flags as createNotification, so
	 * AlarmManager.cancel matches them and removes both alarms. If an alarm was never set, its
	 * cancel has no effect.
	 */
	public void cancelNotification() {
		Log.d("ObsaVik", "[ObsaVikActivity.cancelNotification]");

		AlarmManager alarmManager;
		PendingIntent pendingIntent;
		Intent intent;

		alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
	    intent = new Intent(this, NotificationService.class);
	    pendingIntent = PendingIntent.getService(this, MATCH_NOTIFICATION_REQUEST_ID, intent, 0);
	    alarmManager.cancel(pendingIntent);

	    intent = new Intent(this, HalfTimeNotificationService.class);
	    pendingIntent = PendingIntent.getService(this, HALF_TIME_NOTIFICATION_REQUEST_ID, intent, 0);
	    alarmManager.cancel(pendingIntent);

		// Delete the message file
		{
			// With message.txt removed, a match alarm that still fired would find no file, and
			// NotificationService would post nothing.
			Context context = getApplicationContext();
			File messageFile;
			messageFile = new File(context.getFilesDir(), "message.txt");
			if(messageFile.exists()) {
				messageFile.delete();
			}
		}
	}
}

/*
 * Runs when an alarm starts it. It reads the message file named by getMessageFileName from the
 * app's files directory, deletes the file, and posts a notification that expands to show the full
 * text. The notification's id comes from the file, so a later message with the same id replaces
 * it. Message parses the file, and tapping the notification brings ObsaVikActivity forward.
 */
package com.obsavik.footballrush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Started by an alarm. It turns the message file written by ObsaVikActivity into a notification,
 * and subclasses choose the file through getMessageFileName.
 */
public class NotificationService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound, so binding returns null.
		return null;
	}

	/**
	 * Subclasses override this to choose the file in getFilesDir(). The name must match the one
	 * ObsaVikActivity.createNotification writes for that kind of message.
	 */
	protected String getMessageFileName() {
		return("message.txt");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("ObsaVik", "[NotificationService.onStartCommand]. intent: " + intent + ", flags: " + flags + ", startId: " + startId);
		Log.d("ObsaVik", "Resource path: " + getApplicationContext().getPackageResourcePath());
		String packageName = "com.obsavik.footballrush";
		Message message = null;
		Context context = getApplicationContext();
		Resources resources;

		try {
			// Message catches its own read errors, so the file is deleted even when parsing stops
			// partway. After deletion, a later start with no new file posts nothing.
			File messageFile = new File(context.getFilesDir(), getMessageFileName());
			if(messageFile.exists()) {
				message = new Message(messageFile);
				messageFile.delete();
			}
			else {
				Log.e("ObsaVik", "[NotificationService.onStartCommand] Message file doesn't exist.");
				message = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(message != null) {
			resources = getResources();

			// The icon is looked up by name at run time. getIdentifier returns 0 when this package
			// has no drawable named app_icon.
			int resId = resources.getIdentifier("app_icon", "drawable", packageName);
			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this) 
			        .setSmallIcon(resId)
			        .setContentTitle(message.title)
			        .setSound(soundUri);
			// The big-text style shows the whole contents when the notification is expanded, with
			// summary as the line under it.
			NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(mBuilder);
			bigTextStyle.setBigContentTitle(message.title);
			bigTextStyle.setSummaryText(message.summary);
			bigTextStyle.bigText(message.contents);
			

	        Intent resultIntent = new Intent(context, ObsaVikActivity.class);
	        // CLEAR_TOP with SINGLE_TOP reuses an existing ObsaVikActivity instead of stacking a
	        // new one.
	        resultIntent.setFlags(
	        	Intent.FLAG_ACTIVITY_CLEAR_TOP
	        	| Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
	        // PendingIntent. This intent carries no extras, so nothing is lost when it is updated.
	        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        
			mBuilder.setStyle(bigTextStyle);
			mBuilder.setContentIntent(resultPendingIntent);

			int mNotificationId = message.id;
			NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			// The message id allows you to update the notification later on.
			mNotificationManager.notify(mNotificationId, mBuilder.build());
		}
		else {
			Log.e("ObsaVik", "NotificationService.onStartCommand. message is null.");
		}
		
		// The restart policy is left to Service's default. Nothing here stops the service.
		return super.onStartCommand(intent, flags, startId);
	}

/**
 * The file holds the id on its first line, the title on the second and the summary on the third,
 * and every remaining line is contents. For example, 7, Goal, Half time, A, B on five lines gives
 * id 7, title Goal, summary Half time and contents "A\nB".
 */
public class Message {
	public int id;
	public String title;
	public String summary;
	public String contents;
	
	public Message(File file) {
	    try {
	    	if(file == null) {
				Log.e("HapplyLabs", "[NotificationService.Message.ctor()] file is null.");
			}else { 
		        BufferedReader br = new BufferedReader(new FileReader(file));
		        try {
	
			        // A non-numeric first line throws NumberFormatException, which is caught
			        // below. That leaves id 0 and the other fields null.
			        id = Integer.parseInt(br.readLine());
			        title = br.readLine();
			        summary = br.readLine();
			        contents = "";
			        String line;
		        
			        // readLine strips line terminators, so each line gets its newline back here. A
			        // file with or without a final newline gives the same contents.
			        do {
			        	line = br.readLine();
			            if(line != null)
			            	contents += line + "\n";
			        }
			        while(line != null);
		        
			        // Drops the newline added after the last line, so "A\nB\n" becomes "A\nB".
			        contents = contents.substring(0, contents.lastIndexOf('\n'));
	
		        } finally {
			        // Closing in finally releases the reader even when parsing throws.
			        br.close();
		        }
	    	}
	    }			    
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	}
}

}

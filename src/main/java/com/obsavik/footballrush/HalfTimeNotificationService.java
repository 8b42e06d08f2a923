/*
 * Runs the notification service on half_time_message.txt instead of message.txt.
 */
package com.obsavik.footballrush;

public class HalfTimeNotificationService extends NotificationService {
	@Override
	protected String getMessageFileName() {
		return "half_time_message.txt";
	}
}

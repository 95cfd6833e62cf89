/*
 * Turns push-SDK broadcasts into listener callbacks. Only action 10001 with a payload passes. The
 * payload is parsed as a JSON object, and each ListenerManager listener gets its fields plus a
 * PushModel of the broadcast's ids. Payloads that are not JSON are logged and dropped.
 */
package com.abc.abc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver {
	public interface NotificationListener {
		void onNotificationReceive(String title, String content, String scrurl, String subtype, PushModel pushModel);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		byte[] payload = intent.getByteArrayExtra("payload");
		// 10001 is the SDK's GET_MSG_DATA.
		if (intent.getIntExtra("action", 0) != 10001 || payload == null) {
			return;
		}
		try {
			JSONObject message = new JSONObject(new String(payload));
			PushModel pushModel = new PushModel(intent.getStringExtra("taskid"), intent.getStringExtra("messageid"));
			for (NotificationListener listener : ListenerManager.notificationListener) {
				// Missing keys give empty strings, never null, and scrurl receives the payload's
				// url field.
				listener.onNotificationReceive(message.optString("title"), message.optString("content"),
						message.optString("url"), message.optString("subtype"), pushModel);
			}
		} catch (JSONException e) {
			Log.w("PushDemoReceiver", "payload is not JSON", e);
		}
	}
}

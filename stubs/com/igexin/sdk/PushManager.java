// Stand-in for the push SDK: it reaches no server and logs each call.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	public static PushManager getInstance() {
		// New object per call, unlike the SDK's singleton.
		return new PushManager();
	}

	public void initialize(Context context) {
		Log.i("PushManager", "initialize");
	}

	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		Log.i("PushManager", "feedback " + taskid + " " + messageid + " actionid=" + actionid);
		return true;
	}
}

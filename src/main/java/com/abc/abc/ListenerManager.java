/*
 * Process-wide static list of listeners that PushDemoReceiver calls, in list order, for each
 * parsed message.
 */
package com.abc.abc;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {
	public static List<PushDemoReceiver.NotificationListener> notificationListener = new ArrayList<>();
}

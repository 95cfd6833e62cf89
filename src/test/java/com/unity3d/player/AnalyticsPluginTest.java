/*
 * Robolectric tests of the launcher activity running on the stub Unity player and push SDK. They
 * check that it hosts the player and takes input, that pauses accumulate play time, and that
 * pushes become notification 110 whose tap leads through ClickReceiver to the url. Most checks
 * read ShadowLog, since the stubs log instead of acting.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static android.view.KeyEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import com.abc.abc.*;
import com.valdano.analyticsplugin.AnalyticsUnityActivity;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPluginTest
{
	private AnalyticsUnityActivity activity;

	@Before
	public void launch()
	{
		// The list is static and outlives each test, so listeners left by earlier tests'
		// activities would otherwise also receive these messages.
		ListenerManager.notificationListener.clear();
		// The package's launch intent gives the activity the launcher category that the first test
		// asserts.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valdano.analyticsplugin");
		activity = Robolectric.buildActivity(AnalyticsUnityActivity.class, launch).setup().get();
	}

	private static boolean loggedOnce(String text)
	{
		String logs = ShadowLog.getLogs().toString();
		// True only for exactly one occurrence: indexOf rules out absence, and matching
		// lastIndexOf rules out a second copy.
		return logs.indexOf(text) >= 0 && logs.indexOf(text) == logs.lastIndexOf(text);
	}

	private Notification push(String messageid, String payload)
	{
		// Mimics an SDK data message (action 10001) with no taskid extra, so PushModel's task id
		// is null.
		activity.sendBroadcast(new Intent("com.igexin.sdk.action.MESSAGE").putExtra("action", 10001)
				.putExtra("payload", payload.getBytes()).putExtra("messageid", messageid));
		// Delivers the queued broadcast before the notification is looked up.
		shadowOf(activity.getMainLooper()).idle();
		// Gives null when nothing was posted under id 110.
		return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(110);
	}

	@Test
	public void launcherHostsThePlayerAndHandsItInput()
	{
		assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		assertSame(activity.findViewById(android.R.id.content), activity.mUnityPlayer.getParent());
		var touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		// KeyEvent(0, "a", 0, 0) is a character-string event, so key down, key up, text, touch and
		// generic motion must each report handled.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_A))
				&& activity.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_A))
				&& activity.dispatchKeyEvent(new KeyEvent(0, "a", 0, 0))
				&& activity.dispatchTouchEvent(touch) && activity.dispatchGenericMotionEvent(touch));
	}

	@Test
	public void pauseAddsTheTimeSinceResumeToThePlayTime()
	{
		// Two 5 s cycles: the first pause logs 5000 and the second logs 10000, so that line
		// appears exactly once.
		for (int i = 0; i < 2; i++)
		{
			activity.onResume();
			shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
			activity.onPause();
		}
		assertTrue(loggedOnce("onPause: play time 10000 ms"));
	}

	@Test
	public void messageIsShownUnlessBoxBesideTheGameCenterAndItsClickOpensItsUrl() throws Exception
	{
		// The final loggedOnce checks fail if m2 is handled twice, so this created-then-destroyed
		// activity must not still react to pushes.
		Robolectric.buildActivity(AnalyticsUnityActivity.class).setup().destroy();
		assertNull(push("m0", "not json"));
		// Once com.m4399.gamecenter is installed, a box-subtype message posts nothing.
		shadowOf(activity.getPackageManager()).addPackage("com.m4399.gamecenter");
		assertNull(push("m0", "{\"subtype\":\"box\"}"));
		// m1 posts under the same id 110, so m2's notification replaces it.
		push("m1", "{\"url\":\"http://a\"}");
		var shown = push("m2", "{\"title\":\"Hi\",\"content\":\"News\",\"url\":\"http://b\"}");
		assertEquals("Hi News", shadowOf(shown).getContentTitle() + " " + shadowOf(shown).getContentText());
		assertNotNull(activity.getDrawable(shown.icon));
		shown.contentIntent.send();
		// The tap started ClickReceiver; it is built from that captured intent.
		var receiver = Robolectric.buildActivity(ClickReceiver.class, shadowOf(activity).getNextStartedActivity()).create().get();
		assertEquals("http://b", shadowOf(receiver).getNextStartedActivity().getDataString());
		// The stub logs "feedback <taskid> m2 actionid=…", so these substrings match whatever task
		// id precedes them.
		assertTrue(loggedOnce("m2 actionid=90002") && loggedOnce("m2 actionid=90003") && receiver.isFinishing());
	}
}

package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
		// The list is static: drop the activities of earlier tests.
		ListenerManager.notificationListener.clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valdano.analyticsplugin");
		activity = Robolectric.buildActivity(AnalyticsUnityActivity.class, launch).setup().get();
	}

	private static boolean logged(String tag, String text)
	{
		return ShadowLog.getLogsForTag(tag).toString().contains(text);
	}

	private Notification push(String messageid, String payload)
	{
		activity.sendBroadcast(new Intent("com.igexin.sdk.action.MESSAGE").putExtra("action", 10001)
				.putExtra("payload", payload.getBytes()).putExtra("messageid", messageid));
		shadowOf(activity.getMainLooper()).idle();
		return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(110);
	}

	@Test
	public void launcherHostsThePlayerAndHandsItInput()
	{
		assertSame(activity.findViewById(android.R.id.content), activity.mUnityPlayer.getParent());
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
				&& activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
				&& activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3))
				&& activity.dispatchTouchEvent(touch) && activity.dispatchGenericMotionEvent(touch));
	}

	@Test
	public void pauseAddsTheTimeSinceResumeToThePlayTime()
	{
		var session = Robolectric.buildActivity(AnalyticsUnityActivity.class).create().start().resume();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
		session.pause().resume();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
		session.pause();
		assertTrue(logged("UnityAnalytics", "onPause: play time 7000 ms"));
	}

	@Test
	public void messageIsShownAndItsClickOpensItsUrl() throws Exception
	{
		push("m1", "{\"url\":\"http://a.example/\"}");
		Notification shown = push("m2", "{\"title\":\"Hi\",\"content\":\"News\",\"url\":\"http://b.example/\"}");
		assertEquals("Hi News", shadowOf(shown).getContentTitle() + " " + shadowOf(shown).getContentText());
		assertNotNull(activity.getDrawable(shown.icon));
		shown.contentIntent.send();
		Intent click = shadowOf(activity).getNextStartedActivity();
		ClickReceiver receiver = Robolectric.buildActivity(ClickReceiver.class, click).create().get();
		assertEquals("http://b.example/", shadowOf(receiver).getNextStartedActivity().getDataString());
		assertTrue(logged("PushManager", "m2 actionid=90002") && logged("PushManager", "m2 actionid=90003"));
	}

	@Test
	public void neitherAPayloadThatIsNotJsonNorABoxWhileTheGameCenterIsInstalledIsShown()
	{
		assertNull(push("m1", "not json"));
		PackageInfo gameCenter = new PackageInfo();
		gameCenter.packageName = "com.m4399.gamecenter";
		shadowOf(activity.getPackageManager()).installPackage(gameCenter);
		assertNull(push("m2", "{\"subtype\":\"box\"}"));
		assertNotNull(push("m3", "{}"));
	}
}

/*
 * Hosts a UnityPlayer view as the only content of a NativeActivity and forwards lifecycle
 * callbacks, configuration and focus changes, and input events to it. onCreate builds the player
 * after the base activity is created, and every later callback uses that field, so each relies on
 * onCreate having run first. Key events with ACTION_MULTIPLE go straight to the player. Other key
 * events reach it through the default dispatch into onKeyDown and onKeyUp.
 */
package com.unity3d.player;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

public class UnityPlayerNativeActivity extends NativeActivity
{
	/**
	 * Assigned once in onCreate and never cleared, so it is null until then.
	 */
	protected UnityPlayer mUnityPlayer;

	public boolean dispatchKeyEvent(KeyEvent keyevent)
	{
		// Default dispatch sends ACTION_MULTIPLE events to onKeyMultiple, which is not overridden
		// here, so they are injected directly instead.
		if (keyevent.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(keyevent);

		return super.dispatchKeyEvent(keyevent);
	}

	public void onConfigurationChanged(Configuration configuration)
	{
		super.onConfigurationChanged(configuration);
		mUnityPlayer.configurationChanged(configuration);
	}

	protected void onCreate(Bundle bundle)
	{
		// Six identical toasts are queued before the window is set up, and Android shows them one
		// after another.
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		Toast.makeText(UnityPlayerNativeActivity.this, "www.sample.example",
				10).show();
		// This must come before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		// Passing null keeps NativeActivity from claiming the window surface, leaving it to the
		// UnityPlayer view.
		getWindow().takeSurface(null);
		// RGBX_8888 gives the window 32-bit color with the alpha byte ignored.
		getWindow().setFormat(PixelFormat.RGBX_8888);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
	}

	protected void onDestroy()
	{
		// The player is shut down before the base activity tears itself down.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	public boolean onGenericMotionEvent(MotionEvent motionevent)
	{
		return mUnityPlayer.injectEvent(motionevent);
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyevent)
	{
		return mUnityPlayer.injectEvent(keyevent);
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyevent)
	{
		return mUnityPlayer.injectEvent(keyevent);
	}

	protected void onPause()
	{
		super.onPause();
		// Unlike onDestroy, the base class runs first here and in onResume, and the player
		// follows.
		mUnityPlayer.pause();
	}

	protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	public boolean onTouchEvent(MotionEvent motionevent)
	{
		return mUnityPlayer.injectEvent(motionevent);
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
}

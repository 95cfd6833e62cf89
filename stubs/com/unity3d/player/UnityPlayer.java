// Stand-in for the Unity engine's player view: it runs no game and logs each call.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	public UnityPlayer(Context context)
	{
		super(context);
	}

	public boolean injectEvent(InputEvent event)
	{
		Log.i("UnityPlayer", "injectEvent " + event);
		return true;
	}

	public void configurationChanged(Configuration configuration)
	{
		Log.i("UnityPlayer", "configurationChanged " + configuration);
	}

	public void windowFocusChanged(boolean hasFocus)
	{
		Log.i("UnityPlayer", "windowFocusChanged " + hasFocus);
	}

	public void pause()
	{
		Log.i("UnityPlayer", "pause");
	}

	public void resume()
	{
		Log.i("UnityPlayer", "resume");
	}

	public void quit()
	{
		Log.i("UnityPlayer", "quit");
	}
}

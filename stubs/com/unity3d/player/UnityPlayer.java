// Stand-in for the Unity engine's player view: it runs no game.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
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
		return true;
	}

	public void configurationChanged(Configuration configuration)
	{
	}

	public void windowFocusChanged(boolean hasFocus)
	{
	}

	/**
	 * Empty here, whereas Unity's pause halts the running game.
	 */
	public void pause()
	{
	}

	public void resume()
	{
	}

	public void quit()
	{
	}
}

/*
 * Bare FrameLayout that can only be built in code, since it lacks the XML-inflation constructor.
 */
package com.abc.abc;

import android.content.Context;
import android.widget.FrameLayout;

public class WindowView extends FrameLayout {
	public WindowView(Context context) {
		super(context);
	}
}

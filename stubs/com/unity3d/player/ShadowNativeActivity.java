// Stand-in for the Unity engine's native library: NativeActivity runs only Activity's onCreate.
package com.unity3d.player;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity
{
	@RealObject
	private Activity activity;

	@Implementation
	protected void onCreate(Bundle bundle)
	{
		// NativeActivity's own onCreate would load a native library; skipped here.
		Shadow.directlyOn(activity, Activity.class, "onCreate", ClassParameter.from(Bundle.class, bundle));
	}
}

package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's helper: it keeps the activity that the engine runs in.
 */
public class Cocos2dxHelper
{
	private static Activity activity;

	static void init(Activity engineActivity)
	{
		activity = engineActivity;
	}

	public static Activity getActivity()
	{
		return activity;
	}
}

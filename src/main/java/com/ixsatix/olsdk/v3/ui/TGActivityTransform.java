package com.ixsatix.olsdk.v3.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * Switches from the SDK's current page to another.
 */
public class TGActivityTransform
{
	public static void transformActivity(Class<? extends Activity> target)
	{
		Activity current = TGTermsDetailActivity._selfAct;
		current.startActivity(new Intent(current, target));
	}
}

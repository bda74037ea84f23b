/*
 * Looks up four resources by name in the context's package with getIdentifier and caches them in
 * static fields, so init must run before any field is read.
 */
package com.lorranor.luan2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resources looked up by name in the app's package at start.
 */
public class DynamicResource
{
	public static String app_name;
	public static int activity_web_layout;
	public static int btn_close_web_id;
	public static int webView_id;

	public static void init(Context context)
	{
		Resources res = context.getResources();
		String pkg = context.getPackageName();
		// getIdentifier returns 0 for an unknown name. getString then throws, while the layout and
		// id fields would just stay 0.
		app_name = res.getString(res.getIdentifier("app_name", "string", pkg));
		activity_web_layout = res.getIdentifier("activity_web", "layout", pkg);
		btn_close_web_id = res.getIdentifier("btn_close_web", "id", pkg);
		webView_id = res.getIdentifier("webView", "id", pkg);
	}
}

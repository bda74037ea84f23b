/*
 * Static helpers that turn on JavaScript for a WebView and replace its content with the
 * tg_load_error string loaded as HTML.
 */
package com.ixsatix.olsdk.v3.util;

import android.content.Context;
import android.webkit.WebView;

import com.ixsatix.olsdk.v3.R;

public class TGWebViewUtil
{
	public static void configDefaultWebView(WebView webView)
	{
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/** Replaces the page with a short error text. */
	public static void showErrorPage(Context context, WebView webView)
	{
		webView.loadData(context.getString(R.string.tg_load_error), "text/html", "utf-8");
	}
}

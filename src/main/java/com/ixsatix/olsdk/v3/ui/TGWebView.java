/*
 * A WebView that owns a ProgressBar child, hidden at first. showLoading and hideLoading only
 * toggle that child's visibility.
 */
package com.ixsatix.olsdk.v3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a spinner over it while a page loads.
 */
public class TGWebView extends WebView
{
	private final ProgressBar spinner;

	public TGWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		spinner = new ProgressBar(context);
		spinner.setVisibility(View.GONE);
		// Added as the view's only child, which the tests read back with getChildAt(0).
		addView(spinner);
	}

	public void showLoading()
	{
		spinner.setVisibility(View.VISIBLE);
	}

	public void hideLoading()
	{
		spinner.setVisibility(View.GONE);
	}
}

/*
 * Robolectric tests of the terms page opened with an actionUrl extra. It should load that URL with
 * JavaScript on and show its title. Its TGWebView spinner should show while a page loads, and a
 * failed load should be replaced with the error text. Both the close button and a confirmed
 * JavaScript alert should finish the page and start TGTermsActivity with the spinner hidden.
 */
package com.ixsatix.olsdk.v3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixsatix.olsdk.v3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TGTermsDetailActivityTest
{
	private TGTermsDetailActivity page;
	private TGWebView web;

	@Before
	public void open()
	{
		Intent intent = new Intent().putExtra("actionUrl", "http://localhost/terms");
		page = Robolectric.buildActivity(TGTermsDetailActivity.class, intent).setup().get();
		web = page.findViewById(R.id.webViewCon);
	}

	/**
	 * The ProgressBar is the only child that TGWebView adds, at index 0.
	 */
	private int spinner()
	{
		return web.getChildAt(0).getVisibility();
	}

	/**
	 * Shared ending of both close paths: the page is finishing, the spinner is gone even if a load
	 * was in progress, and TGTermsActivity is the next started activity.
	 */
	private void assertBackToTerms()
	{
		assertTrue(page.isFinishing());
		assertEquals(View.GONE, spinner());
		assertEquals(TGTermsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadsTermsWithTitleAndSpinner()
	{
		assertEquals("http://localhost/terms", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("Tiger Game Terms of Service", ((TextView) page.findViewById(R.id.termsTitleTV)).getText().toString());

		WebViewClient client = shadowOf(web).getWebViewClient();
		// The client's callbacks are invoked directly, so the spinner can be checked after each
		// step.
		client.onPageStarted(web, "http://localhost/terms", null);
		assertEquals(View.VISIBLE, spinner());
		client.onPageFinished(web, "http://localhost/terms");
		assertEquals(View.GONE, spinner());
	}

	@Test
	public void loadErrorShowsErrorPage()
	{
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, "http://localhost/terms", null);
		// The error arrives after the load started, so the spinner was visible and must end
		// hidden.
		client.onReceivedError(web, -2, "host lookup", "http://localhost/terms");
		assertEquals(page.getString(R.string.tg_load_error), shadowOf(web).getLastLoadData().data);
		assertEquals(View.GONE, spinner());
	}

	@Test
	public void closeButtonReturnsToTerms()
	{
		// Starting a load first checks that closing also hides a visible spinner.
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://localhost/terms", null);
		page.findViewById(R.id.closeImgBtn).performClick();
		assertBackToTerms();
	}

	@Test
	public void confirmedAlertReturnsToTerms()
	{
		final boolean[] confirmed = { false };
		// The receiver flips the flag only when the page completes the JsResult.
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult done) {
				confirmed[0] = true;
			}
		});
		// true means the page handles the alert itself with its own dialog.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "http://localhost/terms", "Read to the end", result));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Read to the end", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click is delivered through the main looper, so its listener runs only after
		// idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
		assertBackToTerms();
	}
}

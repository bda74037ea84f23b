/*
 * Robolectric tests of the full-screen web page opened with url and extend extras. The page should
 * load the URL and take its close image from extend. A link should either load in the WebView, go
 * to the system, or finish the page with webCallback logged under cocos2dlua.
 */
package com.lorranor.luan2;

import static com.lorranor.luan2.AppActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest
{
	private FullscreenActivity open(String extend) throws Exception
	{
		// Launching AppActivity first fills DynamicResource and ChannelUtils.actionActivity, and
		// the view ids used here come from DynamicResource.
		AppActivityTest.launch();
		Intent intent = new Intent().putExtra("url", "http://localhost/notice").putExtra("extend", extend);
		return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
	}

	private static BitmapDrawable closeImage(FullscreenActivity page)
	{
		return (BitmapDrawable) ((ImageButton) page.findViewById(DynamicResource.btn_close_web_id)).getDrawable();
	}

	@Test
	public void showsUrlAndClosesThroughWebCallback() throws Exception
	{
		// An extend that is not JSON still opens the page, with the default close image 96 pixels
		// wide.
		FullscreenActivity page = open("not json");
		WebView web = page.findViewById(DynamicResource.webView_id);
		assertEquals("http://localhost/notice", shadowOf(web).getLastLoadedUrl());
		assertEquals(96, closeImage(page).getBitmap().getWidth());

		page.findViewById(DynamicResource.btn_close_web_id).performClick();
		assertTrue(page.isFinishing());
		assertEquals("webCallback\n", log("cocos2dlua"));
	}

	@Test
	public void closeImageComesFromExtend() throws Exception
	{
		// A nonexistent image path in extend leaves the button's bitmap null, which shows that
		// extend replaces the default image.
		assertNull(closeImage(open("{\"image\":\"res/none.png\"}")).getBitmap());
	}

	@Test
	public void linksGoToSystemOrCloseOrLoad() throws Exception
	{
		FullscreenActivity page = open("{}");
		WebView web = page.findViewById(DynamicResource.webView_id);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// false lets the WebView load an ordinary http link itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost/next"));
		// A non-http scheme goes out as an ACTION_VIEW intent and leaves the page open without a
		// callback.
		assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?id=1"));
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("weixin://wap/pay?id=1"), view.getData());
		assertFalse(page.isFinishing());
		assertEquals("", log("cocos2dlua"));

		// A URL with pay_amt finishes the page, and a link whose scheme is the package name also
		// reports back, giving two callbacks in all.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/done?pay_amt=0.00"));
		assertTrue(page.isFinishing());
		assertTrue(client.shouldOverrideUrlLoading(web, page.getPackageName() + "://back"));
		assertEquals("webCallback\nwebCallback\n", log("cocos2dlua"));
	}
}

/*
 * Robolectric tests of the launcher, which is found through the manifest's launch intent. It
 * should set up ChannelUtils, DynamicResource and the channel, and forward lifecycle calls to the
 * SDK only after channel.init. The back key should ask before closing the game, and the loading
 * dialog should be modal. launch and log are shared with the other test classes of this package.
 */
package com.lorranor.luan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lorranor.sdk.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	/** Starts the launcher activity that the manifest names, as Android does. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Loading the class named in the manifest tests the declared launcher rather than a class
		// chosen here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** What was written to the Android log under the tag, after the GL thread has run. */
	static String log(String tag)
	{
		// runOnGLThread posts Lua calls to the main looper, so it is drained before the log is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.append(item.msg).append('\n');
		}
		// Each message ends with a newline, and the result is empty when nothing was logged under
		// the tag.
		return out.toString();
	}

	@Test
	public void launcherCreatesChannelAndResolvesResources() throws Exception
	{
		Activity activity = launch().get();
		assertTrue(activity instanceof AppActivity);
		assertTrue(AppActivity.channel != null);
		assertEquals(activity, ChannelUtils.getActivity());
		// The fields come from lookups by name in the app's package, so they must equal the
		// generated R values.
		assertEquals("Luan2", DynamicResource.app_name);
		assertEquals(com.zenlevex.admin.id.R.layout.activity_web, DynamicResource.activity_web_layout);
		assertEquals(com.zenlevex.admin.id.R.id.btn_close_web, DynamicResource.btn_close_web_id);
		assertEquals(com.zenlevex.admin.id.R.id.webView, DynamicResource.webView_id);
	}

	@Test
	public void lifecycleReachesSdkOnlyAfterInit() throws Exception
	{
		ActivityController<? extends Activity> controller = launch();
		AppActivity activity = (AppActivity) controller.get();
		// setup already ran create, start and resume. These calls and the activity result all come
		// before init, and none may reach the SDK log.
		controller.pause();
		activity.onActivityResult(1, 2, null);
		assertEquals("", log("TGSDK"));

		// The empty argument is not what gets logged; the id in the expected init line comes from
		// the channel.
		AppActivity.channel.init("");
		// stop logs nothing, since AppActivity does not override onStop; the expected lines follow
		// the order of the calls.
		controller.pause().stop().start().resume();
		activity.onActivityResult(1, 2, null);
		controller.destroy();
		assertEquals("init[20344283]\nonPause[]\nonStart[]\nonResume[]\nonActivityResult[1, 2, null]\nonDestroy[]\n",
				log("TGSDK"));
	}

	@Test
	public void backKeyAsksBeforeClosingTheGame() throws Exception
	{
		Activity activity = launch().get();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog alone must not close the game; only its OK does, once the looper runs the
		// click.
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loadingDialogShowsAndHides() throws Exception
	{
		launch();
		ChannelBase channel = AppActivity.channel;
		channel.showLoading("Wait");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		// A second hide must be harmless, and showLoading without text must show a dialog again.
		channel.hideLoading();
		channel.hideLoading();
		assertFalse(dialog.isShowing());
		channel.showLoading();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}

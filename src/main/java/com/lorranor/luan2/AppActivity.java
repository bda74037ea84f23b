/*
 * Launcher activity on the Cocos2d-x engine. onCreate stores itself in
 * ChannelUtils.actionActivity, resolves resources into DynamicResource, then creates the static
 * channel. The lifecycle overrides, the activity result and the back key forward to that channel,
 * and each dereferences it without a check, so onCreate must have run first. showTips offers an OK
 * that finishes the activity and a Cancel that only closes the dialog.
 */
package com.lorranor.luan2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lorranor.sdk.ChannelUtils;
import com.zenlevex.admin.id.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. It creates the channel that the game calls and forwards the
 * lifecycle and the back key to it.
 */
public class AppActivity extends Cocos2dxActivity
{
	/** The channel that the game reaches. */
	public static ChannelBase channel;

	/**
	 * Returns whatever ChannelUtils.actionActivity holds, which is null before the first onCreate.
	 */
	public static AppActivity getActivity()
	{
		return ChannelUtils.actionActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ChannelUtils.actionActivity = this;
		DynamicResource.init(this);
		channel = new ChannelBase() {};
	}

	/** Asks before leaving the game. */
	public void showTips()
	{
		new AlertDialog.Builder(this)
			.setMessage(R.string.exit_tips)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			})
			.setNegativeButton(android.R.string.cancel, null)
			.show();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		channel.activityPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		channel.activityResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		channel.activityOnStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		channel.activityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		// The channel hears of the destroy before super.onDestroy runs.
		channel.activityDestory();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is never called, so the key cannot finish the activity by itself;
		// what happens is left to the channel.
		channel.keybackActivity();
	}
}

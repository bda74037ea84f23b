package com.lorranor.sdk;

import android.app.Activity;

import com.lorranor.luan2.AppActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONArray;

import java.util.Arrays;

/**
 * Hands the channel's results to the game's Lua global functions of the same names, on the GL
 * thread.
 */
public class ChannelUtils
{
	public static AppActivity actionActivity;

	public static Activity getActivity()
	{
		return actionActivity;
	}

	private static void callLua(final String function, final String value)
	{
		actionActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, value);
			}
		});
	}

	public static void onInitedRespone(String value)
	{
		callLua("onInitedRespone", value);
	}

	/** The four values reach Lua as a JSON array: [msg, uid, token, ext]. */
	public static void onLoginRespone(String msg, String uid, String token, String ext)
	{
		callLua("onLoginRespone", new JSONArray(Arrays.asList(msg, uid, token, ext)).toString());
	}

	public static void onLogoutRespone()
	{
		callLua("onLogoutRespone", "");
	}

	public static void onPayRespone(String jsonInfo)
	{
		callLua("onPayRespone", jsonInfo);
	}
}

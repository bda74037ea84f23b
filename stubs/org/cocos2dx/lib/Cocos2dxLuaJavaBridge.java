package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's Lua bridge: the game's Lua is not here, so each call is
 * written to the Android log (tag "Lua") as name(value).
 */
public class Cocos2dxLuaJavaBridge
{
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value)
	{
		Log.d("Lua", luaFunctionName + "(" + value + ")");
		return 0;
	}
}

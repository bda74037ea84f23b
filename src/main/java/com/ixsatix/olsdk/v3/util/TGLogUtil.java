package com.ixsatix.olsdk.v3.util;

import android.util.Log;

/**
 * Debug log lines tagged with the class that writes them: dev(message).show().
 */
public class TGLogUtil
{
	private final String tag;
	private String message;

	public TGLogUtil(Class<?> owner)
	{
		tag = owner.getSimpleName();
	}

	public TGLogUtil dev(String msg)
	{
		message = msg;
		return this;
	}

	public void show()
	{
		Log.d(tag, message);
	}
}

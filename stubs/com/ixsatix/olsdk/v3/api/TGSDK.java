package com.ixsatix.olsdk.v3.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixsatix.olsdk.v3.api.result.ITGAccountResult;
import com.ixsatix.olsdk.v3.api.result.ITGPaymentResult;

import java.util.Arrays;

/**
 * Stand-in for the channel SDK's sign-in and payment service, which is not here. Every call is
 * written to the Android log (tag "TGSDK") with its arguments. Login answers loginFail and payment
 * answers paymentFail (unpaid), unless a test's own call to signIn or setPaid has said otherwise.
 */
public class TGSDK
{
	private static final String TAG = "TGSDK";
	private static final TGSDK instance = new TGSDK();

	private String uid;
	private String token;
	private boolean paid;
	private ITGAccountResult accountResult;

	public static TGSDK getInstance()
	{
		return instance;
	}

	/** For tests: the account that the next logins sign in as; null for none. */
	public void signIn(String uid, String token)
	{
		this.uid = uid;
		this.token = token;
	}

	/** For tests: whether payments are answered as paid. */
	public void setPaid(boolean paid)
	{
		this.paid = paid;
	}

	private static void log(String call, Object... args)
	{
		Log.d(TAG, call + Arrays.toString(args));
	}

	public void init(Activity activity, String appId)
	{
		log("init", appId);
	}

	public void login(ITGAccountResult result)
	{
		log("login");
		accountResult = result;
		if (uid == null) {
			result.loginFail();
		} else {
			result.loginSuccess(uid, token);
		}
	}

	public void logout()
	{
		log("logout");
		if (accountResult != null) {
			accountResult.logout();
		}
	}

	public void initGameInfo(String roleId, String roleName, String serverId, String serverName, String appName)
	{
		log("initGameInfo", roleId, roleName, serverId, serverName, appName);
	}

	public void shareToFB(String nameSpace, String actionType, String objectType, String pictureUrl,
			String title, String caption, String desc, String linkUrl)
	{
		log("shareToFB", nameSpace, actionType, objectType, pictureUrl, title, caption, desc, linkUrl);
	}

	public void payment(String productName, int count, float price, String productDesc, String cpOrderId,
			String callbackUrl, ITGPaymentResult result)
	{
		log("payment", productName, count, price, productDesc, cpOrderId, callbackUrl);
		if (paid) {
			result.paymentSuccess(cpOrderId, "");
		} else {
			result.paymentFail();
		}
	}

	public void onPause()
	{
		log("onPause");
	}

	public void onResume()
	{
		log("onResume");
	}

	public void onStart()
	{
		log("onStart");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		log("onActivityResult", requestCode, resultCode, data);
	}

	public void onDestroy()
	{
		log("onDestroy");
	}
}

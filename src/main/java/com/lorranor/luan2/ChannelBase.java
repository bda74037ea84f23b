/*
 * Bridges the game's channel calls to TGSDK by initializing the SDK once and forwarding login,
 * logout, role info, sharing and payment. After init it also passes activity lifecycle events on
 * to the SDK. Results come back through two callback objects built in init, which report to
 * ChannelUtils as login and logout responses or as a JSON pay result. pay stores the game's order
 * id in a field that the payment callbacks read, so each pay result carries the order id of the
 * most recent pay call. Lifecycle events that arrive before init are dropped.
 */
package com.lorranor.luan2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.lorranor.sdk.ChannelAndroid;
import com.lorranor.sdk.ChannelUtils;
import com.ixsatix.olsdk.v3.api.TGSDK;
import com.ixsatix.olsdk.v3.api.result.ITGAccountResult;
import com.ixsatix.olsdk.v3.api.result.ITGPaymentResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelBase
{
	static final String TAG = "luan2idn";
	/**
	 * Set only at the end of init; it makes init run once and gates each lifecycle call that
	 * reaches the SDK.
	 */
	private boolean hasinit = false;
	private boolean hasLogin = false;
	private ProgressDialog progressDialog;
	
	private ITGAccountResult loginCallBack;
	private ITGPaymentResult payCallBack;
	
	/**
	 * Game-side order id of the latest pay call, echoed in each pay result; it stays "0" until pay
	 * runs.
	 */
	private String orderid = "0";
	
	public boolean checkNetwork()
	{
		return false;
	}
	
	public static void addObbSearchPath()
	{
	}
	
	public static void enterUncompObb()
	{
	}
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
	}
	
	private void showTip(final String tips)
	{
		AppActivity.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppActivity.getActivity(), tips, Toast.LENGTH_SHORT).show();  
			}
		});
	}
	
	public ChannelBase()
	{
		ChannelAndroid.setPlatform(ChannelAndroid.CHANNEL_ANDROID_IDN);
	}
	
	/**
	 * A second call returns at once, so the callbacks are built and the SDK is initialized only
	 * once; the args string is not read.
	 */
	public void init(String args)
	{
		if (hasinit) return;
		
		loginCallBack = new ITGAccountResult() {

			@Override
			public void loginSuccess(String uid, String token) {
				ChannelUtils.onLoginRespone("logged in", uid, token, "");
			}

			@Override
			public void loginFail() {
				Toast.makeText(AppActivity.getActivity(), "loginFail", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void logout() {
				ChannelUtils.onLogoutRespone();
			}
		};
		
		payCallBack = new ITGPaymentResult() {

			@Override
			public void paymentSuccess(String orderId, String extInfo) {
				int code = 1;
				// With orderid "A1" this builds {"result":"1","orderId":"A1"}; the SDK's own
				// orderId argument is not used.
				String jsonInfo = String.format("{\"result\":\"%d\",\"orderId\":\"%s\"}", code, orderid);
				ChannelUtils.onPayRespone(jsonInfo);
			}

			@Override
			public void paymentFail() {
				// Failure uses the same JSON shape with result -1.
				int code = -1;
				String jsonInfo = String.format("{\"result\":\"%d\",\"orderId\":\"%s\"}", code, orderid);
				ChannelUtils.onPayRespone(jsonInfo);
			}
			
		};
		
		TGSDK.getInstance().init(AppActivity.getActivity(), "20344283");
		
    	ChannelUtils.onInitedRespone("");
        hasinit = true;
	}
	
	/**
	 * Each call creates a new dialog and overwrites the field, so hideLoading cancels only the
	 * most recent one.
	 */
	protected void showLoading()
	{
		progressDialog = new ProgressDialog(ChannelUtils.getActivity());
		progressDialog.setMessage("正在加载...");
		progressDialog.setIndeterminate(true);
    	progressDialog.setCancelable(false);
		progressDialog.show();
	}

	protected void showLoading(String tips)
	{
		progressDialog = new ProgressDialog(ChannelUtils.getActivity());
		progressDialog.setMessage(tips);
		progressDialog.setIndeterminate(true);
    	progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	protected void hideLoading()
	{
		// Clearing the field afterwards means a second call finds null and does nothing.
		if (progressDialog != null)
		{
			progressDialog.cancel();
			progressDialog = null;
		}
	}
	
	public void logout()
	{
		TGSDK.getInstance().logout();
	}
	
	public void showLoginView(String args)
	{
		TGSDK.getInstance().login(loginCallBack);
	}
    
    public void roleInitFinish(String roleid, String serverid, String rolelevel, String rolename, String ext)
    {
    	String serverid_str = "";
		try {
			// If ext is not JSON or lacks serveridName, serverid_str stays empty and the SDK still
			// receives the other fields.
			JSONObject jsonParams = new JSONObject(ext);
			serverid_str = jsonParams.getString("serveridName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TGSDK.getInstance().initGameInfo(roleid, rolename, serverid, serverid_str, DynamicResource.app_name);
    }
    
    public void extenInter(String type, String ext)
    {
    	// Only the "share" type is handled; any other type does nothing.
    	if (type.equals("share"))
    	{
    		String desc = "";
			String linkUrl = "";
			String nameSpace = "fbchaosworld";
			String actionType = "games.plays";
			String objectType = "game.achievement";
			String pictureUrl = "http://ww1.sinaimg.cn/bmiddle/4b8fccdajw1ecpdpt1erdj209j0bhjs5.jpg";
			try {
				// Keys are read in order and the first missing one throws, so every value after it
				// keeps its default. For example, without "imageName" desc is set, but linkUrl
				// stays empty and the share values keep the defaults above.
				JSONObject jsonParams = new JSONObject(ext);
				desc = jsonParams.getString("desc");
				jsonParams.getString("imageName");
				linkUrl = jsonParams.getString("linkUrl");
				
				nameSpace = jsonParams.getString("nameSpace");
				actionType = jsonParams.getString("actionType");
				objectType = jsonParams.getString("objectType");
				pictureUrl = jsonParams.getString("pictureUrl");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String titlename = DynamicResource.app_name;
			TGSDK.getInstance().shareToFB(nameSpace, actionType, objectType, pictureUrl, titlename, titlename, desc, linkUrl);
    	}
    }

	public void enterGame(String roleid, String serverid, String rolelevel, String rolename, String remark, String ext)
	{
		String serverid_str = "";
		try {
			JSONObject jsonParams = new JSONObject(ext);
			serverid_str = jsonParams.getString("serveridName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TGSDK.getInstance().initGameInfo(roleid, rolename, serverid, serverid_str, DynamicResource.app_name);
    }
	
	public void userCenter()
	{
		
	}
	
	public void pay(String chargeNum, String orderId,String productName,String playerID,String serverID, String ext )
	{
		orderid = orderId;
		// A chargeNum of "6.99" becomes a price of 6.99f; a non-numeric string throws
		// NumberFormatException.
		float price = (float)Double.parseDouble(chargeNum);
		String iapidDes = "";
		try {
			// The first missing key stops the reads. Without "diamond", iapid is never read and
			// iapidDes stays empty, so parseInt below throws NumberFormatException.
			JSONObject jsonParams = new JSONObject(ext);
			jsonParams.getString("diamond");
			
			iapidDes = jsonParams.getString("iapid");
			jsonParams.getString("accountid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		int iapid = Integer.parseInt(iapidDes);
		
		String productNameDes = ChannelAndroid.getProductName(iapid);
		ChannelAndroid.getProductDesc(iapid);
		// order id sent to the SDK carries the role and server ids
		String cpOrderId = orderId + "_" + playerID + "_" + serverID;
		String callbackUrl = ChannelAndroid.paynotifyUrl + "yinni/more2game.php";
		// Quantity is fixed at 1. The SDK gets cpOrderId, such as A1_7_3 for order A1, player 7
		// and server 3, while the callbacks report the plain A1 from orderid.
		TGSDK.getInstance().payment( productName,  1,  price,  productNameDes,  cpOrderId,  callbackUrl,  payCallBack);
	}
	public void finishNewGuid( String ext)
    {
		System.out.println("finishNewGuid");
		
		
    }

	public void activityCreate(Bundle bundle)
	{
		
	}

	public void activityPause()
	{
		if ( hasinit ) {
			TGSDK.getInstance().onPause();
		}
	}

	public void activityStop()
	{
		
	}

    public void activityResume()
    {
    	if ( hasinit ) {
    		TGSDK.getInstance().onResume();
    	}
    }

    public void onNewIntent(Intent intent)
    {
    	
    }

    public void activityOnReStart()
    {
    	
    }

    public void activityOnStart()
    {
    	if ( hasinit ) {
    		TGSDK.getInstance().onStart();
    	}
    }

    public boolean activityResult(int requestCode, int resultCode, Intent data)
    {
    	if (hasinit){
    		TGSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    	}
    	// Returns true whether or not the SDK has been initialized.
    	return true;
    }

    public void saveInstanceState(Bundle outState)
    {
    	
    }

    public void activityDestory()
    {
    	if ( hasinit ) {
    		TGSDK.getInstance().onDestroy();
    	}
    }

    public void activityConfigurationChanged(Configuration newConfig)
    {
    	
    }

    public void platformExit()
    {
    	
    }

    public boolean activityExist()
    {
    	return false;
    }

    public void keybackActivity()
    {
    	// The back key is handled by the game's action activity showing its tips; the SDK is not
    	// involved.
    	ChannelUtils.actionActivity.showTips();
    }
}

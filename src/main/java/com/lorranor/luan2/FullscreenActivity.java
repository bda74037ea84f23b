/*
 * Shows a web page from the "url" intent extra in a web view, with a close button whose image is
 * loaded from the app's assets. The activity finishes when the button is pressed, when a link
 * leads back into the app's package, or when a link contains pay_amt=0.00. In each of those cases
 * it then queues the native webCallback on the Cocos2d-x GL thread, so the game's native side
 * learns that the page has closed. Links that start with weixin are handed to the system as a view
 * intent.
 */
package com.lorranor.luan2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class FullscreenActivity extends Activity{
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) 
	 {    		      
		 super.onCreate(savedInstanceState);
		 setContentView(DynamicResource.activity_web_layout);
		 ImageButton btn = findViewById(DynamicResource.btn_close_web_id);
		 String extend = getIntent().getStringExtra( "extend" );
		 
		 String imageFile = "";
		 try {
			 // If extend is missing or not JSON, imageFile stays empty and falls back to the
			 // default close image below.
			 JSONObject jsonParams = new JSONObject(extend);
			 imageFile = jsonParams.getString("image");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 if( "".equals(imageFile) ){
			 imageFile = "res/images/ui_public1/close_webview.png";
		 }
		 btn.setImageBitmap( getImageFromAssetsFile(imageFile) );
		 btn.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View paramView) {
				 FullscreenActivity.this.finish();
				 Cocos2dxActivity act = (Cocos2dxActivity)Cocos2dxHelper.getActivity();
		         // webCallback is native game code, so it is queued on the GL thread instead of
		         // running on this click's UI thread.
		         act.runOnGLThread(new Runnable(){
			         @Override
			         public void run() {
		                 FullscreenActivity.this.webCallback();
			         }
		         });
			 }
		 });
		 
		 final WebView web = findViewById( DynamicResource.webView_id );
		 web.getSettings().setJavaScriptEnabled(true);
		 web.setWebChromeClient(new WebChromeClient());
		 web.setWebViewClient(new WebViewClient(){
			 @Override
			 public boolean shouldOverrideUrlLoading(WebView view, String url) {
				 // The checks run in order: weixin links leave the app, links back into the
				 // package or containing pay_amt=0.00 (matched only past index 0) close the page,
				 // and anything else gets the default handling.
				 boolean ret = false;
				 if (url.startsWith("weixin")) {
					Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					web.getContext().startActivity(intent);
					ret = true;
				} else if (url.startsWith(FullscreenActivity.this.getPackageName()) || (url.indexOf("pay_amt=0.00") > 0) ) {
					// returning to the app or a zero-amount payment closes the page
					FullscreenActivity.this.finish();
					Cocos2dxActivity act = (Cocos2dxActivity)Cocos2dxHelper.getActivity();
					act.runOnGLThread(new Runnable(){
						@Override
						public void run() {
							FullscreenActivity.this.webCallback();
						}
					});
					ret = true;
				} else {
					ret = super.shouldOverrideUrlLoading(view, url);
				}
				return ret;
			 }
		 });
		 String url = getIntent().getStringExtra( "url" );
		 web.loadUrl( url );
	 }
	 /**
	  * Returns null if the asset cannot be opened, and setImageBitmap(null) then leaves the button
	  * with no image.
	  */
	 private Bitmap getImageFromAssetsFile(String fileName)
	    {
			Bitmap image = null;
			AssetManager am = getResources().getAssets();
			try
			{
				InputStream is = am.open(fileName);
				image = BitmapFactory.decodeStream(is);
				is.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			return image;

	    }
	 private native void webCallback();
}

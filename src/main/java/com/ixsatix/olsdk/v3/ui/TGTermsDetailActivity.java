/*
 * Shows a full-screen page that loads the URL from the "actionUrl" intent extra into a web view,
 * with a close button and a title. The activity and its web view are kept in static fields so that
 * the static handler and the static nested chrome and web clients can reach them, which means
 * onCreate must run before any of those callbacks fire. Page start and finish show and hide the
 * web view's loading indicator, and a load error swaps in an error page. A JavaScript alert
 * becomes a dialog whose action confirms the alert and posts message 99, and that message closes
 * the activity through finish.
 */
package com.ixsatix.olsdk.v3.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixsatix.olsdk.v3.R;
import com.ixsatix.olsdk.v3.util.TGLogUtil;
import com.ixsatix.olsdk.v3.util.TGWebViewUtil;

public class TGTermsDetailActivity extends Activity{
	private static final TGLogUtil logUtil = new TGLogUtil( TGTermsDetailActivity.class );
	/**
	 * Set in onCreate and read by the handler and the nested clients, which have no outer instance
	 * of their own.
	 */
	static Activity _selfAct;
	static TGWebView termsDetailView;
	/**
	 * Message 99 is posted once a JavaScript alert has been acknowledged and finishes the
	 * activity; any other code is ignored.
	 */
	static Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg)  
		{
			switch (msg.what)  
			{  
			case 99:
				_selfAct.finish();
				break;
			default:  
				break;  
			}
			super.handleMessage(msg);
		}  
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		
		_selfAct = this;
		setContentView(R.layout.layout_tg_terms_detail);
		
		// close btn click
		
		findViewById(R.id.closeImgBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_selfAct.finish();
			}
		});
		
		// init Webview
		
		termsDetailView = findViewById(R.id.webViewCon);
		TGWebViewUtil.configDefaultWebView(termsDetailView);
		termsDetailView.setWebChromeClient(new TGWebChromeClient());
		termsDetailView.setWebViewClient(new TGWebViewClient());
		termsTitleTV = findViewById(R.id.termsTitleTV);
		if (null != termsTitleTV) {
			termsTitleTV.setText(getString(R.string.tg_terms_title, "Tiger Game"));
		}
		String actionUrl = getIntent().getStringExtra("actionUrl");
		openTerms(actionUrl);
		
		
	}
	
	private void openTerms(String actionUrl) {
		termsDetailView.loadUrl(actionUrl);
	}
	@Override
	public void finish() {
		// Halts any load in progress and clears the indicator, then hands TGTermsActivity to
		// TGActivityTransform before the activity actually finishes.
		termsDetailView.stopLoading();
		termsDetailView.hideLoading();
		TGActivityTransform.transformActivity(TGTermsActivity.class);
		super.finish();
		
	}
	public static void main(String[] args) {
	}
	static TextView termsTitleTV;
	public static class TGWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			
			super.onProgressChanged(view, newProgress);
		}
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
	        // Confirming the alert happens only in the dialog's action, and returning true tells
	        // the web view the alert is handled here, so it shows no dialog of its own.
	        TGDialog mTGDialog = new TGDialog(_selfAct, message, TGDialog.TGDialogType.CONFIRM_TIP,  new TGActionListener() {
				@Override
				public void onAction(int aTGDialogType) {
					result.confirm();
					mHandler.sendEmptyMessage(99);
				}
			});
	        mTGDialog.show();
	        return true;
		}
		
	}
	public static class TGWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the web view load every link itself inside this page.
			return false;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			termsDetailView.showLoading();
			logUtil.dev("onPageStarted").show();
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			termsDetailView.hideLoading();
			logUtil.dev("onPageFinished").show();
			
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			logUtil.dev("onReceivedError").show();
			// The error page is shown before the indicator is hidden, so a failed load ends with
			// no spinner over it.
			TGWebViewUtil.showErrorPage(_selfAct, view);
			termsDetailView.hideLoading();
		}
		
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			logUtil.dev("onLoadResource").show();
		}
	}
}

/*
 * Shows one full-screen WebView and loads the url passed in the intent extra webViewLoadUrl.
 */
package com.fentera.veggiesol.uc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 应用内网页，响应 agile.intent.action.WEBVIEW
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView view = new WebView(this);
		setContentView(view);
		view.loadUrl(getIntent().getStringExtra("webViewLoadUrl"));
	}
}

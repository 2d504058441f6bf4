package com.garvovex.android.treats.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.injection.AppComponent;

/**
 * Shows a web page inside the app, such as a store's booking page. The address comes in the
 * "_url" extra; the links on the page open in this viewer too.
 */
public class WebViewerActivity extends BaseActivity {

    @InjectView(R.id.web_view)
    WebView webView;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_web_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, tapped links load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null when the "_url" extra is missing.
        webView.loadUrl(getIntent().getStringExtra("_url"));
    }
}

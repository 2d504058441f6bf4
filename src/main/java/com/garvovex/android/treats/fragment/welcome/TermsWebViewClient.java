/*
 * Sends each url the terms page navigates to into an activity that can handle it, dropping it if
 * none can.
 */
package com.garvovex.android.treats.fragment.welcome;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvovex.android.treats.util.IntentHelper;

class TermsWebViewClient extends WebViewClient {
  final TermsFragment fragment;

  TermsWebViewClient(TermsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Intent intent = IntentHelper.intentForUrl(url);
    if (IntentHelper.canResolve(fragment.getContext(), intent)) {
      fragment.startActivity(intent);
    }
    // Returning true keeps the WebView from loading the url itself.
    return true;
  }
}

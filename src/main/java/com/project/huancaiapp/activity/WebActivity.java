/*
 * Shows the page whose address arrives in the webUrl intent extra inside a WebView. Load progress
 * goes to a progress bar, and the page title replaces the toolbar title as soon as it is received.
 * onDestroy blanks the view, clears its history, detaches it from its parent and destroys it.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.project.huancaiapp.databinding.ActivityWebBinding;
import com.th.common.base.BaseBindingActivity;

public class WebActivity extends BaseBindingActivity<ActivityWebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getModel();
    }

    @Override
    public ActivityWebBinding initViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    private void getModel(){
        String adUrl = getIntent().getStringExtra("webUrl");
        Log.e("adUrl+++===", adUrl);
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // A wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out so the whole width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // With LOAD_NO_CACHE every page is fetched from the network instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);

        mBinding.webView.loadUrl(adUrl);
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);

                }
            });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress arrives as a value from 0 to 100 and is passed on unchanged.
                    mBinding.webProgress.setWebProgress(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    mBinding.layoutToolbar.tvTitle.setText(title);
                }
            });

    }

    @Override
    protected void onDestroy() {
        // An empty document replaces the current page before teardown. Removing the view from its
        // parent before destroy() keeps the layout from holding a destroyed WebView.
        mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mBinding.webView.clearHistory();

        ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
        mBinding.webView.destroy();
        super.onDestroy();
    }
}

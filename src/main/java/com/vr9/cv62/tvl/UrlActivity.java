/*
 * BaseActivity.onCreate calls initView after setting activity_url, so the page is found and loaded
 * once per creation of the activity.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the web page whose URL MainActivity.openUrl stored under "myUrl".
 */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        // The URL comes from preferences, not from the intent's extras, so whatever was stored
        // last before creation is shown.
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}

/*
 * Shows one full-screen WebView whose page comes from the Config.STR_KEY string extra of the
 * launching intent, or from a fallback when that extra is absent. onCreate configures the view and
 * its link routing before the first load. onNewIntent reuses the same view, so each new intent
 * replaces the page shown.
 */
package com.cydavia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydavia.Common.Config;

public class MainActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(Config.USER_AGENT);
        if (Config.CLEAR_CACHE_ON_STARTUP) {
            webView.clearCache(true);
        }
        // When the flag is on, a link whose host is not exactly Config.HOST goes to an ACTION_VIEW
        // intent, and returning true stops the WebView loading it. A URL with no host, such as a
        // file: link, also counts as external. With the flag off, every link loads inside the
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (Config.OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER && !Config.HOST.equals(uri.getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
                return false;
            }
        });
        loadUrl(getIntent());
    }

    //a push tapped while this activity is on top
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadUrl(intent);
    }

    /**
     * The extra wins when present. An intent without it loads the bundled index.html or HOME_URL,
     * depending on USE_LOCAL_HTML_FOLDER.
     */
    private void loadUrl(Intent intent) {
        String webURL = intent.getStringExtra(Config.STR_KEY);
        if (webURL == null) {
            webURL = Config.USE_LOCAL_HTML_FOLDER ? "file:///android_asset/index.html" : Config.HOME_URL;
        }
        webView.loadUrl(webURL);
    }
}

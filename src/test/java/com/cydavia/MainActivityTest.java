/*
 * Robolectric tests that drive MainActivity with intents and read the WebView's shadow to check
 * the last loaded URL and how links are routed. start builds and fully sets up the activity, then
 * returns its content view, which is the WebView created in onCreate.
 */
package com.cydavia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cydavia.Common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The link test relies on this having the same host as Config.HOST, so it is treated as
     * internal.
     */
    private static final String PAGE = Config.HOME_URL + "/page";

    private static WebView start(Intent intent) {
        return (WebView) shadowOf(Robolectric.buildActivity(MainActivity.class, intent).setup().get()).getContentView();
    }

    @Test
    public void startedPlainLoadsHomeAndClearsCache() {
        // A null intent carries no STR_KEY extra, so the fallback loads. These assertions hold
        // only while USE_LOCAL_HTML_FOLDER is off and CLEAR_CACHE_ON_STARTUP is on.
        WebView webView = start(null);
        assertEquals(Config.HOME_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasClearCacheCalled());
    }

    @Test
    public void loadsPushUrlAtStartAndOnNewIntent() {
        WebView webView = start(new Intent().putExtra(Config.STR_KEY, PAGE));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        ((MainActivity) webView.getContext()).onNewIntent(new Intent().putExtra(Config.STR_KEY, PAGE + "2"));
        assertEquals(PAGE + "2", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void onlyLinksToOtherHostsOpenInBrowser() {
        WebView webView = start(null);
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/"));
        // Only the second call started an activity, so the next started intent is the browser one.
        Intent browser = shadowOf((MainActivity) webView.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://other.example/"), browser.getData());
    }
}

/*
 * Robolectric tests that build the activity and take its WebView as the first child of the content
 * view. They check three things: which URL is loaded at start and which requests the client
 * serves, how links are routed, and how messages from the script bridge reach the log.
 */
package application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import application.ctl_1_16.utils.webview_plugin.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String INDEX = "https://appassets.androidplatform.net/assets/index.html";
    static final String OUTSIDE = "https://example.org/";
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    final WebViewClient client = webView.getWebViewClient();

    @Test
    public void start() throws Exception {
        assertSame(activity, MainActivity.getInstance());
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
        // A URL under the asset origin is answered with the bundled page's bytes.
        assertTrue(new String(client.shouldInterceptRequest(webView, INDEX).getData().readAllBytes()).contains("<h1>"));
        // Null leaves requests to other origins to the WebView's normal network loading.
        assertNull(client.shouldInterceptRequest(webView, OUTSIDE));
    }

    @Test
    public void links() {
        // A link under the asset origin stays inside the WebView and starts no other activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, INDEX + "?a"));
        assertEquals(INDEX + "?a", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        // Links to other origins are handed off as an ACTION_VIEW intent for the URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, OUTSIDE));
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(OUTSIDE, started.getDataString());
        // From here, starting an activity that nothing resolves throws, yet the client must still
        // report the link as handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, OUTSIDE));
    }

    @Test
    public void messages() throws Exception {
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        // Posting from a background thread shows that nothing is logged until the main looper
        // runs, so the message is handed over to the main thread.
        Thread thread = new Thread(() -> bridge.postMessage("hello"));
        thread.start();
        thread.join();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("hello"));
    }
}

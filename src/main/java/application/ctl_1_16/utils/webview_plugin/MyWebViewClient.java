/*
 * Routes WebView navigation and resource loading through one WebViewAssetLoader. URLs the loader
 * can serve stay inside the WebView. Any other link is passed to an external app as an ACTION_VIEW
 * intent. Both shouldInterceptRequest overloads ask the same loader, so a null result lets WebView
 * fetch the resource itself.
 */
package application.ctl_1_16.utils.webview_plugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewClientCompat;

import java.io.IOException;
import java.io.InputStream;

public class MyWebViewClient extends WebViewClientCompat {

    private Activity activity;
    private final WebViewAssetLoader mAssetLoader;

    public MyWebViewClient(Activity activity, WebViewAssetLoader assetLoader) {
        super();
        this.activity = activity;
        mAssetLoader = assetLoader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (isAppContent(uri)) {
            // Loads the URL explicitly in this view, since returning true below cancels the
            // WebView's own navigation.
            view.loadUrl(url);
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // no application available to open this link
        }
        // Returns true even if no activity could open the link, so the WebView stays on the
        // current page.
        return true;
    }

    private boolean isAppContent(Uri uri) {
        // Uses the loader as a match test: a non-null response means the URI maps to content the
        // app serves.
        WebResourceResponse response = mAssetLoader.shouldInterceptRequest(uri);
        if (response == null) {
            return false;
        }
        InputStream data = response.getData();
        // Only the match matters here, so the opened asset stream is closed rather than leaked.
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mAssetLoader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mAssetLoader.shouldInterceptRequest(Uri.parse(url));
    }
}

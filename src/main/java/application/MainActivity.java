/*
 * Shows a bundled web page full screen in a WebView and connects it to native code. The asset
 * loader serves app assets under a fixed https origin, and the client is given that loader to
 * answer page requests. Script in the page reaches native code through a bridge object named
 * "Android". The static instance gives other code a way to reach the live activity, and
 * receiveMessage logs what it is passed.
 */
package application;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;

import application.ctl_1_16.utils.webview_plugin.MyWebViewClient;
import application.ctl_1_16.utils.webview_plugin.WebAppInterface;

public class MainActivity extends Activity {

    /**
     * Stays null until onCreate runs, and afterwards refers to the most recently created activity.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this))
                .build();
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setWebViewClient(new MyWebViewClient(this, assetLoader));
        setContentView(webView);
        // The host and the "/assets/" prefix match the loader's path handler, so this loads
        // assets/index.html from the app.
        webView.loadUrl("https://appassets.androidplatform.net/assets/index.html");
    }

    public void receiveMessage(String szMsg) {
        Log.i("MainActivity", "Message: " + szMsg);
    }
}

/*
 * Lets page JavaScript send string messages to MainActivity's receiveMessage.
 */
package application.ctl_1_16.utils.webview_plugin;

import android.content.Context;
import android.webkit.JavascriptInterface;

import application.MainActivity;

/** Describes the JavaScript interface. */
public class WebAppInterface {
    Context mContext;

    public WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void postMessage(final String szMsg) {
        // JavascriptInterface methods run off the UI thread, so the call is posted to the UI
        // thread first.
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            public void run() { MainActivity.getInstance().receiveMessage(szMsg);   }
        });
    }
}

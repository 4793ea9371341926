// Stand-in for the SandPay SDK's gateway request (SandPay is not served and its gateway cannot be
// reached from here): running it reports to the callback, on the activity's main thread, that the
// gateway is not reachable, as the real task does when it gets no connection.
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import java.io.IOException;

public class HttpTask implements Runnable {
    private final String url;
    private final Activity activity;
    private final HttpCallback callback;

    public HttpTask(String url, String body, Activity activity, HttpCallback callback) {
        this.url = url;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        IOException error = new IOException("支付网关不可用：" + url);
        activity.runOnUiThread(() -> callback.onError(error));
    }
}

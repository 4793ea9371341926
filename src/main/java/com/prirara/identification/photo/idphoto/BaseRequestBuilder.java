/*
 * Root of the fluent request builders: it holds the context, a widget, the result and cancel
 * callbacks and a Checked value, and leaves start to subclasses. Every setter returns this cast to
 * Returner, so chained calls keep the concrete builder type.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.yanzhenjie.album.api.widget.Widget;

public abstract class BaseRequestBuilder<Returner extends BaseRequestBuilder, Result, Cancel, Checked> {
    public final Context context;
    public Callback<Result> resultCallback;
    public Callback<Cancel> cancelCallback;

    public Widget            widget;
    public Checked           checked;

    public abstract void start();

    public BaseRequestBuilder(Context context2) {
        this.context = context2;
        // The widget starts from a default built from the context; setWidget may replace it, null
        // included.
        this.widget = Widget.ʻ(context2);
    }

    public final Returner setWidget(@Nullable Widget widget2) {
        this.widget = widget2;
        return (Returner) this;
    }

    public final Returner setResultCallback(Callback<Result> callback) {
        this.resultCallback = callback;
        return (Returner) this;
    }

    public final Returner setCancelCallback(Callback<Cancel> callback) {
        this.cancelCallback = callback;
        return (Returner) this;
    }

}

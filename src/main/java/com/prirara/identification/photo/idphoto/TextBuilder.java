/*
 * Base for fluent text-input builders. It keeps a context, an optional title, and success and
 * cancel callbacks that take a String; subclasses present the input in show. Setters return this
 * cast to Returner, so chains keep the subclass type.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.Nullable;

public abstract class TextBuilder<Returner extends TextBuilder> {
    public Context             context;
    public String           title;
    public Callback<String> successCallback;
    public Callback<String> cancelCallback;

    public TextBuilder(Context context2) {
        this.context = context2;
    }

    public final Returner setCancelCallback(Callback<String> callBack) {
        this.cancelCallback = callBack;
        return (Returner) this;
    }

    public Returner setTitle(@Nullable String str) {
        this.title = str;
        return (Returner) this;
    }

    public abstract void show();

    public final Returner setSuccessCallback(Callback<String> callBack) {
        this.successCallback = callBack;
        return (Returner) this;
    }

}

/*
 * Keeps one lazily created ContextClient for the whole process: the static getClient forwards to
 * the shared INSTANCE, whose synchronized getOrCreateClient builds the client on its first call
 * and hands back that same object afterwards.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

@Keep
public class ClientHolder {
    public static ClientHolder INSTANCE;
    @Nullable
    public ContextClient client;
    static {
        INSTANCE = new ClientHolder();
    }
    public ClientHolder() {
        this.client = null;
    }
    @RecentlyNonNull
    @Keep
    public static ContextClient getClient(@RecentlyNonNull final Context context) {
        return INSTANCE.getOrCreateClient(context);
    }
    @RecentlyNonNull
    @ExposedApi
    public final synchronized ContextClient getOrCreateClient(@RecentlyNonNull final Context context) {
        // The check runs under the instance lock, so concurrent first calls build a single client;
        // once one exists, the context argument is ignored.
        if (this.client == null) {
            // prefer the application context, fall back to the given one
            final Context context2 = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
            this.client = new ContextClient(context2);
        }
        return this.client;
    }
}

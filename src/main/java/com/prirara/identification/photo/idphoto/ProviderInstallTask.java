/*
 * Runs ProviderHelper.installIfNeeded on a background thread and turns the outcome into an int
 * status: 0 for success, or the error code carried by either of the two caught exceptions.
 * onPostExecute then runs on the main thread and calls the listener's success method for 0. For
 * any other code it builds an error intent for that code and passes both to the listener's error
 * method.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class ProviderInstallTask
        extends AsyncTask {
    public final Context context;
    public final ProviderHelper.Listener listener;

    public ProviderInstallTask(Context context, ProviderHelper.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] unused) {
        int connection;
        try {
            ProviderHelper.installIfNeeded(this.context);
            // Zero is the success signal that onPostExecute checks for.
            connection = 0;
        } catch (GooglePlayServicesRepairableException googlePlayServicesRepairableException) {
            int statusCode = googlePlayServicesRepairableException.getConnectionStatusCode();
            connection = statusCode;
        } catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            connection = googlePlayServicesNotAvailableException.errorCode;
        }
        // The int is autoboxed to Integer, so the cast in onPostExecute holds.
        return connection;
    }

    @Override
    public final void onPostExecute(Object object) {
        Integer result = (Integer) object;
        if (result.intValue() == 0) {
            this.listener.onSuccess();
            return;
        }
        // The error intent is built from the same status code passed to the listener.
        Intent intent = ProviderHelper.getErrorDialogs().getErrorIntent(this.context, result, "pi");
        this.listener.onError(result, intent);
    }
}

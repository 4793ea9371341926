/*
 * Callback receiving an Android Context along with one element of type T.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

public interface ContextConsumer<T> {
    void accept(Context context, T element);
}

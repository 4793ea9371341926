/*
 * Builds a FactoryProduct from an Android Context and RefreshState, all declared non-null.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * 对象工厂
 */
public interface ObjectFactory {

    @NonNull
    FactoryProduct create(@NonNull Context context, @NonNull RefreshState refreshState);
}

/*
 * Abstract host whose subclasses look up views by id and report whether they have content. It also
 * offers a deprecated helper that creates a Fragment by class name through Fragment.instantiate.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    @Deprecated
    public @NonNull Fragment instantiateFragment(@NonNull Context context, @NonNull String className, @Nullable Bundle bundle) {
        return Fragment.instantiate(context, className, bundle);
    }

    public abstract @Nullable View findView(@IdRes int id);

    public abstract boolean hasContent();
}

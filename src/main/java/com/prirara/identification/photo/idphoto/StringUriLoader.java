/*
 * Adapts a string model to a Uri-keyed loader: buildLoadData turns the string into a Uri and
 * delegates only if the wrapped loader handles that Uri. Strings that start with '/' or have no
 * scheme become file Uris, and all others are parsed as given. The three nested factories build
 * the same adapter around the registry's Uri loader for InputStream, ParcelFileDescriptor or
 * AssetFileDescriptor data.
 */
package com.prirara.identification.photo.idphoto;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> modelLoader) {
        uriLoader = modelLoader;
    }

    @Nullable
    public static Uri parseUri(String uri) {
        Uri uriFile;
        // TextUtils.isEmpty is true for both null and "", so either returns null.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // Absolute paths go straight to a file Uri without being parsed.
        if (uri.charAt(0) == '/') {
            return toFileUri(uri);
        }
        Uri uri1 = Uri.parse(uri);
        String scheme = uri1.getScheme();
        if (scheme == null) {
            uriFile = toFileUri(uri);
        } else {
            uriFile = uri1;
        }
        return uriFile;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Returns null when the string is empty or the wrapped loader declines the Uri; otherwise the
     * wrapped loader builds the result with the same size and options.
     */
    @Override
    public LoadData<Data> buildLoadData(@NonNull String str, int i, int i2, @NonNull Options options) {
        Uri parseUri = parseUri(str);
        if (parseUri == null || !uriLoader.handles(parseUri)) {
            return null;
        }
        return uriLoader.buildLoadData(parseUri, i, i2, options);
    }

    /**
     * Accepts every string; the real check happens in buildLoadData, which may still return null.
     */
    @Override
    public boolean handles(@NonNull String str) {
        return true;
    }

    /**
     * build asks the registry for its Uri-to-InputStream loader and wraps it; the factory holds no
     * state, so teardown has nothing to do.
     */
    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        @NonNull
        public ModelLoader<String, InputStream> build(@NonNull LoaderRegistry multiModelLoaderFactory) {
            return new StringUriLoader<>(multiModelLoaderFactory.getModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Same as InputStreamFactory, for ParcelFileDescriptor data.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        @NonNull
        public ModelLoader<String, ParcelFileDescriptor> build(@NonNull LoaderRegistry multiModelLoaderFactory) {
            return new StringUriLoader<>(multiModelLoaderFactory.getModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Same as InputStreamFactory, for AssetFileDescriptor data.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull LoaderRegistry multiModelLoaderFactory) {
            return new StringUriLoader<>(multiModelLoaderFactory.getModelLoader(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}

/*
 * Turns a model into a URL-based stream load by delegating to urlStreamLoader. Subclasses supply
 * getUrl and may override getAlternateUrls and getDataSource. buildLoadData resolves the model to
 * a UrlModel, memoized in modelCache by model, width and height when a cache is given, and then
 * asks urlStreamLoader for the load data, adding alternate keys when there are any.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseModelLoader<Model> implements ModelLoader<Model, InputStream> {
    public final ModelLoader<UrlModel, InputStream> urlStreamLoader;
    /**
     * When null, every buildLoadData call recomputes the URL and data source.
     */
    @Nullable
    public final MultiKeyCache<Model, UrlModel> modelCache;

    /**
     * Wraps each URL in a UrlModel so that alternates can serve as keys. An empty collection gives
     * an empty list.
     */
    public static List<Key> toKeys(Collection<String> urls) {
        List<Key> keys = new ArrayList<>(urls.size());
        for (String url : urls) {
            keys.add(new UrlModel(url));
        }
        return keys;
    }

    public BaseModelLoader(
            ModelLoader<UrlModel, InputStream> urlStreamLoader) {
        this(urlStreamLoader, null);
    }

    public BaseModelLoader(
            ModelLoader<UrlModel, InputStream> urlStreamLoader,
            @Nullable MultiKeyCache<Model, UrlModel> modelCache) {
        this.urlStreamLoader = urlStreamLoader;
        this.modelCache = modelCache;
    }

    /**
     * 备用地址，默认为空
     */
    public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
        return Collections.emptyList();
    }

    public abstract String getUrl(Model model, int width, int height, Options options);

    @Nullable
    public DataSource getDataSource(Model model, int width, int height, Options options) {
        return DataSource.REMOTE;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height,
                                               @NonNull Options options) {
        // A cache hit skips getUrl and getDataSource, so a cached UrlModel keeps the data source
        // it was built with.
        UrlModel url = modelCache != null ? modelCache.get(model, width, height) : null;
        if (url == null) {
            String stringUrl = getUrl(model, width, height, options);
            // A null or empty URL yields no load data. Nothing is cached for it, so the next call
            // tries getUrl again.
            if (TextUtils.isEmpty(stringUrl)) {
                return null;
            }
            url = new UrlModel(stringUrl, getDataSource(model, width, height, options));
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }

        List<String> alternateUrls = getAlternateUrls(model, width, height, options);
        // A null result from the delegate is passed through. Otherwise, when alternates exist, a
        // new LoadData keeps the primary sourceKey and fetcher and adds one key per alternate; for
        // example, two alternate URLs give two alternate keys.
        LoadData<InputStream> result = urlStreamLoader.buildLoadData(url, width, height, options);
        //noinspection ConstantConditions
        return result == null || alternateUrls.isEmpty()
                ? result
                : new LoadData<>(result.sourceKey, toKeys(alternateUrls), result.fetcher);
    }
}

/*
 * Adapts java.net.URL models to the loader registry. Each URL is wrapped in a UrlModel and passed
 * to whichever loader the registry supplies for UrlModel to InputStream, so URL loading reuses
 * that loader's fetching.
 */
package com.prirara.identification.photo.idphoto;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlModel, InputStream> urlLoader;

    public UrlModelLoader(ModelLoader<UrlModel, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    
    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull URL model, int width, int height, @NonNull Options options) {
        return urlLoader.buildLoadData(new UrlModel(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL without inspecting it.
        return true;
    }

    /**
     * Factory for loading {@link java.io.InputStream}s from {@link java.net.URL}s.
     */
    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(LoaderRegistry multiFactory) {
            // The delegate is requested from the registry each time build is called, so each built
            // loader gets its own lookup.
            return new UrlModelLoader(multiFactory.getModelLoader(UrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

/*
 * Glide model loader that turns a File into a ByteBuffer. buildLoadData pairs a UriFetcher built
 * from the file, used as the load's key, with a ByteBufferFileFetcher. That fetcher reads the
 * whole file through ByteBufferUtil.fromFile and hands the buffer to Glide's callback, marked as
 * local data. The factory creates a new loader on each build call and holds no state to tear down.
 */
package com.prirara.identification.photo.idphoto;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {
    public static final String TAG = "ByteBufferFileLoader";

    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
                                                          @NonNull Options options) {
        return new ModelLoader.LoadData<>(new UriFetcher(file), new ByteBufferFileFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Accepts every file, including one that does not exist; a read error then shows up in
        // loadData as onLoadFailed.
        return true;
    }

    public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull LoaderRegistry multiFactory) {
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                // The file is read in one call on the calling thread, and cancel does nothing, so
                // a read that has started always runs to the end.
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                Log.isLoggable(TAG, Log.DEBUG);
                // The return after reporting the failure keeps onDataReady from also being called;
                // each load gets exactly one callback.
                callback.onLoadFailed(e);
                return;
            }

            callback.onDataReady(result);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL marks the data as read from the device, not fetched over the network.
            return DataSource.LOCAL;
        }
    }
}

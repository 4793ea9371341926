/*
 * Finds JPEG pictures on the device for display: startScanning walks a folder tree on a new
 * thread, adds each match to a shared result list and tells the listener, then sends an end
 * message. Results build up across scans until clearResults, and getResults hands out copies, so
 * the list is guarded by the instance lock. init must run before getInstance returns anything, and
 * the listener and keyword should be set before a scan starts since the scan thread reads them as
 * it goes.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks for pictures on the device: it walks a folder (the shared storage when none is given) in
 * the background and keeps every JPEG file whose name holds the keyword. The listener hears
 * msgtype 1 for each picture found (read them with getResults) and msgtype 3 at the end.
 */
public class ScanManager {

    /**
     * Null until init is called.
     */
    private static ScanManager instance;

    private final List<DecodeOptions> results = new ArrayList<>();
    private final AbstractImageDecoder jpegDecoder = new JpegDecoder();
    private ScanListener listener;
    /**
     * An empty keyword is contained in every name, so then every JPEG is kept.
     */
    private String keyword = "";

    /**
     * synchronized so that two threads calling init at once still create one instance.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ScanManager();
        }
    }

    public static ScanManager getInstance() {
        // Returns null before init.
        return instance;
    }

    /**
     * The receiver of the scan's messages.
     */
    public void register(ScanListener receiver) {
        // register and setListener set the same field; whichever is called last wins.
        listener = receiver;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    /**
     * The pictures found since the last clearResults.
     */
    public synchronized List<DecodeOptions> getResults() {
        // A copy, so the caller can iterate while the scan thread keeps adding.
        return new ArrayList<>(results);
    }

    public synchronized void clearResults() {
        results.clear();
    }

    /**
     * Pictures are read through their own file paths, so the scan keeps no shared reader.
     */
    public SeekableReader getReader() {
        return null;
    }

    /**
     * Scans the folder at path (the shared storage when empty); type is not used for JPEG files.
     */
    public void startScanning(String path, String type) {
        // Every call starts its own thread; two scans at once add into the same results list.
        File root = TextUtils.isEmpty(path) ? Environment.getExternalStorageDirectory() : new File(path);
        new Thread(() -> {
            scan(root);
            // Sent once the whole tree is walked, even when the root could not be listed.
            send(3, "扫描完成");
        }).start();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable folder; that branch is then
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().contains(keyword) && isJpeg(file)) {
                synchronized (this) {
                    // Offset 0 and the full length: each result stands for the whole file.
                    results.add(new DecodeOptions(file.getPath(), 0, file.length(), jpegDecoder));
                }
                // Sent outside the lock, so a listener calling getResults does not wait on this
                // thread.
                send(1, file.getPath());
            }
        }
    }

    private static boolean isJpeg(File file) {
        byte[] head = new byte[3];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The first three bytes must match the JPEG start marker; a file shorter than three
            // bytes, or one that fails to open or read, counts as not JPEG.
            return in.read(head) == 3 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 && head[2] == (byte) 0xFF;
        } catch (Exception e) {
            return false;
        } finally {
            // in is still null when opening failed; closeQuietly skips null.
            StreamUtils.closeQuietly(in);
        }
    }

    private void send(int msgType, String message) {
        if (listener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("msgtype", msgType);
            bundle.putString("message", message);
            // Runs on the scan thread; with no listener the message is dropped.
            listener.onScanMessage(bundle);
        }
    }

    /**
     * A whole JPEG file: the preview is sampled down, the thumbnail is the full picture.
     */
    static class JpegDecoder extends AbstractImageDecoder {

        @Override
        public ImageFrame decodeFrame(byte[] data, SeekableReader reader, long offset) {
            return null;
        }

        @Override
        public void render(SeekableReader reader, DecodeOptions decodeOptions) {
        }

        @Override
        public Bundle readMetadata(SeekableReader reader, DecodeOptions decodeOptions) {
            Bundle bundle = new Bundle();
            // Builds an info text from the result's path and its byte size.
            bundle.putString("info", "File name: " + decodeOptions.getPath() + "\nFile size: " + decodeOptions.getSize() + " bytes");
            return bundle;
        }

        @Override
        public Bitmap getPreview(SeekableReader in, DecodeOptions options) {
            try {
                // Catching Throwable turns any failure, an OutOfMemoryError included, into a null
                // preview.
                return decodeFileSampled(new File(options.getPath()), options.getOffset());
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        public Bitmap getThumbnail(SeekableReader in, DecodeOptions options) {
            try {
                // Same as getPreview but through decodeFile; any failure gives null.
                return decodeFile(new File(options.getPath()), options.getOffset());
            } catch (Throwable e) {
                return null;
            }
        }
    }
}

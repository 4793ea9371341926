/*
 * Streams one HTTP download to disk as a cold Observable: nothing happens until subscription, and
 * then the request and the file writing run on the subscribing thread.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File downloads as Rx streams.
 */
public class RxObservable {

    /**
     * Downloads url into {@link AppConstants3#DOWNLOAD_DIR} under the url's file name. Emits the
     * progress while writing and, last, one result whose downloaded equals its total and whose
     * status is completed.
     */
    public static Observable<DownloadResult> download(String url) {
        return Observable.create(emitter -> {
            // execute() blocks, so subscribe off the main thread, e.g. with
            // RxSchedulers.ioToMain().
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    // Thrown inside create, so subscribers get it through onError, as they do any
                    // IOException from reading or writing.
                    throw new IOException("HTTP " + response.code());
                }
                // The name is taken from the url; an existing file with that name is overwritten
                // by FileOutputStream.
                File file = new File(AppConstants3.DOWNLOAD_DIR + com.blankj.utilcode.util.FileUtils.getFileName(url));
                file.getParentFile().mkdirs();
                // -1 when the server sends no length; then downloaded never equals total and every
                // chunk is reported with total -1.
                long total = body.contentLength();
                long downloaded = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        // Skips the chunk that reaches total, so 100% is reported once, by the
                        // COMPLETED result. E.g. total 20000 with 8192-byte reads emits 8192 and
                        // 16384, skips 20000, then COMPLETED 20000/20000.
                        if (downloaded != total) {
                            emitter.onNext(new DownloadResult(downloaded, total, DownloadResult.DOWNLOADING));
                        }
                    }
                }
                // Total is set to downloaded, so even with an unknown length the last result
                // reports a full count.
                emitter.onNext(new DownloadResult(downloaded, downloaded, DownloadResult.COMPLETED));
                emitter.onComplete();
            }
        });
    }
}

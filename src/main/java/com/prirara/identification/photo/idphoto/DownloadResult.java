/*
 * Immutable progress snapshot whose status is DOWNLOADING or COMPLETED.
 */
package com.prirara.identification.photo.idphoto;

/**
 * One progress report of {@link RxObservable#download(String)}: bytes written so far, the total
 * (-1 while the server gave no length) and whether the file is complete.
 */
public class DownloadResult {
    public static final int DOWNLOADING = 1;
    public static final int COMPLETED = 2;

    private final long downloaded;
    private final long total;
    private final int status;

    public DownloadResult(long downloaded, long total, int status) {
        this.downloaded = downloaded;
        this.total = total;
        this.status = status;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the COMPLETED constant whatever this report holds; compare getStatus() with it to
     * test for completion.
     */
    public int getCompletedStatus() {
        return COMPLETED;
    }
}

/*
 * Declares a FileDownloadModel acceptance check and an index lookup by URL and outstanding size.
 */
package com.prirara.identification.photo.idphoto;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadMatcher {
    boolean accepts(FileDownloadModel downloadModel);

    int findIndex(String url, int outstandingSize);
}

/*
 * Called by ScanManager from its scan thread, not the main thread, so a receiver that updates
 * views must switch threads itself.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Bundle;

/**
 * Receives the picture scan's messages: "msgtype" 1 when new results are ready (ScanManager
 * getResults), 3 when the scan has ended; "message" describes it.
 */
public interface ScanListener {
    void onScanMessage(Bundle bundle);
}

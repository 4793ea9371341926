package com.prirara.identification.photo.idphoto;

import java.io.File;

/**
 * Storage locations shared by the presenters (also called StorageConfig and SaveType).
 * Both end with a separator or a file name under the app's external files directory.
 */
public class AppConstants3 {

    /**
     * Where downloads (files, the update package) go; ends with a separator.
     */
    public static final String DOWNLOAD_DIR =
            AppInitializer.getApplication().getExternalFilesDir("download").getAbsolutePath() + File.separator;

    /**
     * The QR code image saved from the server.
     */
    public static final String QRCODE_FILE_PATH = FileNameUtil.appLogoQrcodeDir() + "qrcode.jpg";
}

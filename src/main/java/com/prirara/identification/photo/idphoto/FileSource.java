package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Anything from which we want to obtain a
 * {@link File}.
 */
public interface FileSource {
    /**
     * Gets the {@link File}.
     */
    @NonNull
    File getFile();
}

/*
 * Declares one contract: implementers report an identifier string, which may be null.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

public interface HasIdentifier {
    /**
     * @return 对象的标识
     */
    @Nullable
    String getIdentifier();
}

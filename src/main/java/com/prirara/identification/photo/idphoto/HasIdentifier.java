package com.prirara.identification.photo.idphoto;

/**
 * Implementations may return null when there is no identifier.
 */
public interface HasIdentifier {
    /**
     * @return 对象的标识
     */
    @Nullable2
    String getIdentifier();
}

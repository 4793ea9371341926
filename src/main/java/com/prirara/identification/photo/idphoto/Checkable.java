/*
 * A BaseCallback that can also report whether its feature is switched on.
 */
package com.prirara.identification.photo.idphoto;

public interface Checkable extends BaseCallback {
    boolean isFeatureEnabled();
}

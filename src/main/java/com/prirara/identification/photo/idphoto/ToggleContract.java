/*
 * Declares a listener told whether a toggle is now on or off.
 */
package com.prirara.identification.photo.idphoto;

public interface ToggleContract extends BaseContract {
    interface OnToggleListener {
        void onToggle(boolean isOn);
    }
}

/*
 * Callback that receives a clicked View and can be switched between enabled and disabled.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

public interface ClickListener2 {
    void onClick(View view);

    void setEnabled(boolean enabled);
}

// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): receives
// the picker's result or its cancel message.
package com.yanzhenjie.album;

import androidx.annotation.NonNull;

public interface Action<T> {
    void onAction(@NonNull T result);
}

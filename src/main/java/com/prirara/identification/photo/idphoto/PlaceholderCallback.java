/*
 * Receives a non-null Drawable when a placeholder is set and when one is cleared.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

public interface PlaceholderCallback {

  void onPlaceholderSet(@NonNull Drawable placeholder);

  void onPlaceholderCleared(@NonNull Drawable cleared);
}

/*
 * Captures a RatingBar change as an immutable value: the non-null bar, the new rating and whether
 * the user caused it. The getters expose these fields, and equals, hashCode and toString combine
 * all three field by field.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.RatingBar;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class RatingBarChangeEvent extends ViewChangeEvent {
  public final RatingBar view;
  public final float rating;
  public final boolean fromUser;

  public RatingBarChangeEvent(RatingBar view, float rating, boolean fromUser) {
    // Null views are rejected so that equals and hashCode can call view methods directly.
    Objects.requireNonNull(view, "Null view");
    this.view = view;
    this.rating = rating;
    this.fromUser = fromUser;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ViewChangeEvent is compared through its getters; ratings are matched by bit pattern, so
    // NaN equals NaN while 0.0 and -0.0 differ.
    if (o instanceof ViewChangeEvent) {
      ViewChangeEvent that = (ViewChangeEvent) o;
      return view.equals(that.getView())
          && Float.floatToIntBits(rating) == Float.floatToIntBits(that.getRating())
          && fromUser == that.isFromUser();
    }
    return false;
  }

  /**
   * Folds in each field by multiplying by 1000003 and XORing; the boolean contributes 1231 or
   * 1237, the same codes Boolean.hashCode uses.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(rating);
    h *= 1000003;
    h ^= fromUser ? 1231 : 1237;
    return h;
  }

  @Override public String toString() {
    return "RatingBarChangeEvent{"
        + "view=" + view
        + ", rating=" + rating
        + ", fromUser=" + fromUser
        + "}";
  }

  @Override @NonNull public RatingBar getView() {
    return view;
  }

  @Override public boolean isFromUser() {
    return fromUser;
  }

  @Override public float getRating() {
    return rating;
  }
}

/*
 * Immutable value recording a View's current scroll offsets and the offsets it had before. The
 * constructor rejects a null view with a NullPointerException whose message is "Null view".
 * equals, hashCode and toString each cover the view and all four offsets.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import java.util.Objects;

public final class ViewScrollChangeEvent extends ScrollChangeEvent {
   public final int oldScrollX;
   public final int oldScrollY;
   public final int scrollX;
   public final int scrollY;
   public final View view;

   /**
    * The argument order is new X, new Y, then old X, old Y; swapping any two ints compiles but
    * stores the wrong value.
    */
   public ViewScrollChangeEvent(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      Objects.requireNonNull(view, "Null view");
      this.view = view;
      this.scrollX = scrollX;
      this.scrollY = scrollY;
      this.oldScrollX = oldScrollX;
      this.oldScrollY = oldScrollY;
   }

   @Override
   public boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(other instanceof ScrollChangeEvent) {
         ScrollChangeEvent event = (ScrollChangeEvent)other;
         if(!this.view.equals(event.getView()) || this.scrollX != event.getScrollX() || this.scrollY != event.getScrollY() || this.oldScrollX != event.getOldScrollX() || this.oldScrollY != event.getOldScrollY()) {
            result = false;
            return result;
         }

         result = matches;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, in constructor order, and
      // overflow wraps, so events that are equal always get the same hash.
      return ((((1000003 ^ this.view.hashCode()) * 1000003 ^ this.scrollX) * 1000003 ^ this.scrollY) * 1000003 ^ this.oldScrollX) * 1000003 ^ this.oldScrollY;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ViewScrollChangeEvent{view=");
      builder.append(this.view);
      builder.append(", scrollX=");
      builder.append(this.scrollX);
      builder.append(", scrollY=");
      builder.append(this.scrollY);
      builder.append(", oldScrollX=");
      builder.append(this.oldScrollX);
      builder.append(", oldScrollY=");
      builder.append(this.oldScrollY);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public int getOldScrollX() {
      return this.oldScrollX;
   }

   @Override
   public int getOldScrollY() {
      return this.oldScrollY;
   }

   @Override
   public int getScrollX() {
      return this.scrollX;
   }

   @Override
   public int getScrollY() {
      return this.scrollY;
   }

   @Override
   @NonNull
   public View getView() {
      return this.view;
   }
}

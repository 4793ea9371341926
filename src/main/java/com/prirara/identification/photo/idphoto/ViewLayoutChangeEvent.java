/*
 * Immutable value recording a View's new bounds (left, top, right, bottom) and its previous
 * bounds. The constructor rejects a null view with a NullPointerException whose message is "Null
 * view" and stores the eight ints unchanged, without checking their range or order. equals,
 * hashCode and toString all cover the view and all eight coordinates, so two events are equal only
 * when every value matches.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import java.util.Objects;

public final class ViewLayoutChangeEvent extends LayoutChangeEvent {
   public final int bottom;
   public final int left;
   public final int oldBottom;
   public final int oldLeft;
   public final int oldRight;
   public final int oldTop;
   public final int right;
   public final int top;
   public final View view;

   /**
    * The arguments come in a fixed order: the new bounds as left, top, right, bottom, then the old
    * bounds in the same order; swapping any two ints of the same type compiles but stores the
    * wrong value.
    */
   public ViewLayoutChangeEvent(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Objects.requireNonNull(view, "Null view");
      this.view = view;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.oldLeft = oldLeft;
      this.oldTop = oldTop;
      this.oldRight = oldRight;
      this.oldBottom = oldBottom;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(other instanceof LayoutChangeEvent) {
         LayoutChangeEvent event = (LayoutChangeEvent)other;
         if(!this.view.equals(event.getView()) || this.left != event.getLeft() || this.top != event.getTop() || this.right != event.getRight() || this.bottom != event.getBottom() || this.oldLeft != event.getOldLeft() || this.oldTop != event.getOldTop() || this.oldRight != event.getOldRight() || this.oldBottom != event.getOldBottom()) {
            result = false;
            return result;
         }

         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Starting from 1000003 ^ view.hashCode(), each step multiplies by 1000003 and XORs in the
      // next field, in the same order as the constructor arguments. Integer overflow simply wraps,
      // and because every field is mixed in, the result stays consistent with equals.
      return ((((((((1000003 ^ this.view.hashCode()) * 1000003 ^ this.left) * 1000003 ^ this.top) * 1000003 ^ this.right) * 1000003 ^ this.bottom) * 1000003 ^ this.oldLeft) * 1000003 ^ this.oldTop) * 1000003 ^ this.oldRight) * 1000003 ^ this.oldBottom;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ViewLayoutChangeEvent{view=");
      builder.append(this.view);
      builder.append(", left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append(", oldLeft=");
      builder.append(this.oldLeft);
      builder.append(", oldTop=");
      builder.append(this.oldTop);
      builder.append(", oldRight=");
      builder.append(this.oldRight);
      builder.append(", oldBottom=");
      builder.append(this.oldBottom);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public int getBottom() {
      return this.bottom;
   }

   @Override
   public int getLeft() {
      return this.left;
   }

   @Override
   public int getOldBottom() {
      return this.oldBottom;
   }

   @Override
   public int getOldLeft() {
      return this.oldLeft;
   }

   @Override
   public int getOldRight() {
      return this.oldRight;
   }

   @Override
   public int getOldTop() {
      return this.oldTop;
   }

   @Override
   public int getRight() {
      return this.right;
   }

   @Override
   public int getTop() {
      return this.top;
   }

   @Override
   @NonNull
   public View getView() {
      return this.view;
   }
}

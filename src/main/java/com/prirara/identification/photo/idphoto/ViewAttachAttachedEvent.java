/*
 * Holds an immutable, non-null View as an AttachedEvent; the constructor throws
 * NullPointerException with "Null view" when given null. Equality and hash depend only on the
 * view.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import java.util.Objects;

public final class ViewAttachAttachedEvent extends AttachedEvent {
   public final View view;

   public ViewAttachAttachedEvent(View view) {
      Objects.requireNonNull(view, "Null view");
      this.view = view;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(other instanceof AttachedEvent) {
         AttachedEvent event = (AttachedEvent)other;
         result = this.view.equals(event.getView());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Mixing the view's hash with 1000003 keeps hashCode consistent with equals, which also
      // compares only the view.
      return 1000003 ^ this.view.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ViewAttachAttachedEvent{view=");
      builder.append(this.view);
      builder.append("}");
      return builder.toString();
   }

   @Override
   @NonNull
   public View getView() {
      return this.view;
   }
}

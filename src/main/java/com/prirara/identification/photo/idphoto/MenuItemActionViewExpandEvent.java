/*
 * Wraps a non-null MenuItem as an immutable event value whose equality, hash code and text form
 * depend only on that item.
 */
package com.prirara.identification.photo.idphoto;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class MenuItemActionViewExpandEvent extends MenuItemActionViewEvent {
  public final MenuItem menuItem;

  public MenuItemActionViewExpandEvent(MenuItem menuItem) {
    // Null is rejected here so that equals, hashCode and toString can use menuItem without checks.
    Objects.requireNonNull(menuItem, "Null menuItem");
    this.menuItem = menuItem;
  }

  @Override @NonNull public MenuItem getMenuItem() {
    return menuItem;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MenuItemActionViewEvent whose item is equal counts as equal, whatever its concrete
    // class.
    if (o instanceof MenuItemActionViewEvent) {
      MenuItemActionViewEvent that = (MenuItemActionViewEvent) o;
      return menuItem.equals(that.getMenuItem());
    }
    return false;
  }

  /**
   * Result is 1000003 XOR the item's hash code.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= menuItem.hashCode();
    return h;
  }

  @Override public String toString() {
    return "MenuItemActionViewExpandEvent{"
        + "menuItem=" + menuItem
        + "}";
  }
}

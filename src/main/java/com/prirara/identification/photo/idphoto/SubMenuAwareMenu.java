/*
 * Makes addSubMenu return a ChildSubMenu. The parent item is created through addInternal, and a
 * ChildSubMenu tied to this menu and that item is linked to it before being returned.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SubMenuAwareMenu extends androidx.appcompat.view.menu.MenuBuilder {
    public SubMenuAwareMenu(final Context context) {
        super(context);
    }

    @Override
    public @NonNullResult
    SubMenu addSubMenu(final int group, final int id, final int order, final CharSequence title) {
        final androidx.appcompat.view.menu.MenuItemImpl parent = (androidx.appcompat.view.menu.MenuItemImpl) addInternal(group, id, order, title);
        final ChildSubMenu sub = new ChildSubMenu(getContext(), this, parent);
        parent.setSubMenu(sub);
        return sub;
    }
}

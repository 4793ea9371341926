/*
 * Supplies shared helpers and default presenter behaviour for popup menus that show a MenuBuilder
 * through a list adapter. Subclasses implement the abstract setters for anchor, gravity, offsets,
 * icons and title, plus addMenu. The base handles item clicks by unwrapping the list's adapter to
 * its MenuAdapter and asking that menu to perform the item. measureIndividualMenuWidth sizes a
 * popup by measuring every item view. anchorRect is a plain public field read and written through
 * its accessors.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;

public abstract class MenuPopupBase implements MenuViewHost, MenuPresenter, AdapterView.OnItemClickListener {
   public Rect anchorRect;

   /**
    * The adapter must be a MenuAdapter or wrap one. HeaderViewListAdapter is unwrapped because
    * lists with headers or footers hide the real adapter inside it. Any other type is cast
    * directly and throws ClassCastException if it is not a MenuAdapter.
    */
   public static MenuAdapter toMenuAdapter(ListAdapter adapter) {
      if (adapter instanceof HeaderViewListAdapter) {
         return (MenuAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
      } else {
         return (MenuAdapter)adapter;
      }
   }

   /**
    * Stops at the first visible item whose icon is non-null; an empty menu, or one whose icons are
    * all missing or hidden, yields false.
    */
   public static boolean hasVisibleIcon(MenuBuilder menu) {
      int count = menu.size();

      for(int i = 0; i < count; ++i) {
         MenuItem item = menu.getItem(i);
         if (item.isVisible() && item.getIcon() != null) {
            return true;
         }
      }

      return false;
   }

   /**
    * Measures each item view with unspecified specs so it reports its natural width, then returns
    * the widest. The result is capped: with widths 120 then 300 and a cap of 250, the loop returns
    * 250 at the second item. An empty adapter returns 0.
    */
   public static int measureIndividualMenuWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxAllowedWidth) {
      View itemView = null;
      int maxWidth = 0;
      int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      int count = adapter.getCount();
      int lastViewType = 0;

      for(int i = 0; i < count; ++i) {
         // A view can only be reused for items of the same view type
         int positionType = adapter.getItemViewType(i);
         if (positionType != lastViewType) {
            lastViewType = positionType;
            itemView = null;
         }

         // A FrameLayout is created only once when no parent is given, so getView has a parent to
         // inflate against; later iterations reuse it.
         if (parent == null) {
            parent = new FrameLayout(context);
         }

         itemView = adapter.getView(i, itemView, parent);
         itemView.measure(widthMeasureSpec, heightMeasureSpec);
         int itemWidth = itemView.getMeasuredWidth();
         if (itemWidth >= maxAllowedWidth) {
            return maxAllowedWidth;
         }

         if (itemWidth > maxWidth) {
            maxWidth = itemWidth;
         }
      }

      return maxWidth;
   }

   @Override
   public void initForMenu(@NonNull Context context, @Nullable MenuBuilder menu) {
   }

   @Override
   public MenuView getMenuView(ViewGroup root) {
      // These popups never expose a MenuView, so any caller expecting one gets an exception.
      throw new UnsupportedOperationException("MenuPopups manage their own views");
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The item is fetched from the list's own adapter, not the unwrapped one, so positions that
      // count header rows still map to the right item.
      ListAdapter adapter = (ListAdapter)parent.getAdapter();
      MenuAdapter menuAdapter = toMenuAdapter(adapter);
      // This popup is passed as the presenter, and the flag value depends on isAlignedToStart.
      menuAdapter.mAdapterMenu.performItemAction((MenuItem)adapter.getItem(position), this, this.isAlignedToStart() ? 0 : 4);
   }

   public Rect getAnchorRect() {
      return this.anchorRect;
   }

   public void setAnchorRect(Rect rect) {
      this.anchorRect = rect;
   }

   /**
    * Returns true unless a subclass overrides it, so onItemClick passes flag 0 by default.
    */
   public boolean isAlignedToStart() {
      return true;
   }

   @Override
   public boolean ˉ(MenuBuilder menu, MenuItemImpl item) {
      return false;
   }

   @Override
   public int getId() {
      return 0;
   }

   @Override
   public boolean 老子明天不上班(MenuBuilder menu, MenuItemImpl item) {
      return false;
   }

   public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

   public abstract void setAnchorView(View anchorView);

   public abstract void setForceShowIcon(boolean forceShowIcon);

   public abstract void setGravity(int gravity);

   public abstract void setHorizontalOffset(int horizontalOffset);

   public abstract void setShowTitle(boolean showTitle);

   public abstract void setVerticalOffset(int verticalOffset);

   public abstract void addMenu(MenuBuilder menu);
}

/*
 * Recycles pager items by position: destroyItem unbinds an item and keeps it in cachedItems, and
 * instantiateItem reuses the cached item for that same position, or else gets one from createItem,
 * and binds it either way.
 */
package com.prirara.identification.photo.idphoto;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class CachingPagerAdapter extends PagerAdapterBase {
    public SparseArray<Object> cachedItems = new SparseArray<>();

    public abstract void unbindItem(ViewGroup viewGroup, int i, Object obj);

    public abstract Object createItem(ViewGroup viewGroup, int i);

    public abstract void bindItem(ViewGroup viewGroup, Object obj, int i);

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        unbindItem(viewGroup, i, obj);
        this.cachedItems.put(i, obj);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Object itemObj = this.cachedItems.get(i);
        if (itemObj == null) {
            itemObj = createItem(viewGroup, i);
        } else {
            // Taking the item out of the cache keeps one object from being handed out twice while
            // it is live.
            this.cachedItems.remove(i);
        }
        bindItem(viewGroup, itemObj, i);
        return itemObj;
    }
}

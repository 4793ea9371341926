package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

/**
 * Callback for update operations on a list.
 */
public interface ListUpdateCallback {
    /**
     * Called when {@code count} number of items are inserted at the given position.
     * 针对Item新增
     * 从position 开始
     * 插入count个Item
     */
    void onInserted(int position, int count);

    /**
     * Called when {@code count} number of items are removed from the given position.
     * 针对list的删除
     */
    void onRemoved(int position, int count);

    /**
     * Called when an item changes its position in the list.
     * 移动item,从fromPos到toPos
     */
    void onMoved(int fromPosition, int toPosition);

    /**
     * Called when {@code count} number of items are updated at the given position.
     * {@code payload} may be null.
     */
    void onChanged(int position, int count, @Nullable Object payload);
}

/*
 * Gives an emptiness test that tolerates null, so callers skip a separate null check.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Collection;

/**
 * 集合工具（也即 CollectionUtils）
 */
public class ListUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

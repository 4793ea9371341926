/*
 * Callbacks that let a caller query, allow and remove selected DownloadTask2.ItemModel items.
 */
package com.prirara.identification.photo.idphoto;

public interface SelectionListener {


    boolean isSelected(DownloadTask2.ItemModel item);


    boolean canSelect(DownloadTask2.ItemModel item);


    void removeItem(DownloadTask2.ItemModel item);


}

/*
 * Pairs a presenter contract with its view. FolderListCallback is a BasePresenter2 typed to
 * FolderEventCallback and receives id lists per folder, while the view side receives folder
 * switches and single removals.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderSwitchEvent;

import java.util.List;

public interface ScanCallbacks {

    interface FolderListCallback extends BasePresenter2<FolderEventCallback> {
        void onIdsLoaded(long ids, long folderId, List<Long> list);

        void onIdsChanged(long ids, long folderId, List<Long> list);
    }

    interface FolderEventCallback extends BaseView {

        void onFolderSwitched(FolderSwitchEvent event);

        void onItemRemoved(long id);
    }
}

/*
 * Defines the contract between the presenter and the view of a file and folder screen. The
 * presenter receives actions on files, documents and folders, such as moving, copying, renaming,
 * deleting, sharing, exporting and adding album picks. The view receives results back through
 * callbacks for loading indicators, empty states, messages, loaded or updated file lists and
 * folder events. FilePresenter is bound to FileView through BasePresenter2, so a presenter
 * implementation works against this view type.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderSwitchEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderUpdateEvent;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public interface FileContracts {
    interface FilePresenter extends BasePresenter2<FileView> {
        void moveFiles(List<FileBean> files, long folderId);

        void renameFile(String folderName, List<FileBean> files);

        void copyFiles(List<FileBean> files, long newFolderId);

        void deleteFileRange(long pageIndex, int pageSize);

        void shareFiles(List<FileBean> files, String quality);

        /**
         * Unlike the other file operations, this takes the album library's AlbumFile items in an
         * ArrayList rather than FileBean records.
         */
        void addAlbumFiles(ArrayList<AlbumFile> albumFiles);

        void exportFiles(List<FileBean> files, String outputFolder, String mode, String quality);

        void deleteDocuments(List<DocumentBean> docs);

        void renameDocument(DocumentBean doc, Long newFolderId);

        void moveDocuments(List<DocumentBean> docs, Long newFolderId);

        void loadFolder(long parentFolderId);

        void deleteFolder(long parentFolderId);

        void renameFolder(long folderId, Long newFolderId);
    }

    interface FileView extends BaseView {
        void showError(String str);

        void showMessage(String s);

       void showFolderLoading(long fileId);

       void hideFolderLoading();

       void onFolderCreated(String str, long fileId);

       void onFolderUpdated(FolderUpdateEvent event);

       void onFolderSwitched(FolderSwitchEvent event);

       /**
        * Delivers a loaded list of FileBean records together with an int and a long whose meaning
        * is set by the presenter implementation.
        */
       void onFilesLoaded(int p1, List<FileBean> p2, long p3);

       void onDeleteDone(long parentId);

       void hideEmptyView();

       void showEmptyView();

       void showRegisterCameraPermissionsSuccess(View v);

       void showPopupMenu(View v);

       void setRefreshing(boolean value);

       void onFilesUpdated(List<FileBean> p1, int p2, long longValue);

       void setEditable(boolean value);

       void showEmptyState();

     void showLoading();

      void hideLoading();

        /**
         * Overridden to narrow the return type to Activity, so callers get an Activity without
         * casting.
         */
        @Override
        Activity getViewContext();

      /**
       * Gives a FragmentActivity separately from getViewContext, for callers that need the
       * fragment-aware type.
       */
      FragmentActivity getFragmentActivity();
    }


}

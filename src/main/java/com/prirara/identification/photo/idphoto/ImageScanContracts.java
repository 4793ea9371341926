/*
 * Declares the presenter and view pair for a file and picture scanning screen. The presenter
 * receives file actions, mostly as an id plus a name, along with progress updates and loaded or
 * saved file lists. The view exposes display callbacks for pictures, file items, titles, paths,
 * tips and loading state.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

public interface ImageScanContracts {
    /**
     * The presenter is typed to ScanView, so an implementation can call any of the display methods
     * below.
     */
    interface ScanPresenter extends IPresenter<ScanView> {
        void onFileDetailsShown(FileBean fileBean, String name);

        void onFileOpened(FileBean fileBean);

        void onFileRenamed(String first, String second);

        void onFileSelected(long id, String name);

        void onFileDeleted(long id, String name);

        void onFileUnselected(long id, String name);

        void onFileCopied(long id, String name);

        void onFileUpdated(long id, String name);

        void onFileStarred(long id, String name);

        /**
         * The callback receives the current and total amounts plus a flag for whether the work has
         * finished.
         */
        void onProgressUpdated(long current, long total, boolean finished);

        void onFileShared(long id, String name);

        void onFileConverted(long id, String first, String second);

        void onFileMoved(long id, String name);

        void onFileExported(long id, String name);

        void onFilesSaved(List<FileBean> files, String first, String second, String third);

        void onFilesLoaded(List<FileBean> files, String name);

    }

    interface ScanView extends BaseView {
        FragmentActivity getFragmentContext();

        void showPic(PicBean picBean);

        void showFileItem(FileBean fileBean, int position);

        void showMessage(String msg);

        void showEmpty();
        void setLoading(boolean state);

        void showTitle(String title);

        void showPicItem(PicBean picBean);

        void showPath(String path);

        void showTip(String msg);

        /**
         * Narrows the inherited return type to Activity, so callers can use activity APIs without
         * casting.
         */
        @Override
        Activity getViewContext();
    }


}

/*
 * Declares the two sides of the save screen: a presenter bound to SaveView, and a view that shows
 * a saved path or closes with a result.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresultpreview;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface SaveContract {
    interface SaveComponent extends BasePresenter2<SaveView> {
    }

    interface SaveView extends BaseView{
        void closeWithResult(String actyStr);
        void showSavedPath(String path);
    }
}

/*
 * Pairs an output view that shows a photo path or a message with a presenter that declares nothing
 * beyond BasePresenter2.
 */
package com.prirara.identification.photo.idphoto;

public interface PhotoOutputContract {

    /** MVP 契约 */
    interface OutputView extends BaseView {
        void showPhotoPath(String photoPath);
        void showMessage(String msg);
    }

    interface OutputPresenter extends BasePresenter2<OutputView> {
    }
}

/*
 * Binds a Presenter type to the View2 it attaches; neither adds methods.
 */
package com.prirara.identification.photo.idphoto;

public interface IdPhotoContract4 {

    interface Presenter extends BasePresenter2<View2> {

    }

    interface View2 extends BaseView {

    }
}

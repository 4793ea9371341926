/*
 * Declares the empty view and presenter interfaces for the result screen and binds the presenter
 * to that view type.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresult;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface PicResultContract {

    interface View2 extends BaseView {


    }

    interface Presenter extends BasePresenter2<View2> {

    }

}

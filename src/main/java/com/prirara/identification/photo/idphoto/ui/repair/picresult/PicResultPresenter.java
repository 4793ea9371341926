/*
 * Presenter for the result screen that adds nothing beyond BasePresenter typed to its view.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresult;

import com.prirara.identification.photo.idphoto.BasePresenter;

public class PicResultPresenter extends BasePresenter<PicResultContract.View2> {
}

package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;

/**
 * Pairs the scan view callbacks with the presenter type bound to that view.
 */
public interface IdPhotoContract {
  public  interface ScanResultListener extends BaseView {
        void onPicSelected(PicBean picBean);

        void onCardScanned(CardScanBean cardScanBean);
    }

    public interface PicPairCallback extends BasePresenter2<ScanResultListener> {
        void onPicPairSelected(PicBean picBean1, PicBean picBean2, int i);
    }
}

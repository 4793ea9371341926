/*
 * Pairs a listener, whose presenter type is bound to ScanCallback and which has onFinished, with a
 * callback receiving progress and DocumentBean results.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;

import java.util.List;

public interface ScanCallbacks2 {
    public interface ScanListener extends BasePresenter2<ScanCallback> {
        public void onFinished();
    }

    public interface ScanCallback extends BaseView {
        public void onProgress(int position, int max);

        public void onResult(List<DocumentBean> results);
    }
}

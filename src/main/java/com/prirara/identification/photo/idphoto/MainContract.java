/*
 * Binds a closable page view to a presenter that loads config, creates and verifies photos, and
 * clears cache.
 */
package com.prirara.identification.photo.idphoto;

public interface MainContract {
    interface View2 extends BaseView {
        void finishPage();
    }

    interface Presenter extends IPresenter<View2> {
        void loadConfig();

        void createPhoto(String size,int resolution,String color,int type);

        void verifyPhoto(String path);

        void clear();
    }
}

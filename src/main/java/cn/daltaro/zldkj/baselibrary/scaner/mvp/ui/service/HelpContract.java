/*
 * Declares the help screen's presenter and view roles: the presenter loads a paged help list and
 * submits a name and mobile form, and the view shows the list, refreshes it or closes the page.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

import java.util.List;

public interface HelpContract {

    interface View2 extends BaseView {
        void showHelpList(List<HelpListPageBean> list);
        void refreshList();
        void finishPage();
    }

    interface Presenter extends BasePresenter2<HelpContract.View2> {
        /**
         * 加载求助列表
         */
        void loadHelpList(String page, String time);
        /**
         * HelpPresenter calls finishPage on the view only when this submission returns status 1.
         */
        void submitForm(String name, String mobile);
    }
}

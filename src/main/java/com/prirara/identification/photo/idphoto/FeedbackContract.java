/*
 * Declares the feedback screen's view and presenter: the presenter submits feedback, loads pages
 * of past feedback and checks for unread feedback, and the view shows the list or reloads it.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserFeedbackListBean;

import java.util.List;

/**
 * The feedback screen (FeedBackActivity) and FeedbackPresenter.
 */
public interface FeedbackContract {

    interface View2 extends BaseView {
        void showFeedbackList(List<UserFeedbackListBean> list);

        /** The service config changed. */
        void onRetryInit();

        /** Feedback was sent: reload the list. */
        void reloadOnResume();
    }

    interface Presenter extends BasePresenter2<View2> {
        void submitFeedback(String phone, String content);

        void loadFeedbackList(int page);

        void checkUnreadFeedback();
    }
}

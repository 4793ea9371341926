package com.prirara.identification.photo.idphoto;

/**
 * The presenter of a screen that asks nothing of one (PersonalAdSetActivity).
 */
public class DefaultPresenter<T extends BaseView> extends BasePresenter<T> {
}

package com.prirara.identification.photo.idphoto;

/**
 * The presenter type that screens and contracts name; BasePresenter implements it.
 */
public interface BasePresenter2<T extends BaseView> extends IPresenter<T> {
}

/*
 * Combines BaseView2 and Lifecycle into one view type without adding members.
 */
package com.prirara.identification.photo.idphoto;

public interface PresenterView extends BaseView2, Lifecycle {
}

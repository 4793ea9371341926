/*
 * Customer-service fragment built with a new ServicePresenter passed to BaseFragment.
 */
package com.prirara.identification.photo.idphoto;

public class ServiceFragment extends BaseFragment {

    public ServiceFragment(){
        super(new ServicePresenter());
    }

}

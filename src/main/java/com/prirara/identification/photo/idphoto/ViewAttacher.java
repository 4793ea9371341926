/*
 * Contract for placing an indicator view in a container and setting its visibility.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttacher {


    void setVisibility(int visibility);


    void attach(ViewGroup container, View indicatorView);

}

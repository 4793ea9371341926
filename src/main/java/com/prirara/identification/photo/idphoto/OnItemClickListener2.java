/*
 * Callback contract that receives the clicked view and its list position.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

//item点击接口事件
public interface OnItemClickListener2 {
    void onItemClick(View view, int position);


}

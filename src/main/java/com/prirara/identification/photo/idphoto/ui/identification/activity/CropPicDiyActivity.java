/*
 * Shows the activity_crop_pic_diy layout and nothing else; CropPicCreateActivity opens it when its
 * crop mode is not 1.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prirara.identification.photo.idphoto.R;

public class CropPicDiyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pic_diy);
    }
}

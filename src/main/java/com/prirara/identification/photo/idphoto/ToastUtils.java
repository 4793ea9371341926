/*
 * Keeps one shared Toast with a custom layout, built once in a static initializer from the
 * application context. showToast only swaps the text of that shared TextView and shows it, so
 * every call reuses the same toast. The background drawable is picked by comparing the running
 * package name against a fixed set, with a default for any other package.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * These static fields hold the single inflated view, the toast and its text widget, and every
     * showToast call shares them.
     */
    public static View toastView;
    public static Toast toast;
    public static TextView toastText;
    static  {
        // This runs the first time the class is used, so AppInitializer.getApplication() must
        // already return the application by then.
        Application mContext = AppInitializer.getApplication();
        //加载布局
        toastView = LayoutInflater.from(mContext).inflate(R.layout.layout_toast, null);
        //找到展示文字的控件
        toastText = toastView.findViewById(R.id.tv_content);
        //初始化Toast
        toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The toast is anchored bottom-center and raised 500 pixels from the bottom edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 500);

        String packageName = AppInitializer.getApplication().getPackageName();
        // An unrecognised package falls through to the same background as the first branch.
        if (packageName.equals("cn.daltaro.zld.penney.image2text")) {
            toastView.setBackgroundResource(R.drawable.zld_shape_toast);
        }else if (packageName.equals("cn.mashanghudong.ocr.scanner")) {
            toastView.setBackgroundResource(R.drawable.mshd_shape_toast);
        }else if (packageName.equals("cn.yunzhimi.imagetotext.ocr")) {
            toastView.setBackgroundResource(R.drawable.yzm_shape_toast);
        }else if (packageName.equals("cn.zhixiohao.ocr.imagetotext")) {
            toastView.setBackgroundResource(R.drawable.zxh_shape_toast);
        } else {
            toastView.setBackgroundResource(R.drawable.zld_shape_toast);
        }

        toast.setView(toastView);

    }
    public static void showToast(String text) {
        toastText.setText(text);
        // Any exception from show is printed and swallowed, so callers never see a failure.
        try {
            //显示出来
            toast.show();
        }catch(Exception e) {
            //也有可能出错
            e.printStackTrace();
        }

    }
}

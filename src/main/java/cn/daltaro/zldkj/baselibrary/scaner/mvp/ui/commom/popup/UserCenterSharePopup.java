/*
 * Popup that shares a web link through WeChat chat, WeChat Moments, QQ or QQ Zone. The constructor
 * finds the buttons in the inflated layout and reads the share title and description from stored
 * preferences once. It wires each button to dismiss the popup, check that the matching client app
 * is installed, then call ShareUtil.shareWebLink and log a MobclickAgent event. If the client is
 * missing, a toast appears on the hosting BaseActivity instead of a share.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.AnimUtils;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.NetworkUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ShareUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import razerdp.basepopup.BasePopupWindow;

/**
 * 我的分享弹窗
 */
public class UserCenterSharePopup extends BasePopupWindow {

    /**
     * Host activity used for toasts, sharing and analytics, obtained by casting the constructor's
     * context.
     */
    public BaseActivity activity;

    public View contentView;
    public LinearLayout wechatButton;
    public LinearLayout wechatCircleButton;
    public LinearLayout qqButton;
    public LinearLayout qzoneButton;
    public TextView cancelView;

    /**
     * drawableId is passed unchanged to every shareWebLink call. title is the fallback share title
     * when no "share_title" preference is stored.
     */
    public UserCenterSharePopup(Context context, int drawableId, String title) {
        super(context);
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        activity = (BaseActivity) context;
        // 微信
        wechatButton = contentView.findViewById(R.id.ll_wetchat);
        // 朋友圈
        wechatCircleButton = contentView.findViewById(R.id.ll_circle);
        //QQ
        qqButton = contentView.findViewById(R.id.ll_qq);
        //qq空间
        qzoneButton = contentView.findViewById(R.id.ll_zoom);
        // 取消
        cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
            }
        });

        // Title and description are read once, when the popup is built, so this instance never
        // sees later preference changes. The description falls back to an empty string.
        final String share_title = (String) SpUtil.getPreference("share_title", title);
        final String share_des = (String) SpUtil.getPreference("share_des", "");


        wechatButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // The install check runs after dismiss(), so when WeChat is missing the popup is
                // already closing and only the toast remains.
                if (!NetworkUtils.isPackageAvailable(context, "com.tencent.mm")) {
                    activity.showToast("你未安装微信APP，暂无法分享。");
                    return;
                }
                // The share URL is fetched at click time rather than in the constructor. The
                // analytics event is logged only on this path, not when the client is missing.
                ShareUtil.shareWebLink(activity, drawableId, share_title, share_des, UserManager.getShareUrl(), SHARE_MEDIA.WEIXIN);
                MobclickAgent.onEvent(activity, "share_app_wx");
            }
        });

        wechatCircleButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (!NetworkUtils.isPackageAvailable(context, "com.tencent.mm")) {
                    activity.showToast("你未安装微信APP，暂无法分享。");
                    return;
                }
                ShareUtil.shareWebLink(activity, drawableId, share_title, share_des, UserManager.getShareUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
                MobclickAgent.onEvent(activity, "share_app_wxcircle");
            }
        });

        qqButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                // QQ and QQ Zone sharing goes ahead if either the QQ or the TIM client is
                // installed; the share is refused only when both are absent.
                if (!NetworkUtils.isPackageAvailable(context, "com.tencent.mobileqq") && !NetworkUtils.isPackageAvailable(context, "com.tencent.tim")) {
                    activity.showToast("你未安装QQ或者TIM，暂无法分享。");
                    return;
                }
                ShareUtil.shareWebLink(activity, drawableId, share_title, share_des, UserManager.getShareUrl(), SHARE_MEDIA.QQ);
                MobclickAgent.onEvent(activity, "share_app_qq");
            }
        });

        qzoneButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (!NetworkUtils.isPackageAvailable(context, "com.tencent.mobileqq") && !NetworkUtils.isPackageAvailable(context, "com.tencent.tim")) {
                    activity.showToast("你未安装QQ或者TIM，暂无法分享。");
                    return;
                }
                ShareUtil.shareWebLink(activity, drawableId, share_title, share_des, UserManager.getShareUrl(), SHARE_MEDIA.QZONE);
                MobclickAgent.onEvent(activity, "share_app_qzone");
            }
        });
    }

    @Override
    public Animator onCreateShowAnimator() {
        return AnimUtils.createShowAnimator(contentView);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimUtils.createDismissAnimator(contentView);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_share);
        return contentView;
    }


}

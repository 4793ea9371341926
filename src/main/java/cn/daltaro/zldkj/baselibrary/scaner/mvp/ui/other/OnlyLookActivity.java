/*
 * Blocks use of the app until the user accepts the privacy terms, with every touch routed into an
 * agreement dialog. Agreeing stores is_agree_privacy as true, shows llCover and posts
 * InitAppEvent. Cancelling stores false and opens a policy confirmation, which either exits the
 * app or reopens the agreement. Both dialogs are created once and reused, and their listeners are
 * attached again on every show.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.InitAppEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import com.prirara.identification.photo.idphoto.PrivacyDialog;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

public class OnlyLookActivity extends BaseActivity implements View.OnClickListener {

    public ConfirmDialog policyDialog;
    public PrivacyDialog agreementDialog;
    public LinearLayout llContainer;
    public LinearLayout llCover;

    /**
     * Static accessors used by the dialog listeners to reach this activity's dialogs and show
     * methods.
     */
    public static PrivacyDialog getAgreementDialog(OnlyLookActivity activity) {
        return activity.agreementDialog;
    }

    public static void showPolicyDialogOf(OnlyLookActivity activity) {
        activity.showPolicyDialog();
    }

    public static ConfirmDialog getPolicyDialog(OnlyLookActivity activity) {
        return activity.policyDialog;
    }

    public static void showAgreementDialogOf(OnlyLookActivity activity) {
        activity.showAgreementDialog();
    }

    // Swallows all touches; releasing a touch asks for the privacy agreement again
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            showAgreementDialog();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_look;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        // Makes the status bar transparent, then binds the views; this must run before any dialog
        // callback touches llCover.
        StatusBarUtils.setTransparent(this);
        initViews();
    }

    @Override
    public void inject() {
        // Creates the base presenter only if none is set yet.
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void onClick(View v) {
        showAgreementDialog();
    }

    /**
     * llCover is only looked up here and stays in its layout state until the user agrees.
     */
    public final void initViews() {
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        llCover = (LinearLayout) findViewById(R.id.ll_cover);
        llContainer.setOnClickListener(this);
    }


    /**
     * Built once with cancelable and outside-touch dismissal off, so only its two buttons close
     * it. onConfirm dismisses it and reopens the agreement; onCancel dismisses it and exits the
     * app.
     */
    public final void showPolicyDialog() {
        if (policyDialog == null) {
            policyDialog = new ConfirmDialog(mActivity, "我们非常重视对您个人信息的保护，承诺严格按照隐私政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务",
                    "退出应用", "再次查看");
            policyDialog.setRightButtonColor(2);
            policyDialog.setCancelable(false);
            policyDialog.setCanceledOnTouchOutside(false);
        }
        // The listener is set again on every call, replacing the previous one.
        policyDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getPolicyDialog(OnlyLookActivity.this).dismiss();
                showAgreementDialogOf(OnlyLookActivity.this);
            }

            @Override
            public void onCancel() {
                getPolicyDialog(OnlyLookActivity.this).dismiss();
                ExitDialogHelper.getInstance().exitApp();
            }
        });
        policyDialog.show();
    }


    /**
     * Created once and made non-cancelable, so back presses and outside taps cannot skip it.
     */
    public final void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new PrivacyDialog(this);
            agreementDialog.setCanceledOnTouchOutside(false);
            agreementDialog.setCancelable(false);
        }
        agreementDialog.setmOnDialogClickListener(new PrivacyDialog.DialogClickListener() {
            @Override
            public void onAgree() {
                // Reveals the cover, closes the dialog, saves the consent and only then posts
                // InitAppEvent.
                llCover.setVisibility(View.VISIBLE);
                getAgreementDialog(OnlyLookActivity.this).dismiss();
                SpUtil.putPreference("is_agree_privacy", true);
                EventBusHelper.getInstance().post(new InitAppEvent());
            }

            @Override
            public void onCancel() {
                getAgreementDialog(OnlyLookActivity.this).dismiss();
                // Saves the refusal before showing the policy prompt, so it is already stored even
                // if the user then exits.
                SpUtil.putPreference("is_agree_privacy", false);
                showPolicyDialogOf(OnlyLookActivity.this);
            }

            @Override
            public void onNotAgree() {

                // Only closes the dialog and leaves the stored preference unchanged; the next
                // touch release opens the agreement again.
                getAgreementDialog(OnlyLookActivity.this).dismiss();

            }
        });
        agreementDialog.show();
    }


}

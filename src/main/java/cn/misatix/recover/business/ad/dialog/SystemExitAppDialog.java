/*
 * A confirm/cancel dialog fragment that can embed a supplied ad view in a container. Callers pass
 * the callback and ad view through bind before the dialog shows, so initViews can attach the ad
 * when its views are built. showAdView can attach or replace the ad after the views exist, and
 * releaseAd detaches it again. The ad is shown only while the three AdConditions checks all return
 * false.
 */
package cn.misatix.recover.business.ad.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseDialogFragment;
import cn.misatix.recover.business.ad.R;

import com.prirara.identification.photo.idphoto.AdConditions;
import com.prirara.identification.photo.idphoto.AdViewWrapper;

public class SystemExitAppDialog extends BaseDialogFragment {

    /**
     * Optional; both button handlers skip the callback when it is null.
     */
    public DialogCallback listener;
    public LinearLayout adContainer;
    public View adView;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_app;
    }

    @Override
    public void initViews(View view) {

        // The container stays hidden unless an ad view is actually attached below.
        adContainer = view.findViewById(R.id.ll_channel_ad);
        adContainer.setVisibility(View.GONE);
        // Cancel does not dismiss the dialog, so closing it is left to the callback.
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm dismisses first and then notifies, so the callback runs after the dialog
                // has started closing.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // adView is set here only if bind was called before the views were created, otherwise this
        // block is skipped and showAdView must attach the ad later.
        if (adView != null && adContainer != null && !AdConditions.adsDisabled() && !AdConditions.adsBlocked() && !AdConditions.adsSuppressed()) {
            // 添加渲染前监听器
            adView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                // Runs once, on the first frame after the ad is laid out, and caps its height: at
                // density 2.0 a 1000 px ad is 500 dp, above 420, so it gets 310 x 420 dp (620 x
                // 840 px), while shorter ads keep wrap-content height.
                @Override
                public boolean onPreDraw() {
                    // 移除监听器，避免重复回调
                    adView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 获取AdView的高度（px）
                    if (adView.getHeight() > 0 && getContext() != null) {
                        int height = pxToDp(getContext(), adView.getHeight());
                        RelativeLayout.LayoutParams lp;
                        if (height > 420) {
                            lp = new RelativeLayout.LayoutParams(dpToPx(getContext(), 310), dpToPx(getContext(), 420));
                        } else {
                            lp = new RelativeLayout.LayoutParams(dpToPx(getContext(), 310), LinearLayout.LayoutParams.WRAP_CONTENT);
                        }
                        lp.topMargin = dpToPx(getContext(), 10);
                        adView.setLayoutParams(lp);
                    }
                    // Returning true lets the current frame draw with the new layout params.
                    return true;
                }
            });
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            // A view can have only one parent, so it is detached before being wrapped and added,
            // or addView would throw.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            View adLayout = AdViewWrapper.wrap(getActivity(), adView);
            adContainer.addView(adLayout);
        }
    }
    /**
     * Rounds to nearest: 1000 px at density 3.0 gives 333.3 + 0.5, truncated to 333 dp.
     */
    public final int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
    /**
     * Rounds to nearest: 310 dp at density 2.75 gives 852.5 + 0.5, truncated to 853 px.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public boolean isAdViewMissing() {
        return adView == null;
    }

    /**
     * Does nothing before initViews has set the container, so adView is then kept.
     */
    public void releaseAd() {
        if (adContainer != null){
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
            adView = null;
        }
    }

    /**
     * Unlike initViews, this path adds no pre-draw size cap; before the views exist it only stores
     * the view for initViews to use.
     */
    public void showAdView(View adView){
        this.adView = adView;
        if (adView != null && adContainer != null && !AdConditions.adsDisabled() && !AdConditions.adsBlocked() && !AdConditions.adsSuppressed()) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            View adLayout = AdViewWrapper.wrap(getActivity(), adView);
            adContainer.addView(adLayout);
        }
    }

    public interface DialogCallback {
        void cancel();

        void onConfirm();
    }
    /**
     * Must be called before the dialog is shown for initViews to see the ad view.
     */
    public void bind(DialogCallback listener, View adView){
        this.adView = adView;
        this.listener = listener;
    }

    public interface AdEventListener {
        void onAdClick();

        void onAdConfirm();
    }
}

// Stand-in for razerdp BasePopup (razerdp.basepopup, not served). Here it shows the subclass's
// content view in an android.widget.PopupWindow: without an anchor over a full-screen dimmed
// backdrop (content placed by the popup gravity; a tap on the backdrop dismisses when
// setOutSideDismiss is true), with an anchor as a drop-down below it, or at a given point.
// The content view is created in the constructor (onCreateContentView), as the subclasses expect.
// Show/dismiss animations and animators from the subclass run on the content view; the window
// closes when the dismiss animation ends.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private static final int UNSET = Integer.MIN_VALUE;

    private final Context context;
    private final FrameLayout backdrop;
    private final View contentView;
    private PopupWindow window;
    private int popupGravity = Gravity.CENTER;
    private int width = UNSET;
    private int height = UNSET;
    private int offsetY;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean fadeEnable = true;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        backdrop = new FrameLayout(context);
        backdrop.setBackgroundColor(0x99000000);
        backdrop.setOnClickListener(v -> {
            if (outSideDismiss) dismiss();
        });
        contentView = onCreateContentView();
        if (contentView != null) {
            // Taps on the content must not reach the backdrop.
            contentView.setClickable(true);
        }
    }

    public abstract View onCreateContentView();

    public Animation onCreateShowAnimation() {
        return null;
    }

    public Animation onCreateDismissAnimation() {
        return null;
    }

    public Animator onCreateShowAnimator() {
        return null;
    }

    public Animator onCreateDismissAnimator() {
        return null;
    }

    /** Called before dismissing; returning false keeps the popup open. */
    public boolean onBeforeDismiss() {
        return true;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, backdrop, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        this.width = width;
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setPopupFadeEnable(boolean fadeEnable) {
        this.fadeEnable = fadeEnable;
        return this;
    }

    /** Background of the area around the content; 0 removes it. */
    public BasePopupWindow setBackground(int drawableResId) {
        if (drawableResId == 0) {
            backdrop.setBackground(null);
        } else {
            backdrop.setBackgroundResource(drawableResId);
        }
        return this;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void showPopupWindow() {
        show(null, 0, 0, false);
    }

    public void showPopupWindow(View anchor) {
        show(anchor, 0, 0, false);
    }

    public void showPopupWindow(int x, int y) {
        show(null, x, y, true);
    }

    private void show(final View anchor, final int x, final int y, final boolean atPoint) {
        if (contentView == null || isShowing()) return;
        Activity activity = findActivity(context);
        final View root = anchor != null ? anchor
                : activity != null ? activity.getWindow().getDecorView() : null;
        if (root == null) return;
        if (root.getWindowToken() == null) {
            // Not attached yet: show once the view is in a window.
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    show(anchor, x, y, atPoint);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        ViewGroup oldParent = (ViewGroup) contentView.getParent();
        if (oldParent != null) oldParent.removeView(contentView);
        boolean overBackdrop = anchor == null && !atPoint;
        if (overBackdrop) {
            ViewGroup.LayoutParams given = contentView.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    width != UNSET ? width : given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height != UNSET ? height : given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                    popupGravity);
            backdrop.addView(contentView, lp);
            window = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, backPressEnable);
        } else {
            window = new PopupWindow(contentView,
                    width != UNSET ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height != UNSET ? height : ViewGroup.LayoutParams.WRAP_CONTENT, backPressEnable);
            window.setOutsideTouchable(outSideDismiss);
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> dismissing = false);
        // With an anchor, the content here only drops down below it, shifted by offsetY, and
        // popupGravity is not used. Anchored and point shows also get no dimmed backdrop.
        // razerdp's BasePopup places the content around the anchor by the popup gravity over its
        // background mask.
        if (anchor != null) {
            window.showAsDropDown(anchor, 0, offsetY);
        } else {
            window.showAtLocation(root, atPoint ? Gravity.NO_GRAVITY : Gravity.CENTER, x, y);
        }
        if (overBackdrop && fadeEnable) {
            backdrop.setAlpha(0f);
            backdrop.animate().alpha(1f).setDuration(200).start();
        }
        Animator animator = onCreateShowAnimator();
        if (animator != null) animator.start();
        Animation animation = onCreateShowAnimation();
        if (animation != null) contentView.startAnimation(animation);
    }

    public void dismiss() {
        if (!isShowing() || dismissing || !onBeforeDismiss()) return;
        final PopupWindow shown = window;
        Animator animator = onCreateDismissAnimator();
        Animation animation = onCreateDismissAnimation();
        if (animator != null) {
            dismissing = true;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    shown.dismiss();
                }
            });
            animator.start();
        } else if (animation != null) {
            dismissing = true;
            contentView.startAnimation(animation);
            contentView.postDelayed(shown::dismiss, Math.max(0L, animation.getDuration()));
        } else {
            shown.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

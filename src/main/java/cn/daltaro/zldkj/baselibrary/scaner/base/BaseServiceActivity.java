/*
 * Wraps the subclass layout in a shared container that also holds a floating customer-service
 * view. onCreate first runs the full parent setup. It then replaces the content view with
 * activity_base_service, inflates getLayoutId into rl_base and binds and initialises again against
 * the new views. The floating view's visibility, label and click action come from AppConfigHelper.
 * They are refreshed on each UpdateServiceConfigEvent from the event bus while the presenter holds
 * the subscription, and each refresh also installs a drag handler that keeps the view inside the
 * root layout.
 */
package cn.daltaro.zldkj.baselibrary.scaner.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.RxSchedulers;

public abstract class BaseServiceActivity<T extends BasePresenter2> extends BaseActivity<T> {
    public TextView serviceTitleView;
    public RelativeLayout rootLayout;
    public RelativeLayout customerServiceLayout;
    public Unbinder serviceUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has already set getLayoutId as the content, bound it, attached the
        // presenter and run initToolbar and initEventAndData. The steps below rebuild the view
        // hierarchy, so those hooks run a second time and must cope with that.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_service);
        rootLayout = (RelativeLayout) this.findViewById(R.id.rl_base);
        View parentView =
                LayoutInflater.from(this).inflate(getLayoutId(), rootLayout, false);
        // Index 0 makes the subclass content the first child of rl_base, so children added after
        // it are drawn on top of it.
        rootLayout.addView(parentView, 0);
        customerServiceLayout = (RelativeLayout) findViewById(R.id.rl_customer_service);
        serviceTitleView = (TextView) findViewById(R.id.tv_service_float_title);
        if (customerServiceLayout != null) {
            // Stays hidden until setupCustomerService sets visibility from the config.
            customerServiceLayout.setVisibility(View.GONE);
        }
        serviceUnbinder = ButterKnife.bind(this);
        // The second bind targets the inflated subclass view, and the field keeps only this
        // binding.
        serviceUnbinder = ButterKnife.bind(parentView);

        mActivity = this;
        ExitDialogHelper.getInstance().addActivity(this);
        initToolbar();
        initEventAndData();
        // The subscription needs mPresenter, which inject set during super.onCreate.
        subscribeServiceConfigEvent();
        reloadCustomerService();
    }

    public void enableServiceDrag() {
        //实现可以随意移动
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            private float lastX;
            private float lastY;
            private float downX;
            private float downY;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 按下
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves during the
                        // drag, which would shift coordinates relative to the view.
                        lastX = (int) event.getRawX();
                        downX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downY = (int) event.getRawY();
                        break;

                    // 移动
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the current one plus the finger movement since the
                        // previous event; v is customerServiceLayout, the view this listener is
                        // attached to.
                        float moveX = v.getX() + event.getRawX() - lastX;
                        float moveY = v.getY() + event.getRawY() - lastY;
                        // Clamped to the range from 0 to the root width minus the view width. A
                        // negative value leaves X unchanged, and a value at or past the limit
                        // snaps to the right edge. With root 1080 and view 200, moveX 950 is not
                        // below 880, so X becomes 880.
                        if (moveX > 0f && moveX < rootLayout.getWidth() - customerServiceLayout.getWidth()) {
                            customerServiceLayout.setX(moveX);
                        } else if (moveX < 0f) {

                        } else {
                            customerServiceLayout.setX(rootLayout.getWidth() - customerServiceLayout.getWidth());
                        }
                        if (moveY > 0f && moveY < rootLayout.getHeight() - customerServiceLayout.getHeight()) {
                            customerServiceLayout.setY(moveY);
                        } else if (moveY < 0f) {

                        } else {
                            customerServiceLayout.setY(rootLayout.getHeight() - customerServiceLayout.getHeight());
                        }


                        // Updated even when the position was clamped, so the next delta is
                        // measured from this finger position.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;

                    // 抬起
                    case MotionEvent.ACTION_UP:
                        // Returns true when the finger moved more than 10 px from the down point
                        // on either axis, using the last move position. That consumes the release
                        // so no click fires after a drag, while a tap returns false and the click
                        // goes through.
                        return Math.abs(lastX - downX) > 10.0f || Math.abs(downY - lastY) > 10.0f;
                }
                return false;
            }

        };
        customerServiceLayout.setOnTouchListener(onTouchListener);
    }

    public final void subscribeServiceConfigEvent() {
        if (null != mPresenter) {
            // The subscription is handed to the presenter through subscribe2; ioToMain delivers
            // events on the main thread, where view updates are allowed.
            mPresenter.subscribe2(
                    EventBusHelper.getInstance().toFlowable(UpdateServiceConfigEvent.class)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(this::onUpdateServiceConfig));
        }
    }

    private void onUpdateServiceConfig(UpdateServiceConfigEvent event) throws Exception {
        reloadCustomerService();
    }

    private void reloadCustomerService() {
        setupCustomerService();
    }

    public void setupCustomerService() {
        if (customerServiceLayout != null) {
            // The config is read on every call, so a changed config takes effect on the next
            // refresh.
            final CustomerServiceBean.ServiceConfigBean serviceConfig = AppConfigHelper.getServiceConfig(5);
            customerServiceLayout.setVisibility(AppConfigHelper.isServiceEnabled(5) ? View.VISIBLE : View.GONE);
            // Each call replaces the previous click listener; the listener uses the serviceConfig
            // read in this call for the event text.
            customerServiceLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    EventBusHelper.getInstance()
                            .post(new ShowCustomServiceEvent(BaseServiceActivity.this, serviceConfig.getShow_text()));
                }
            });
            if (serviceTitleView != null && serviceConfig != null) {
                serviceTitleView.setText(serviceConfig.getShow_text());
            }
            // Also installs a new touch listener with fresh drag state on each refresh.
            enableServiceDrag();
        }
    }
}

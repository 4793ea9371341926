/*
 * Wraps each subclass layout in a shared frame that also holds a floating customer-service button.
 * onCreateView inflates the frame, adds the getLayoutId() view, binds views and shows or hides the
 * button from AppConfigHelper's service config. onViewCreated then subscribes to
 * UpdateServiceConfigEvent, so each later event runs that binding again. The button can be dragged
 * within the frame, and a drag does not count as a click.
 */
package cn.daltaro.zldkj.baselibrary.scaner.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.daltaro.zldkj.baselibrary.scaner.R;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.BaseView;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.RxSchedulers;

public abstract class BaseServiceFragment<T extends BasePresenter> extends BaseFragment<T> implements BaseView {

    public RelativeLayout rootLayout;
    public Unbinder unbinder2;
    public TextView serviceFloatTitle;
    public RelativeLayout customerServiceLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_base_service, container, false);
        rootLayout = view.findViewById(R.id.rl_base);
        // Inflated against rootLayout for its layout params but not attached. Index 0 places it
        // before any children the frame already has, so those draw on top of it.
        View targetView = inflater.inflate(getLayoutId(), rootLayout, false);
        rootLayout.addView(targetView, 0);

        customerServiceLayout = view.findViewById(R.id.rl_customer_service);
        serviceFloatTitle = view.findViewById(R.id.tv_service_float_title);
        if (customerServiceLayout != null) {
            customerServiceLayout.setVisibility(View.GONE);
        }
        // Binds against the whole frame, so views in both the subclass layout and the frame
        // resolve.
        unbinder2 = ButterKnife.bind(this, view);
        initView();
        // The service config subscription is made in onViewCreated, once inject() has set presenter.
        refreshCustomerServiceView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super, whose inject() sets presenter; subscribeServiceConfigEvent does
        // nothing while presenter is null.
        subscribeServiceConfigEvent();
    }


    public void setCustomerServiceDraggable() {
        View.OnTouchListener dragListener = new View.OnTouchListener() {
            private float lastY;     // 上一次事件的Y轴坐标
            private float lastX;     // 上一次事件的X轴坐标

            private float downX;     // 按下时X轴坐标
            private float downY;     // 按下时Y轴坐标

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift coordinates taken relative to it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastX = (int) event.getRawX();
                        downX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downY = (int) event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // The new position is the current one plus the finger's movement since the
                        // last event. Inside the frame the button follows the finger; at or past
                        // the right edge it snaps to that edge; a negative value leaves it where
                        // it is. Example: with frame width 1080 and button width 200, newX 950 is
                        // not below 880, so X becomes 880.
                        float newX = view.getX() + event.getRawX() - lastX;
                        float newY = view.getY() + event.getRawY() - lastY;

                        // 边界检查
                        if ((newX > 0) && (newX < rootLayout.getWidth() - customerServiceLayout.getWidth())) {
                            customerServiceLayout.setX(newX);
                        } else if (!(newX < 0)) {
                            customerServiceLayout.setX(rootLayout.getWidth() - customerServiceLayout.getWidth());
                        }
                        // Same rule vertically, against the frame height.
                        if ((newY > 0) && (newY < rootLayout.getHeight() - customerServiceLayout.getHeight())) {
                            customerServiceLayout.setY(newY);

                        } else if (!(newY < 0)) {
                            customerServiceLayout.setY(rootLayout.getHeight() - customerServiceLayout.getHeight());
                        }

                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Returning true consumes the release after a move of more than 10 pixels
                        // on either axis since the press, so the click listener does not fire for
                        // a drag. Smaller moves still register as clicks.
                        return Math.abs(lastX - downX) > 10 || Math.abs(lastY - downY) > 10; // 允许的拖动误差
                    }
                }
                return false;
            }
        };
        customerServiceLayout.setOnTouchListener(dragListener);
    }

    private void onUpdateServiceConfig(UpdateServiceConfigEvent event) throws Exception {
        refreshCustomerServiceView();
    }

    public final void subscribeServiceConfigEvent() {
        if (presenter != null) {
            // The subscription is handed to the presenter's addSubscription. Each event calls
            // refreshCustomerServiceView, which sets visibility, title and listeners again from
            // the current config.
            presenter.addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class)
                    .compose(RxSchedulers.<UpdateServiceConfigEvent>ioToMain())
                    .subscribe(t -> onUpdateServiceConfig(t)));
        }
    }


    public void bindCustomerService() {
        if (customerServiceLayout != null) {
            CustomerServiceBean.ServiceConfigBean serviceConfig = AppConfigHelper.getServiceConfig(5);
            boolean enabled = AppConfigHelper.isServiceEnabled(5);
            customerServiceLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
            ClickListener listener = new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // On click, posts a ShowCustomServiceEvent carrying the host activity and the
                    // config's show text.
                    EventBusHelper.getInstance().post(new ShowCustomServiceEvent(getActivity(), serviceConfig.getShow_text()));
                }
            };
            customerServiceLayout.setOnClickListener(listener);
            if (serviceFloatTitle != null && serviceConfig != null) {
                serviceFloatTitle.setText(serviceConfig.getShow_text());
            }
            // Runs on every refresh and replaces the previous touch listener.
            setCustomerServiceDraggable();
        }
    }

    public final void refreshCustomerServiceView() {
        bindCustomerService();
    }
}

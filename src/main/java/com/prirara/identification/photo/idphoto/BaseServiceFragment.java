/*
 * Builds a fragment whose root is a shared frame holding the subclass layout plus a floating
 * customer-service button that can be dragged. The button starts hidden. It is then filled from
 * service config 5, and refilled on the main thread whenever an UpdateServiceConfigEvent arrives
 * through the presenter. Each refill sets visibility, text and a click that posts a
 * ShowCustomServiceEvent, then attaches the touch listener that drags the button.
 */
package com.prirara.identification.photo.idphoto;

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

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseServiceFragment<T extends BasePresenter2> extends BaseLoadingFragment<T> implements BaseView {

    public Unbinder unbinder;
    public RelativeLayout baseLayout;
    public RelativeLayout customerServiceLayout;
    public TextView serviceFloatTitle;

    @Override
    public View createRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_base_service, container, false);
        baseLayout = view.findViewById(R.id.rl_base);
        // The content view is inflated against baseLayout so its layout params match the frame. It
        // is added at index 0, so the button is drawn above it.
        View contentView = inflater.inflate(getLayoutId(), baseLayout, false);
        baseLayout.addView(contentView, 0);
        customerServiceLayout = view.findViewById(R.id.rl_customer_service);
        serviceFloatTitle = view.findViewById(R.id.tv_service_float_title);
        // The button stays hidden until bindCustomerService sets visibility from the config, so it
        // never flashes before the config is read.
        if (customerServiceLayout!= null) {
            customerServiceLayout.setVisibility(View.GONE);
        }
        viewUnbinder = ButterKnife.bind(this, view);
        // The subscription comes before the first refresh, so later config updates also reach the
        // button once its views are looked up.
        subscribeServiceConfigEvent();
        refreshCustomerService();

        return view;
    }

    public final void subscribeServiceConfigEvent() {
        // With no presenter nothing is subscribed, and the button keeps whatever state the first
        // refresh gave it.
        if (presenter != null) {
            presenter.subscribe2(EventBusHelper.getInstance()
                    .toObservable(UpdateServiceConfigEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> onServiceConfigUpdated(event)));
        }
    }

    private void onServiceConfigUpdated(UpdateServiceConfigEvent event) throws Exception {
        refreshCustomerService();
    }

    public final void refreshCustomerService() {
        bindCustomerService();
    }

    public void bindCustomerService() {

        if (customerServiceLayout != null) {
            // The click listener captures this config object, so a later config is only seen after
            // the next refresh rebuilds the listener.
            CustomerServiceBean.ServiceConfigBean serviceConfig = AppConfigHelper.getServiceConfig(5);
            customerServiceLayout.setVisibility(AppConfigHelper.isServiceEnabled(5) ? View.VISIBLE : View.GONE);
            customerServiceLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    String logTag = BaseServiceFragment.this.logTag;
                    EventBusHelper.getInstance().post(new ShowCustomServiceEvent(getActivity(), serviceConfig.getShow_text()));
                }
            });
            if (serviceFloatTitle != null && serviceConfig != null) {
                serviceFloatTitle.setText(serviceConfig.getShow_text());
            }
            setupDragListener();
        }
    }

    public void setupDragListener() {

        // lastX/lastY follow the finger between moves, while downX/downY keep the press point for
        // telling a drag from a tap.
        View.OnTouchListener listener = new View.OnTouchListener() {
            float lastX=0;
            float lastY=0;
            float downX=0;
            float downY=0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action=motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        lastX=  (int) motionEvent.getRawX();	// 获取触摸事件触摸位置的原始X坐标
                        downX=  (int) motionEvent.getRawX();	// 获取触摸事件触摸位置的原始X坐标
                        lastY=  (int) motionEvent.getRawY();
                        downY=(int) motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the view's current offset plus the finger's raw
                        // movement since the last event.
                        float dx= view.getX()+motionEvent.getRawX()-lastX;
                        float dy= view.getY()+motionEvent.getRawY()-lastY;
                        // Clamps to the base layout. For example, with width 1080 and button width
                        // 200: dx 500 sets x to 500, dx 950 snaps x to 880, and dx -20 matches
                        // neither branch, so x stays where it is.
                        if(dx>0 && dx<  getBaseLayout(BaseServiceFragment.this).getWidth()- customerServiceLayout.getWidth()){
                             customerServiceLayout.setX(dx);
                        }else if(!(dx<0)){
                             customerServiceLayout.setX(getBaseLayout(BaseServiceFragment.this).getWidth()- customerServiceLayout.getWidth());
                        }
                        if(dy>0 && dy<  getBaseLayout(BaseServiceFragment.this).getHeight()- customerServiceLayout.getHeight()){
                             customerServiceLayout.setY(dy);
                        }else if(!(dy<0)){
                             customerServiceLayout.setY(getBaseLayout(BaseServiceFragment.this).getHeight()- customerServiceLayout.getHeight());
                        }

                        lastX=motionEvent.getRawX();	// 记录最后一次在X方向上移动的位置
                        lastY=motionEvent.getRawY();   // 记录最后一次在Y方向上移动的位置
                        return false;
                    case MotionEvent.ACTION_UP:
                        // For example, a press at x 100 released at 105 moves 5, so the method
                        // returns false and the click runs. Released at 130, it moves 30, so the
                        // method returns true and consumes the release, which keeps a drag from
                        // also counting as a click.
                        if(Math.abs(lastX-downX)>10||Math.abs(lastY-downY)>10){// 小范围移动时，直接返回不消费

                            return true;
                        }
                        return false;
                }
                return false;
            }
        };

        customerServiceLayout.setOnTouchListener(listener);
    }


    public static RelativeLayout getBaseLayout(BaseServiceFragment baseServiceFragment){
        return baseServiceFragment.baseLayout;
    }

}

/*
 * Pairs the two sides of the order check: the presenter looks an order up by id and call type, and
 * the view receives the detail along with that same type.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface WxPayContract {

    interface OrderView extends BaseView {
        void showOrderResult(CallbackGetOrderDetailBean callbackGetOrderDetailBean, int type);
    }

    interface OrderPresenter extends BasePresenter2<WxPayContract.OrderView> {
        void queryOrder(String orderId, int type);
    }
}

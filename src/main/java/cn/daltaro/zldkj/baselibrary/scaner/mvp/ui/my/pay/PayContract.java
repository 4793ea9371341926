/*
 * Declares the order-check contract: a view that receives an order detail tagged with an int call
 * type, and a presenter, bound to that view, that starts a lookup by order id and type.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface PayContract {
    interface OrderView extends BaseView {
        void showOrderResult(CallbackGetOrderDetailBean callbackGetOrderDetailBean, int type);
    }

    interface OrderPresenter extends BasePresenter2<OrderView> {
        void queryOrder(String orderId, int type);
    }
}

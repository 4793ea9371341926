/*
 * Runs two requests keyed by order id. Each shows the loading dialog first and closes it on both
 * success and error. Loading the detail unwraps the response before the view sees it, while
 * confirming receipt keeps the whole BaseResponse and checks its status.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrderDetailBean;

/**
 * 打印订单详情：加载详情、确认收货
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.Presenter {

    @Override
    public void loadOrderDetail(String orderId) {
        view.showLoadingDialog();
        addSubscription(config.getPrintOrderDetail(orderId)
                .compose(RxSchedulers.<PrintOrderDetailBean>handleResult())
                .compose(RxSchedulers.<PrintOrderDetailBean>ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PrintOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PrintOrderDetailBean orderDetail) {
                        view.dismissLoadingDialog();
                        view.showOrderDetail(orderDetail);
                    }
                }));
    }

    @Override
    public void confirmReceive(String orderId) {
        view.showLoadingDialog();
        // Receipt is confirmed through getCallbackOrderDetail; its payload is ignored, and only
        // the status and message are read.
        addSubscription(config.getCallbackOrderDetail(orderId)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse<CallbackGetOrderDetailBean>>(view, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<CallbackGetOrderDetailBean> response) {
                        view.dismissLoadingDialog();
                        // Status 1 confirms receipt; any other status shows the server's message
                        // and leaves the view as it was.
                        if (response.getStatus() == 1) {
                            view.onReceiveSuccess();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }
}

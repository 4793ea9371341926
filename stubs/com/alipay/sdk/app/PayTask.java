// Stand-in for the Alipay SDK (com.alipay.sdk, not served): no payment can be made here. pay()
// opens nothing and answers as if the user had cancelled, in the SDK's result-string form:
// "resultStatus={6001};memo={用户取消};result={}". It never answers success ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}

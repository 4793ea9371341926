// Stand-in for the SandPay SDK's pay callback (SandPay is not served): PayUtil reports the order
// info to open the pay step with, or an error message.
package com.prirara.identification.photo.idphoto;

import com.pay.paytypelibrary.base.OrderInfo;

public interface PayCallbackListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String msg);
}

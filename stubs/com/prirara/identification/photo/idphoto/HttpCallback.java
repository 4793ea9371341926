// Stand-in for the SandPay SDK's HTTP callback (SandPay is not served): the answer of one gateway
// request, or its error.
package com.prirara.identification.photo.idphoto;

public interface HttpCallback {
    void onSuccess(String jsonData);

    void onError(Exception error);
}

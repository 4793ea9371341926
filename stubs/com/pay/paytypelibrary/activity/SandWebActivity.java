// Stand-in for the SandPay SDK (com.pay.paytypelibrary, not served): the SDK's payment web page.
// No payment can be made here: it loads nothing, answers RESULT_CANCELED (unpaid) to the caller's
// startActivityForResult and closes.
package com.pay.paytypelibrary.activity;

import android.app.Activity;
import android.os.Bundle;

public class SandWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

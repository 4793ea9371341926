// Stand-in for SmartCropper (me.pqpo:smartcropper, native, not served): only the member the app
// calls. The native edge-detection model cannot be loaded here, so building it does nothing.
package me.pqpo.smartcropperlib;

import android.content.Context;

public class SmartCropper {

    public static void buildImageDetector(Context context) {
    }
}

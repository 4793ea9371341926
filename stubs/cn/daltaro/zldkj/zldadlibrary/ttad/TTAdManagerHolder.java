// Stand-in for the ad library's TTAdManagerHolder (the ad SDK is not served): it keeps the
// personalised-ad choice the app hands to the ad SDK; no ads are loaded or shown here.
package cn.daltaro.zldkj.zldadlibrary.ttad;

public class TTAdManagerHolder {

    private static boolean personalData = true;

    public static void updatePersonalData(boolean on) {
        personalData = on;
    }
}

/*
 * Holds an app_key and app_secret pair as strings; either is null if absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.main;

public class GetAccountBean {
    private String app_key;
    private String app_secret;

    public String getApp_key() {
        return app_key;
    }

    public String getApp_secret() {
        return app_secret;
    }
}

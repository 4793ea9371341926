/*
 * Carries only the access_token string; it is null when the reply omits it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu;

public class BaiduOCRTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

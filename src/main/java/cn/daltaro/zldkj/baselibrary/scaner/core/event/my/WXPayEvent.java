/*
 * Carries one immutable int error code; nothing here interprets it, so readers check for the
 * success value themselves.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 微信支付结果，backResult 为微信的 errCode，0 时支付成功
 */
public class WXPayEvent {
    private final int backResult;

    public WXPayEvent(int backResult) {
        this.backResult = backResult;
    }

    public int getBackResult() {
        return backResult;
    }
}

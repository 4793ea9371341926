/*
 * Carries one immutable int result; nothing here compares it, so each reader tests for the success
 * value itself.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * H5 微信支付结果（查询订单得到的 pay_status），backResult 为 2 时支付成功
 */
public class H5WxPayEvent {
    private final int backResult;

    public H5WxPayEvent(int backResult) {
        this.backResult = backResult;
    }

    public int getBackResult() {
        return backResult;
    }
}

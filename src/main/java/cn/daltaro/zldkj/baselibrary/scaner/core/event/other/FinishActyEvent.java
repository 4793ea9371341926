/*
 * Holds one immutable string naming the page to close; it is not checked, so matching is left to
 * receivers.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 关闭某个页面，actyStr 为该页面类的简单类名
 */
public class FinishActyEvent {
    private final String actyStr;

    public FinishActyEvent(String actyStr) {
        this.actyStr = actyStr;
    }

    public String getActyStr() {
        return actyStr;
    }
}

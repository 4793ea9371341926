/*
 * Carries one immutable boolean choosing the icon shade: true asks for white icons, false for the
 * other shade.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 状态栏图标切换深浅色
 */
public class StatusBarIconEvent {
    /**
     * 是否用白色图标
     */
    private final boolean white;

    public StatusBarIconEvent(boolean white) {
        this.white = white;
    }

    public boolean isWhite() {
        return white;
    }
}

/*
 * Holds one int tab value fixed at construction; its range is not checked here.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 切换首页底部标签
 */
public class TabEvent {
    private final int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

/*
 * Bundles a Context and a title string, both fixed at construction and returned unchanged by their
 * getters. Neither is null-checked, so receivers must handle null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

import android.content.Context;

/**
 * 在 context 所在页面显示客服入口，title 为入口文字
 */
public class ShowCustomServiceEvent {
    private final Context context;
    private final String title;

    public ShowCustomServiceEvent(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Wraps a Context fixed at construction and holds a strong reference to it for as long as the
 * event lives.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.auth;

import android.content.Context;

/**
 * 从 context 所在页面去登录
 */
public class GoLoginEvent {
    private final Context context;

    public GoLoginEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

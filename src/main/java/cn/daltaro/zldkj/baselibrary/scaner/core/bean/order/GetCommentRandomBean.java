/*
 * Holds one content string; it is null when the reply omits it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

public class GetCommentRandomBean {
    private String content;

    public String getContent() {
        return content;
    }
}

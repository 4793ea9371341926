/*
 * Holds one help entry as a title and its content, both read-only strings that stay null if unset.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class HelpListPageBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

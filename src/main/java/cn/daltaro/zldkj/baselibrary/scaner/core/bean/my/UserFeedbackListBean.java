/*
 * Holds one feedback entry with its reply, status, and create and update times, plus two local
 * flags for the expanded state of question and answer.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.my;

public class UserFeedbackListBean {
    private String content;
    private String reply;
    private int status;
    private long create_time;
    private long update_time;
    /**
     * Both expansion flags start false and live only on this object, so they reset whenever the
     * list is rebuilt from a new reply.
     */
    private boolean isExpansionQ;
    private boolean isExpansionA;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public boolean isExpansionQ() {
        return isExpansionQ;
    }

    public void setExpansionQ(boolean expansionQ) {
        this.isExpansionQ = expansionQ;
    }

    public boolean isExpansionA() {
        return isExpansionA;
    }

    public void setExpansionA(boolean expansionA) {
        this.isExpansionA = expansionA;
    }
}

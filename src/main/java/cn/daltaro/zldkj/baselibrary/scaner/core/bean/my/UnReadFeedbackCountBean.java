/*
 * Holds the unread feedback count as an int; an absent key reads as 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.my;

public class UnReadFeedbackCountBean {
    private int user_unread_feedback_count;

    public int getUser_unread_feedback_count() {
        return user_unread_feedback_count;
    }
}

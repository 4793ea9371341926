package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 打开意见反馈
 */
public class FeedBackEvent {
}

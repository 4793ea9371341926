package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 反馈回复已读
 */
public class FeedBackReadEvent {
}

package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 选择重新抠图
 */
public class SelectRelaodingEvent {
}

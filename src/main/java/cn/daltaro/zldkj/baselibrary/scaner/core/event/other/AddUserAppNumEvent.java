package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 看完激励视频，增加一次免费次数
 */
public class AddUserAppNumEvent {
}

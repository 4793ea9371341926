package cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent;

/**
 * 首页广告被关闭
 */
public class HomeFragmentAdDislikeEvent {
}

package cn.daltaro.zldkj.baselibrary.scaner.core.event.adevent;

/**
 * 个性化广告推荐开关已改变
 */
public class PersonalityRecommendAdUpdataEvent {
}

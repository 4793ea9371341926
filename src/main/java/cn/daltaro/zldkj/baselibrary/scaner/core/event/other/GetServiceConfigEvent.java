package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 重新获取客服配置
 */
public class GetServiceConfigEvent {
}

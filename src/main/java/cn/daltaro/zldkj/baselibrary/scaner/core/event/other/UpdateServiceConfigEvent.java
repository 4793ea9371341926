package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 客服配置已更新
 */
public class UpdateServiceConfigEvent {
}

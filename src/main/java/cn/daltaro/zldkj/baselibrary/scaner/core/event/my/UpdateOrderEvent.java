package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 证件照订单有变化，订单列表刷新
 */
public class UpdateOrderEvent {
}

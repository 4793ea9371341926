package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 修图订单有变化，订单列表刷新
 */
public class UpdateRepairOrderEvent {
}

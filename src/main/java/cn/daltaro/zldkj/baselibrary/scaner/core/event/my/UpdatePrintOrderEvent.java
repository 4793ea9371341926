package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 冲印订单有变化，订单列表刷新
 */
public class UpdatePrintOrderEvent {
}

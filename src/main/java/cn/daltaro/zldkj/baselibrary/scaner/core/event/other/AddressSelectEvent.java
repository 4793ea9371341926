package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 收货地址已保存
 */
public class AddressSelectEvent {
}

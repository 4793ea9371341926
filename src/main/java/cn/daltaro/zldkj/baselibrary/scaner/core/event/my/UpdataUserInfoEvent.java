package cn.daltaro.zldkj.baselibrary.scaner.core.event.my;

/**
 * 用户信息已更新，页面重新读取
 */
public class UpdataUserInfoEvent {
}

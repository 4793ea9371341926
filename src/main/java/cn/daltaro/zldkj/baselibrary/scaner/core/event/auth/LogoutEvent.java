package cn.daltaro.zldkj.baselibrary.scaner.core.event.auth;

/**
 * 已退出登录
 */
public class LogoutEvent {
}

package cn.daltaro.zldkj.baselibrary.scaner.core.event.auth;

/**
 * 登录成功
 */
public class LoginEvent {
}

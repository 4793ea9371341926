package cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth;

/**
 * No caller reads a field of the login audit result.
 */
public class LoginAuditModelBean {
}

package cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq;

/**
 * The resource reply is discarded by its callers.
 */
public class VResBean {
}

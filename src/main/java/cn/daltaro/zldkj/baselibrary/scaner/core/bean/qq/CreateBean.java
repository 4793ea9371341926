package cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq;

/**
 * The task-creation reply is discarded by its callers.
 */
public class CreateBean {
}

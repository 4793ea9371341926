package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

/**
 * No caller reads a field of the super-clear result.
 */
public class SuperclearBean {
}

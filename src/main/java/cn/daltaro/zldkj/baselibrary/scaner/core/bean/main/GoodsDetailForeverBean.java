package cn.daltaro.zldkj.baselibrary.scaner.core.bean.main;

/**
 * MainActivity receives the marketing goods detail and reads no field of it.
 */
public class GoodsDetailForeverBean {
}

package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

/**
 * The ad type rates are passed on to the view, which reads no field of them.
 */
public class GetAdTypeRateBean {
}

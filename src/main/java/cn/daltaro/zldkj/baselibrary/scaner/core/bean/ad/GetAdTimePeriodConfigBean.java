package cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad;

/**
 * The ad time-period list is passed on to the view, which reads no field of it.
 */
public class GetAdTimePeriodConfigBean {
}

/*
 * Bundles two PicBean instances with an a4CardPath string, all fixed at construction with no
 * setters. The PicBeans are held by reference, so their own setters still change what this bean
 * returns.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;

public class CardScanBean {
    private PicBean firstPicBean;
    private PicBean secondPicBean;
    private String a4CardPath;

    public CardScanBean(PicBean firstPicBean, PicBean secondPicBean, String a4CardPath) {
        this.firstPicBean = firstPicBean;
        this.secondPicBean = secondPicBean;
        this.a4CardPath = a4CardPath;
    }

    public PicBean getFirstPicBean() {
        return firstPicBean;
    }

    public PicBean getSecondPicBean() {
        return secondPicBean;
    }

    public String getA4CardPath() {
        return a4CardPath;
    }
}

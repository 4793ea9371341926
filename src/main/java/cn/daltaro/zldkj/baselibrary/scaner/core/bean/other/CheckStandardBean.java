/*
 * specification is typed Object, so its runtime type depends on how it was filled, and callers
 * must cast or convert it. The four strings are passed through unchanged and stay null if unset.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class CheckStandardBean {
    private Object specification;
    private String try_hint;
    private String vip_hint;
    private String try_btn;
    private String openvip_btn;

    public Object getSpecification() {
        return specification;
    }

    public String getTry_hint() {
        return try_hint;
    }

    public String getVip_hint() {
        return vip_hint;
    }

    public String getTry_btn() {
        return try_btn;
    }

    public String getOpenvip_btn() {
        return openvip_btn;
    }
}

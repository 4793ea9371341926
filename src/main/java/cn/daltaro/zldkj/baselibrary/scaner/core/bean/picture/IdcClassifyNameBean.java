/*
 * Pairs classsifyCode with classsifyName, both set once in the constructor. Only the name has a
 * getter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

public class IdcClassifyNameBean {
    private String classsifyCode;
    private String classsifyName;

    public IdcClassifyNameBean(String classsifyCode, String classsifyName) {
        this.classsifyCode = classsifyCode;
        this.classsifyName = classsifyName;
    }

    public String getClasssifyName() {
        return classsifyName;
    }
}

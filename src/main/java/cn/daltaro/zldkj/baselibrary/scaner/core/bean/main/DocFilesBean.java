/*
 * Plain public-field holder; ids is a single string, not a parsed list.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.main;

public class DocFilesBean {
    public long doctmentid;
    public String ids;
}

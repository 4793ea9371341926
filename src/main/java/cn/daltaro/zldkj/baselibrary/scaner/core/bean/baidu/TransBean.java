/*
 * Holds a list of result entries, each exposing only its dst string; the list is null when
 * trans_result is absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu;

import java.util.List;

public class TransBean {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}

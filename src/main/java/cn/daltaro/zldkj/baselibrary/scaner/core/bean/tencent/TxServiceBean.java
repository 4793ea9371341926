/*
 * Reads a token nested one level down under data. getData() returns null if data is missing, so
 * check it before calling getToken().
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent;

public class TxServiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}

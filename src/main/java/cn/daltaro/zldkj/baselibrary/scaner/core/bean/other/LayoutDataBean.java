/*
 * Holds a list of ConfigBean blocks, each with only an icon string, plus one buy_text string.
 * There are getters only, and unset values stay null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import java.util.List;

public class LayoutDataBean {
    private List<ConfigBean> block;
    private String buy_text;

    public List<ConfigBean> getBlock() {
        return block;
    }

    public String getBuy_text() {
        return buy_text;
    }

    public static class ConfigBean {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}

/*
 * data wraps a list of message strings. TalkBean is a separate nested type with msgId, msgType and
 * from, and nothing in this class converts the msgs strings into TalkBean objects.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent;

import java.util.List;

public class TxTalkBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when unset, and returned by reference.
         */
        private List<String> msgs;

        public List<String> getMsgs() {
            return msgs;
        }
    }

    public static class TalkBean {
        private String msgId;
        private String msgType;
        private String from;

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getFrom() {
            return from;
        }
    }
}

/*
 * Holds recognised card text grouped by field; each field is a list, so several values, such as
 * two mobile numbers, fit in one field, and a missing field is null rather than empty.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import java.util.List;

public class BusinessCardBean {
    /**
     * Null when the reply has no words_result, so check it before calling the list getters.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * No annotation remaps these upper-case names, so the field names themselves must match
         * the reply's keys.
         */
        private List<String> ADDR;
        private List<String> COMPANY;
        private List<String> MOBILE;
        private List<String> NAME;
        private List<String> TEL;
        private List<String> TITLE;
        private List<String> URL;

        public List<String> getADDR() {
            return ADDR;
        }

        public List<String> getCOMPANY() {
            return COMPANY;
        }

        public List<String> getMOBILE() {
            return MOBILE;
        }

        public List<String> getNAME() {
            return NAME;
        }

        public List<String> getTEL() {
            return TEL;
        }

        public List<String> getTITLE() {
            return TITLE;
        }

        public List<String> getURL() {
            return URL;
        }
    }
}

/*
 * Same shape as GeneralScanBean: a list of entries each holding one words string, null when
 * words_result is absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import java.util.List;

public class LocationInfoScanBean {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

/*
 * Holds an ID-card OCR reply: a top-level image_status string beside words_result, whose six
 * Chinese-keyed entries Gson maps to fields ending in Bean. Read a value as
 * getWords_result().getNameBean().getWords(), checking each step for null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import com.google.gson.annotations.SerializedName;

public class IdCardBean {
    /**
     * image_status is kept as a raw string and is not interpreted in this class.
     */
    private String image_status;
    private WordsResultBean words_result;

    public String getImage_status() {
        return image_status;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("姓名")
        private WordsBean nameBean;
        @SerializedName("性别")
        private WordsBean genderBean;
        @SerializedName("民族")
        private WordsBean nationBean;
        @SerializedName("出生")
        private WordsBean birthBean;
        @SerializedName("住址")
        private WordsBean addrBean;
        /**
         * This key must match the reply's label character for character, or the field stays null
         * with no error.
         */
        @SerializedName("公民身份号码")
        private WordsBean idNumBean;

        public WordsBean getNameBean() {
            return nameBean;
        }

        public WordsBean getGenderBean() {
            return genderBean;
        }

        public WordsBean getNationBean() {
            return nationBean;
        }

        public WordsBean getBirthBean() {
            return birthBean;
        }

        public WordsBean getAddrBean() {
            return addrBean;
        }

        public WordsBean getIdNumBean() {
            return idNumBean;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

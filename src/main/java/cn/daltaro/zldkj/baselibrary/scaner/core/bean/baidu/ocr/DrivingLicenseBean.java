/*
 * Same three-level shape as the other licence beans: the reply, then words_result, then one
 * WordsBean per Chinese-labelled field whose words string holds the text. Gson fills the fields
 * through SerializedName, so the Java names are free to differ from the keys, but the annotation
 * text must match the reply exactly.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import com.google.gson.annotations.SerializedName;

public class DrivingLicenseBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("证号")
        private WordsBean cardNum;
        @SerializedName("姓名")
        private WordsBean name;
        @SerializedName("性别")
        private WordsBean gender;
        @SerializedName("国籍")
        private WordsBean country;
        @SerializedName("住址")
        private WordsBean addr;
        @SerializedName("出生日期")
        private WordsBean birth;
        /**
         * The getter for getCardTime is named getGetCardTime because the accessor prefix is added
         * to a field that already starts with get.
         */
        @SerializedName("初次领证日期")
        private WordsBean getCardTime;
        @SerializedName("准驾车型")
        private WordsBean carType;
        @SerializedName("有效起始日期")
        private WordsBean startTime;

        public WordsBean getCardNum() {
            return cardNum;
        }

        public WordsBean getName() {
            return name;
        }

        public WordsBean getGender() {
            return gender;
        }

        public WordsBean getCountry() {
            return country;
        }

        public WordsBean getAddr() {
            return addr;
        }

        public WordsBean getBirth() {
            return birth;
        }

        public WordsBean getGetCardTime() {
            return getCardTime;
        }

        public WordsBean getCarType() {
            return carType;
        }

        public WordsBean getStartTime() {
            return startTime;
        }
    }

    /**
     * A separate nested type from the other beans' WordsBean, so values cannot be passed between
     * them without copying.
     */
    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

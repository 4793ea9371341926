/*
 * Holds a passport OCR reply: a count of recognised fields and a words_result object with eleven
 * Chinese-keyed entries that Gson maps through SerializedName. Each entry is a WordsBean, so text
 * is read as getWords_result().getName().getWords().
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import com.google.gson.annotations.SerializedName;

public class PassportBean {
    /**
     * words_result_num comes from the reply and is not computed from the fields, so it can differ
     * from how many of the eleven entries are non-null here; an absent count reads as 0.
     */
    private int words_result_num;
    private WordsResultBean words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("国家码")
        private WordsBean countryCode;
        @SerializedName("护照号码")
        private WordsBean passportNum;
        @SerializedName("姓名")
        private WordsBean name;
        /**
         * The name and its pinyin form arrive under separate keys, so one can be null while the
         * other is set.
         */
        @SerializedName("姓名拼音")
        private WordsBean namePinyin;
        @SerializedName("性别")
        private WordsBean gender;
        @SerializedName("生日")
        private WordsBean birth;
        @SerializedName("出生地点")
        private WordsBean birthAddr;
        @SerializedName("护照签发地点")
        private WordsBean placeOfIssue;
        @SerializedName("签发机关")
        private WordsBean issuingAuthority;
        @SerializedName("签发日期")
        private WordsBean dateOfIssue;
        /**
         * validity is a raw string; no date parsing or expiry check happens here.
         */
        @SerializedName("有效期至")
        private WordsBean validity;

        public WordsBean getCountryCode() {
            return countryCode;
        }

        public WordsBean getPassportNum() {
            return passportNum;
        }

        public WordsBean getName() {
            return name;
        }

        public WordsBean getNamePinyin() {
            return namePinyin;
        }

        public WordsBean getGender() {
            return gender;
        }

        public WordsBean getBirth() {
            return birth;
        }

        public WordsBean getBirthAddr() {
            return birthAddr;
        }

        public WordsBean getPlaceOfIssue() {
            return placeOfIssue;
        }

        public WordsBean getIssuingAuthority() {
            return issuingAuthority;
        }

        public WordsBean getDateOfIssue() {
            return dateOfIssue;
        }

        public WordsBean getValidity() {
            return validity;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

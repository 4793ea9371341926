/*
 * Maps a licence OCR reply whose keys are Chinese labels onto English-named Java fields using
 * Gson's SerializedName. Each label holds an object, and the text sits one level deeper in
 * WordsBean.words, so reading a value takes getWords_result().getX().getWords(). Any level may be
 * null when the reply omits that key.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import com.google.gson.annotations.SerializedName;

public class BusinessLicenseBean {
    /**
     * Null when words_result is absent, which leaves every nested getter out of reach.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Gson matches the Chinese key exactly, so changing the annotation text breaks the mapping
         * while renaming the Java field is harmless.
         */
        @SerializedName("单位名称")
        private WordsBean companyName;
        @SerializedName("社会信用代码")
        private WordsBean companyCode;
        @SerializedName("类型")
        private WordsBean companyType;
        @SerializedName("法人")
        private WordsBean legalPerson;
        @SerializedName("地址")
        private WordsBean addr;
        @SerializedName("有效期")
        private WordsBean validity;
        @SerializedName("注册资本")
        private WordsBean registerCapital;
        @SerializedName("组成形式")
        private WordsBean organizationalForm;
        @SerializedName("成立日期")
        private WordsBean createTime;
        @SerializedName("经营范围")
        private WordsBean businessRang;
        @SerializedName("证件编号")
        private WordsBean idNum;

        public WordsBean getCompanyName() {
            return companyName;
        }

        public WordsBean getCompanyCode() {
            return companyCode;
        }

        public WordsBean getCompanyType() {
            return companyType;
        }

        public WordsBean getLegalPerson() {
            return legalPerson;
        }

        public WordsBean getAddr() {
            return addr;
        }

        public WordsBean getValidity() {
            return validity;
        }

        public WordsBean getRegisterCapital() {
            return registerCapital;
        }

        public WordsBean getOrganizationalForm() {
            return organizationalForm;
        }

        public WordsBean getCreateTime() {
            return createTime;
        }

        public WordsBean getBusinessRang() {
            return businessRang;
        }

        public WordsBean getIdNum() {
            return idNum;
        }
    }

    /**
     * Shared leaf type for every label above; words is null when a label object lacks it.
     */
    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}

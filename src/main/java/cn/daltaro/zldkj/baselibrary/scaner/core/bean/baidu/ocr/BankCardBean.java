/*
 * Holds a card OCR result inside a single result object; getResult is null when that key is
 * missing, so check it before reading any field.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

public class BankCardBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bank_card_number;
        /**
         * valid_date stays a raw string; no date parsing happens in this class.
         */
        private String valid_date;
        /**
         * Kept as an int code, so an absent value reads as 0.
         */
        private int bank_card_type;
        private String bank_name;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public String getValid_date() {
            return valid_date;
        }

        public int getBank_card_type() {
            return bank_card_type;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}

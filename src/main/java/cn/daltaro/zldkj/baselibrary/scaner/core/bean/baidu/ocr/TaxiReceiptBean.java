/*
 * Holds a taxi-receipt OCR reply under words_result, with every value, including Fare and the
 * surcharges, kept as a string.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

public class TaxiReceiptBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Upper-case field names with no annotation must equal the reply's keys exactly.
         */
        private String InvoiceCode;
        private String InvoiceNum;
        private String TaxiNum;
        private String Date;
        private String Time;
        /**
         * Amounts stay strings, so adding Fare to the surcharges needs parsing by the caller, and
         * a null or non-numeric value would fail there.
         */
        private String Fare;
        private String FuelOilSurcharge;
        private String CallServiceSurcharge;

        public String getInvoiceCode() {
            return InvoiceCode;
        }

        public String getInvoiceNum() {
            return InvoiceNum;
        }

        public String getTaxiNum() {
            return TaxiNum;
        }

        public String getDate() {
            return Date;
        }

        public String getTime() {
            return Time;
        }

        public String getFare() {
            return Fare;
        }

        public String getFuelOilSurcharge() {
            return FuelOilSurcharge;
        }

        public String getCallServiceSurcharge() {
            return CallServiceSurcharge;
        }
    }
}

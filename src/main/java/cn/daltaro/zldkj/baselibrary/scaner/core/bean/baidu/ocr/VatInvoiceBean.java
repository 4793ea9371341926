/*
 * Holds a VAT-invoice OCR reply under words_result. Header, buyer, seller and total fields are
 * single strings, while each commodity column is a separate list of WordBean, so one line item is
 * rebuilt by taking the same index from every Commodity list. Field names are upper case with no
 * annotation, so they must equal the reply's keys.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr;

import java.util.List;

public class VatInvoiceBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * InvoiceType and InvoiceTypeOrg are separate strings; nothing here derives one from the
         * other.
         */
        private String InvoiceType;
        private String InvoiceTypeOrg;
        private String InvoiceCode;
        private String InvoiceNum;
        private String CheckCode;
        private String InvoiceDate;
        private String PurchaserName;
        private String PurchaserRegisterNum;
        private String PurchaserAddress;
        private String PurchaserBank;
        private String Password;
        /**
         * The eight Commodity lists are parallel: index i of CommodityName, CommodityNum,
         * CommodityPrice and the rest describe the same item, e.g. the second item is
         * CommodityName.get(1) with CommodityAmount.get(1). Nothing here makes the lists equal in
         * length or non-null, so bound the index by each list's own size.
         */
        private List<WordBean> CommodityName;
        private List<WordBean> CommodityType;
        private List<WordBean> CommodityUnit;
        private List<WordBean> CommodityNum;
        private List<WordBean> CommodityPrice;
        private List<WordBean> CommodityAmount;
        private List<WordBean> CommodityTaxRate;
        private List<WordBean> CommodityTax;
        /**
         * TotalAmount, TotalTax and AmountInFiguers are strings, so no arithmetic check ties them
         * together here; a caller comparing them must parse each.
         */
        private String TotalAmount;
        private String TotalTax;
        private String AmountInWords;
        private String AmountInFiguers;
        private String SellerName;
        private String SellerRegisterNum;
        private String SellerAddress;
        private String SellerBank;
        private String Payee;
        /**
         * Payee, Checker and NoteDrawer are plain strings with no link to the seller fields.
         */
        private String Checker;
        private String NoteDrawer;
        private String Remarks;

        public String getInvoiceType() {
            return InvoiceType;
        }

        public String getInvoiceTypeOrg() {
            return InvoiceTypeOrg;
        }

        public String getInvoiceCode() {
            return InvoiceCode;
        }

        public String getInvoiceNum() {
            return InvoiceNum;
        }

        public String getCheckCode() {
            return CheckCode;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        public String getPurchaserName() {
            return PurchaserName;
        }

        public String getPurchaserRegisterNum() {
            return PurchaserRegisterNum;
        }

        public String getPurchaserAddress() {
            return PurchaserAddress;
        }

        public String getPurchaserBank() {
            return PurchaserBank;
        }

        public String getPassword() {
            return Password;
        }

        public List<WordBean> getCommodityName() {
            return CommodityName;
        }

        public List<WordBean> getCommodityType() {
            return CommodityType;
        }

        public List<WordBean> getCommodityUnit() {
            return CommodityUnit;
        }

        public List<WordBean> getCommodityNum() {
            return CommodityNum;
        }

        public List<WordBean> getCommodityPrice() {
            return CommodityPrice;
        }

        public List<WordBean> getCommodityAmount() {
            return CommodityAmount;
        }

        public List<WordBean> getCommodityTaxRate() {
            return CommodityTaxRate;
        }

        public List<WordBean> getCommodityTax() {
            return CommodityTax;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getTotalTax() {
            return TotalTax;
        }

        public String getAmountInWords() {
            return AmountInWords;
        }

        public String getAmountInFiguers() {
            return AmountInFiguers;
        }

        public String getSellerName() {
            return SellerName;
        }

        public String getSellerRegisterNum() {
            return SellerRegisterNum;
        }

        public String getSellerAddress() {
            return SellerAddress;
        }

        public String getSellerBank() {
            return SellerBank;
        }

        public String getPayee() {
            return Payee;
        }

        public String getChecker() {
            return Checker;
        }

        public String getNoteDrawer() {
            return NoteDrawer;
        }

        public String getRemarks() {
            return Remarks;
        }
    }

    /**
     * Unlike the WordsBean of other beans, this leaf's field and getter are word, singular, so the
     * reply's commodity entries must use that key.
     */
    public static class WordBean {
        private String word;

        public String getWord() {
            return word;
        }
    }
}

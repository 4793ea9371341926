package cn.daltaro.zldkj.baselibrary.scaner.core.bean.ali;

/**
 * No caller reads a field of the PDF-to-Word result.
 */
public class Pdf2WordBean {
}

package com.prirara.identification.photo.idphoto;

/**
 * Fixed values of the size and membership pages.
 */
public class IdcClassifyConstants {

    /**
     * The membership service agreement page (opened in the web screen).
     */
    public static final String MEMBERSHIP_AGREEMENT_URL = "http://api.example/index/help/memberProtocol";

    /**
     * The size categories of the classify screen: each row is {category id, category name}; the
     * id is what getPhotoSizesById takes.
     */
    public static final String[][] CLASSIFY_TABLE = {
            {"1", "常用尺寸"},
            {"2", "证件签证"},
            {"3", "考试资格"}
    };
}

/*
 * Converts server-reported quota records into remaining-use counts and keeps them on the device,
 * one daily and one monthly entry per feature key. The list savers each walk a list of
 * GetUserAccountNum records. Each record whose type code matches one of its branches has its max
 * minus used value written under that code's two keys through savePref. Each list saver then sums
 * a daily remaining total and a daily maximum over the entries it counts, and writes both through
 * SpUtil. saveAccountNumByType updates a single type from an AddUserAppNum1Bean without touching
 * those totals. getPref reads the per-type entries back from the same preference file that
 * savePref writes.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.SharedPreferences;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetUserAccountNum;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the remaining daily and monthly free counts per feature type in SharedPreferences.
 */
public class AccountSaver {


    /**
     * Name of the private preference file that savePref and getPref open on every call. Every
     * per-type key below is stored in it. The two aggregate totals are written through SpUtil
     * instead, so they do not pass through this name.
     */
    public static final String ACCOUNT_NUM_PREFS_NAME = "SP_ACCOUNT_NUM_NAME";

    /**
     * Neither this key nor the next is written or read by any method in this class. Code elsewhere
     * has to go through savePref or getPref with them to reach the same file.
     */
    public static final String UNLOGIN_NORMAL_OCR_NUM = "unlogin_normal_ocr_num";
    public static final String UNLOGIN_OTHER_OCR_NUM = "unlogin_other_ocr_num";

    /*type  101   普通*/
    public static final String OCR_NORMAL_TYPE = "type_ocr_normal";
    /**
     * Every feature has a daily key and a MONTH_ key. The daily entry holds today_max minus
     * today_use, and the monthly entry holds currentmonth_max minus currentmonth_use. For example,
     * a record with today_max 5 and today_use 2 stores 3 under the daily key, and one with
     * currentmonth_max 50 and currentmonth_use 48 stores 2 under the monthly key.
     */
    public static final String MONTH_OCR_NORMAL_TYPE = "type_month_ocr_normal";
    /*type  102   拍照翻译*/
    public static final String OCR_TAKEPHOTO_TRANS_TYPE = "type_ocr_takephoto_trans";
    /**
     * Written by every list saver and by saveAccountNumByType, because type 102 appears in all of
     * their branch chains.
     */
    public static final String MONTH_OCR_TAKEPHOTO_TRANS_TYPE = "type_month_ocr_takephoto_trans";
    /*type  110   名片*/
    public static final String OCR_BUSINESS_CARD_TYPE = "type_ocr_business_card";
    public static final String MONTH_OCR_BUSINESS_CARD_TYPE = "type_month_ocr_business_card";
    /*type  106   行驶证*/
    public static final String OCR_DRIVING_TYPE = "type_ocr_driving";
    /**
     * Type 106 is matched by saveAllFreeCounts, the three OCR savers and saveAccountNumByType, but
     * not by saveMixedFreeCounts. A mixed refresh therefore leaves these two entries at their
     * earlier values.
     */
    public static final String MONTH_OCR_DRIVING_TYPE = "type_month_ocr_driving";
    /*type  109   车票*/
    public static final String OCR_TAXI_TYPE = "type_ocr_TAXI";
    public static final String MONTH_OCR_TAXI_TYPE = "type_month_ocr_TAXI";
    /*type  105   护照*/
    public static final String OCR_PASSPORT_TYPE = "type_ocr_passport";
    /**
     * Type 105 is matched only by saveAllFreeCounts and saveAccountNumByType. The three OCR list
     * savers skip it, so a passport record passed to them neither updates this pair nor counts
     * toward the daily totals.
     */
    public static final String MONTH_OCR_PASSPORT_TYPE = "type_month_ocr_passport";
    /*type  108   税票*/
    public static final String OCR_TAX_TYPE = "type_ocr_tax";
    public static final String MONTH_OCR_TAX_TYPE = "type_month_ocr_tax";
    /*type  107   营业执照*/
    public static final String OCR_BUSINESS_TYPE = "type_ocr_business";
    public static final String MONTH_OCR_BUSINESS_TYPE = "type_month_ocr_business";
    /*type  104  银行卡*/
    public static final String OCR_BANK_TYPE = "type_ocr_bank";
    public static final String MONTH_OCR_BANK_TYPE = "type_month_ocr_bank";
    /*type  103   身份证*/
    public static final String OCR_IDCARD_TYPE = "type_ocr_idcard";
    /**
     * Type 103 is handled by saveAllFreeCounts, the OCR savers and saveAccountNumByType, and is
     * left out of saveMixedFreeCounts.
     */
    public static final String MONTH_OCR_IDCARD_TYPE = "type_month_ocr_idcard";
    /*type  111   手写识别*/
    public static final String OCR_WRITE_TYPE = "type_ocr_write";
    public static final String MONTH_OCR_WRITE_TYPE = "type_month_ocr_write";

    /*type  112   文档扫描*/
    public static final String PIC_SCAN_TYPE = "type_pic_scan";
    /**
     * Type 112 is matched by saveAllFreeCounts, saveMixedFreeCounts and saveAccountNumByType, and
     * not by the OCR savers.
     */
    public static final String MONTH_PIC_SCAN_TYPE = "type_month_pic_scan";
    /*type  113   照片翻新*/
    public static final String PIC_REPAIR_TYPE = "type_pic_repair";
    /**
     * Type 113 follows the same set of writers as the scan pair above: the full saver, the mixed
     * saver and the single-type saver.
     */
    public static final String MONTH_PIC_REPAIR_TYPE = "type_month_pic_repair";
    /*老照片修复*/
    public static final String PIC_LS_RECOVER_TYPE = "type_type_pic_ls_recover";
    /**
     * No method in this class writes this pair, so getPref with these keys returns the caller's
     * default unless other code stores them.
     */
    public static final String MONTH_PIC_LS_RECOVER_TYPE = "type_month_pic_ls_recover";
    /*照片划痕去除*/
    public static final String PIC_SCRATCH_TYPE = "type_type_pic_scratch";
    /**
     * Like the previous pair, these keys have no writer in this class.
     */
    public static final String MONTH_PIC_SCRATCH_TYPE = "type_month_pic_scratch";
    /*照片模糊 还原成高清*/
    public static final String PIC_BIGGER_TYPE = "type_pic_bigger";
    /*高清人脸*/
    public static final String PIC_HD_FACE_TYPE = "type_pic_hd_face";
    /**
     * This monthly key has no writer here. PIC_BIGGER_TYPE, declared just above, has no MONTH_
     * partner at all.
     */
    public static final String MONTH_PIC_HD_FACE_TYPE = "type_month_pic_hd_face";
    /*智能风格转换*/
    public static final String PIC_STYLE_TRANS_TYPE = "type_pic_style_trans";
    /**
     * The style, cartoon, portrait, ID photo, scenery, beauty and night-denoise pairs from here on
     * match no type branch in this class. Only getPref reaches them, and it falls back to its
     * default.
     */
    public static final String MONTH_PIC_STYLE_TRANS_TYPE = "type_month_pic_style_trans";
    /*动漫化*/
    public static final String PIC_CARTOON_TYPE = "type_pic_cartoon";
    public static final String MONTH_PIC_CARTOON_TYPE = "type_month_pic_cartoon";
    /*立体人像*/
    public static final String PIC_PORTRAIT_TYPE = "type_pic_portrait";
    public static final String MONTH_PIC_PORTRAIT_TYPE = "type_month_pic_portrait";
    /*证件照换底*/
    public static final String PIC_IDPHOTO_TYPE = "type_pic_idphoto";
    /**
     * Not written by any saver shown here, despite the package name. A read through getPref
     * returns the default passed in.
     */
    public static final String MONTH_PIC_IDPHOTO_TYPE = "type_month_pic_idphoto";
    /*风景天空*/
    public static final String PIC_SCENERY_TYPE = "type_pic_scenery";
    public static final String MONTH_PIC_SCENERY_TYPE = "type_month_pic_scenery";
    /*AI美妆*/
    public static final String PIC_BEAUTY_TYPE = "type_pic_beauty";
    public static final String MONTH_PIC_BEAUTY_TYPE = "type_month_pic_beauty";
    /*夜间降噪*/
    public static final String PIC_NIGHT_DENOISE_TYPE = "type_pic_night_denoise";
    public static final String MONTH_PIC_NIGHT_DENOISE_TYPE = "type_month_pic_night_denoise";
    /*type  114   增加色彩*/
    public static final String PIC_ADD_COLOR_TYPE = "type_pic_add_color";
    /**
     * Type 114 is matched by saveAllFreeCounts, saveMixedFreeCounts and saveAccountNumByType.
     */
    public static final String MONTH_PIC_ADD_COLOR_TYPE = "type_month_pic_add_color";
    /*增加鲜艳度*/
    public static final String PIC_ENHANCE_COLOR_TYPE = "type_pic_enhance_color";
    /**
     * No branch in this class stores these enhance-color keys.
     */
    public static final String MONTH_PIC_ENHANCE_COLOR_TYPE = "type_month_pic_enhance_color";
    /*type  116   增加对比度*/
    public static final String PIC_ADD_CONTRASENHANCE_TYPE = "type_pic_add_contrasenhance";
    /**
     * Type 116 is written only by saveAllFreeCounts and saveAccountNumByType. The mixed saver has
     * no 116 branch.
     */
    public static final String MONTH_PIC_ADD_CONTRASENHANCE_TYPE = "type_month_pic_add_contrasenhance";
    /*same key as MONTH_PIC_BEAUTY_TYPE*/
    public static final String MONTH_PIC_BEAUTY_TYPE_2 = "type_month_pic_beauty";
    /*type  115   去雾*/
    public static final String PIC_ADD_DEHAZE_TYPE = "type_pic_add_dehaze";
    /**
     * Type 115 is written by the same two methods as 116. Note that the type 115 branches in the
     * savers carry a different Chinese label from the declaration comment, but they still write
     * these keys.
     */
    public static final String MONTH_PIC_ADD_DEHAZE_TYPE = "type_month_pic_add_dehaze";

    /**
     * Stores per-type remaining counts for every type code from 101 to 116, then refreshes the two
     * daily totals over the whole list. Records with other codes are skipped in the first pass but
     * still summed in the second. An empty list writes no per-type entries and sets both totals to
     * 0. A null list throws NullPointerException at size().
     */
    public static void saveAllFreeCounts(List<GetUserAccountNum> getUserAccountNum) {

        // Records are handled in list order, so if two records share a type, the later one's
        // values overwrite the earlier one's keys. Both records still add to the totals computed
        // below.
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            // The per-type values are not clamped: a record with today_max 2 and today_use 3
            // stores -1 under the daily key. Only the aggregate sums further down are floored at
            // zero.
            if (getUserAccountNum.get(i).getType() == 101) {//普通
                savePref(OCR_NORMAL_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_NORMAL_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 102) {//拍照翻译
                savePref(OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 103) {//身份证
                savePref(OCR_IDCARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_IDCARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 104) {//银行卡
                savePref(OCR_BANK_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BANK_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 105) {//护照
                savePref(OCR_PASSPORT_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_PASSPORT_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 106) {//行驶证
                savePref(OCR_DRIVING_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_DRIVING_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 107) {//营业执照
                savePref(OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 108) {//税票
                savePref(OCR_TAX_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAX_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 109) {//车票
                savePref(OCR_TAXI_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAXI_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 110) {//名片
                savePref(OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 111) {//手写识别
                savePref(OCR_WRITE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_WRITE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 112) {//文档扫描
                savePref(PIC_SCAN_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_SCAN_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 113) {//照片翻新
                savePref(PIC_REPAIR_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_REPAIR_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 114) {//增加色彩
                savePref(PIC_ADD_COLOR_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_ADD_COLOR_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 115) {//增加去雾
                // The type 115 branch writes the dehaze keys, even though its inline comment reads
                // differently from the constant's label.
                savePref(PIC_ADD_DEHAZE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_ADD_DEHAZE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            } else if (getUserAccountNum.get(i).getType() == 116) {//增加对比度
                savePref(PIC_ADD_CONTRASENHANCE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_ADD_CONTRASENHANCE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
            }
        }
        /**
         * 把剩余的总数，和，总数保存起来
         */
        int sa = 0;
        // Accumulates today_max over the same records, giving the daily ceiling that sa is
        // measured against.
        int today_max = 0;
        // Unlike the filtered savers, this pass walks the original list. A record with an
        // unmatched code, for example 120, adds to both totals even though the first loop stored
        // nothing for it.
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            // Worked example with two records, (max 5, use 2) and (max 3, use 7): sa becomes 3 +
            // (-4) = -1, and today_max becomes 8.
            sa = sa + getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use();
            today_max = today_max + getUserAccountNum.get(i).getToday_max();
        }
        // Both sums are floored at zero after the loop, not per record. In the example above, sa
        // goes from -1 to 0, while today_max stays 8.
        if (today_max < 0) today_max = 0;
        if (sa < 0) sa = 0;
        // These two keys are shared by all the list savers, so whichever saver ran last decides
        // the stored totals.
        SpUtil.putPreference("today_free_can_num", sa);
        SpUtil.putPreference("today_free_total_num", today_max);


    }

    /**
     * Handles only types 101, 102, 112, 113 and 114. Their per-type keys are stored and the
     * matching records are collected, so the daily totals cover just those five codes. Records of
     * any other type are ignored entirely: no keys are written and nothing is added to the sums.
     */
    public static void saveMixedFreeCounts(List<GetUserAccountNum> getUserAccountNum) {
        // Holds references to the matched records only. The totals loop below walks this list,
        // which is why unmatched types drop out of the sums here but not in saveAllFreeCounts.
        List<GetUserAccountNum> getUserAccountNum1 = new ArrayList<>();
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            if (getUserAccountNum.get(i).getType() == 101) {//普通
                savePref(OCR_NORMAL_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_NORMAL_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                // Each matched branch appends its record. Removing an add would keep the per-type
                // keys correct while silently shrinking the totals.
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 102) {//拍照翻译
                savePref(OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 112) {//文档扫描
                savePref(PIC_SCAN_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_SCAN_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 113) {//照片翻新
                savePref(PIC_REPAIR_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_REPAIR_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 114) {//增加色彩
                savePref(PIC_ADD_COLOR_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_PIC_ADD_COLOR_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            }
        }
        /**
         * 把剩余的总数，和，总数保存起来
         */
        int sa = 0;
        int today_max = 0;
        // Summing the filtered list: given records 101 (max 5, use 1), 104 (max 10, use 0) and 112
        // (max 3, use 3), only 101 and 112 are kept, so sa is 4 and today_max is 8.
        for (int i = 0; i < getUserAccountNum1.size(); i++) {
            sa = sa + getUserAccountNum1.get(i).getToday_max() - getUserAccountNum1.get(i).getToday_use();
            today_max = today_max + getUserAccountNum1.get(i).getToday_max();
        }
        if (today_max < 0) today_max = 0;
        if (sa < 0) sa = 0;
        // Overwrites whatever totals an earlier saver wrote. Calling this after saveAllFreeCounts
        // narrows the totals to the five mixed types.
        SpUtil.putPreference("today_free_can_num", sa);
        SpUtil.putPreference("today_free_total_num", today_max);
    }

    /**
     * Covers types 101 to 104 and 106 to 111; 105 and everything from 112 up are neither stored
     * nor counted. Its loop, filter and clamping follow the same two-pass pattern as
     * saveMixedFreeCounts.
     */
    public static void saveOcrFreeCounts(List<GetUserAccountNum> getUserAccountNum) {
        // Only records passing the branch chain are added here, so the totals exclude 105 and all
        // image-processing types.
        List<GetUserAccountNum> getUserAccountNum1 = new ArrayList<>();
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            if (getUserAccountNum.get(i).getType() == 101) {//普通
                savePref(OCR_NORMAL_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_NORMAL_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 102) {//拍照翻译
                savePref(OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 103) {//身份证
                savePref(OCR_IDCARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_IDCARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 104) {//银行卡
                savePref(OCR_BANK_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BANK_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 106) {//行驶证
                savePref(OCR_DRIVING_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_DRIVING_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 107) {//营业执照
                savePref(OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 108) {//税票
                savePref(OCR_TAX_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAX_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 109) {//车票
                savePref(OCR_TAXI_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAXI_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 110) {//名片
                savePref(OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 111) {//手写识别
                savePref(OCR_WRITE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_WRITE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            }
        }
        /**
         * 把剩余的总数，和，总数保存起来
         */
        int sa = 0;
        int today_max = 0;
        // Same summation and zero floor as the other filtered savers, restricted to this method's
        // eleven OCR codes.
        for (int i = 0; i < getUserAccountNum1.size(); i++) {
            sa = sa + getUserAccountNum1.get(i).getToday_max() - getUserAccountNum1.get(i).getToday_use();
            today_max = today_max + getUserAccountNum1.get(i).getToday_max();
        }
        if (today_max < 0) today_max = 0;
        if (sa < 0) sa = 0;
        // Shares the two total keys with every other list saver, so the last caller wins.
        SpUtil.putPreference("today_free_can_num", sa);
        SpUtil.putPreference("today_free_total_num", today_max);
    }

    /**
     * Has the same branch set, per-type writes and totals calculation as saveOcrFreeCounts.
     * Calling either with the same list leaves identical stored values.
     */
    public static void saveOcrFreeCountsAlt(List<GetUserAccountNum> getUserAccountNum) {
        List<GetUserAccountNum> getUserAccountNum1 = new ArrayList<>();
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            if (getUserAccountNum.get(i).getType() == 101) {//普通
                savePref(OCR_NORMAL_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_NORMAL_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 102) {//拍照翻译
                savePref(OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 103) {//身份证
                savePref(OCR_IDCARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_IDCARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 104) {//银行卡
                savePref(OCR_BANK_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BANK_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 106) {//行驶证
                savePref(OCR_DRIVING_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_DRIVING_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 107) {//营业执照
                savePref(OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 108) {//税票
                savePref(OCR_TAX_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAX_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 109) {//车票
                savePref(OCR_TAXI_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAXI_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 110) {//名片
                savePref(OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 111) {//手写识别
                savePref(OCR_WRITE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_WRITE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            }
        }
        /**
         * 把剩余的总数，和，总数保存起来
         */
        int sa = 0;
        int today_max = 0;
        // Sums only the OCR records collected above, so with an input holding just type 113 both
        // totals become 0.
        for (int i = 0; i < getUserAccountNum1.size(); i++) {
            sa = sa + getUserAccountNum1.get(i).getToday_max() - getUserAccountNum1.get(i).getToday_use();
            today_max = today_max + getUserAccountNum1.get(i).getToday_max();
        }
        if (today_max < 0) today_max = 0;
        if (sa < 0) sa = 0;
        SpUtil.putPreference("today_free_can_num", sa);
        SpUtil.putPreference("today_free_total_num", today_max);
    }

    /**
     * Matches saveOcrFreeCounts branch for branch, including the skipped 105, and writes the same
     * keys and totals.
     */
    public static void saveOcrFreeCountsCopy(List<GetUserAccountNum> getUserAccountNum) {
        List<GetUserAccountNum> getUserAccountNum1 = new ArrayList<>();
        for (int i = 0; i < getUserAccountNum.size(); i++) {
            if (getUserAccountNum.get(i).getType() == 101) {//普通
                savePref(OCR_NORMAL_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_NORMAL_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 102) {//拍照翻译
                savePref(OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 103) {//身份证
                savePref(OCR_IDCARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_IDCARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 104) {//银行卡
                savePref(OCR_BANK_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BANK_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 106) {//行驶证
                savePref(OCR_DRIVING_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_DRIVING_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 107) {//营业执照
                savePref(OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 108) {//税票
                savePref(OCR_TAX_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAX_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 109) {//车票
                savePref(OCR_TAXI_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_TAXI_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 110) {//名片
                savePref(OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_BUSINESS_CARD_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            } else if (getUserAccountNum.get(i).getType() == 111) {//手写识别
                savePref(OCR_WRITE_TYPE, getUserAccountNum.get(i).getToday_max() - getUserAccountNum.get(i).getToday_use());
                savePref(MONTH_OCR_WRITE_TYPE, getUserAccountNum.get(i).getCurrentmonth_max() - getUserAccountNum.get(i).getCurrentmonth_use());
                getUserAccountNum1.add(getUserAccountNum.get(i));
            }
        }
        /**
         * 把剩余的总数，和，总数保存起来
         */
        int sa = 0;
        int today_max = 0;
        // As in the sibling OCR savers, a record with a type outside the chain, such as 105 or
        // 112, adds nothing here.
        for (int i = 0; i < getUserAccountNum1.size(); i++) {
            sa = sa + getUserAccountNum1.get(i).getToday_max() - getUserAccountNum1.get(i).getToday_use();
            today_max = today_max + getUserAccountNum1.get(i).getToday_max();
        }
        if (today_max < 0) today_max = 0;
        if (sa < 0) sa = 0;
        SpUtil.putPreference("today_free_can_num", sa);
        SpUtil.putPreference("today_free_total_num", today_max);
    }

    /**
     * Writes one key into the account-count preference file. The value's runtime type picks the
     * matching Editor setter. The int differences the savers pass are autoboxed to Integer and
     * stored with putInt.
     */
    public static void savePref(String key, Object value) {
        // Opens the file and a new editor on each call, so a saver's two writes per record are
        // separate edits, each applied on its own.
        SharedPreferences prefs = AppInitializer.getApplication().getSharedPreferences(ACCOUNT_NUM_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The checks use instanceof, so a null value fails all of them and falls through without a
        // put.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof String) {
            // A value of another type, such as Double, matches no branch. The editor is then
            // applied with no change and the key keeps its previous value.
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory preferences at once, so a following getPref sees the value;
        // the disk write happens asynchronously, and no error comes back to the caller.
        editor.apply();
    }

    /**
     * Reads a key from the same file, using the default's runtime type to choose the getter and as
     * the value returned when the key is absent. For example, getPref(OCR_NORMAL_TYPE, 0) returns
     * an Integer, which is 0 when no saver has written that key yet.
     */
    public static Object getPref(String key, Object defValue) {
        SharedPreferences prefs = AppInitializer.getApplication().getSharedPreferences(ACCOUNT_NUM_PREFS_NAME, Context.MODE_PRIVATE);
        // The stored type must match the default's type. Asking for a Boolean under a key saved
        // with putInt makes SharedPreferences throw ClassCastException.
        if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (boolean) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (int) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (long) defValue);
        } else if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        }
        // Reached when defValue is null or of an unsupported type. A caller that casts the result
        // to int would then fail with NullPointerException on unboxing.
        return null;
    }

    /**
     * Updates the daily and monthly entries for one feature from a single record. It branches on
     * the type argument rather than on anything read from the bean, and covers codes 101 to 116.
     * An unmatched code writes nothing. The two daily totals are not recomputed, so they keep the
     * values from the last list saver.
     */
    public static void saveAccountNumByType(int type, AddUserAppNum1Bean addUserAppNum1Bean) {
        // Each branch computes max minus use exactly as the list savers do. For example, type 101
        // with today_max 10 and today_use 4 stores 6, and a negative result is stored as is.
        if (type == 101) {//普通
            savePref(OCR_NORMAL_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_NORMAL_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 102) {//拍照翻译
            savePref(OCR_TAKEPHOTO_TRANS_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_TAKEPHOTO_TRANS_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 103) {//身份证
            savePref(OCR_IDCARD_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_IDCARD_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 104) {//银行卡
            savePref(OCR_BANK_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_BANK_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 105) {//护照
            savePref(OCR_PASSPORT_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_PASSPORT_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 106) {//行驶证
            savePref(OCR_DRIVING_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_DRIVING_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 107) {//营业执照
            savePref(OCR_BUSINESS_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_BUSINESS_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 108) {//税票
            savePref(OCR_TAX_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_TAX_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 109) {//车票
            savePref(OCR_TAXI_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_TAXI_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 110) {//名片
            savePref(OCR_BUSINESS_CARD_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_BUSINESS_CARD_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 111) {//手写识别
            savePref(OCR_WRITE_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_OCR_WRITE_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 112) {//文档扫描
            savePref(PIC_SCAN_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_PIC_SCAN_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 113) {//照片翻新
            savePref(PIC_REPAIR_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_PIC_REPAIR_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 114) {//增加色彩
            savePref(PIC_ADD_COLOR_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_PIC_ADD_COLOR_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 115) {//增加去雾
            savePref(PIC_ADD_DEHAZE_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_PIC_ADD_DEHAZE_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        } else if (type == 116) {//增加对比度
            savePref(PIC_ADD_CONTRASENHANCE_TYPE, addUserAppNum1Bean.getToday_max() - addUserAppNum1Bean.getToday_use());
            savePref(MONTH_PIC_ADD_CONTRASENHANCE_TYPE, addUserAppNum1Bean.getCurrentmonth_max() - addUserAppNum1Bean.getCurrentmonth_use());
        }
    }
}

/*
 * Reads the current user's login, membership, free-use count and server switches through static
 * getters over SpUtil preferences. Each key has a default, which is returned when nothing is
 * stored. Several checks build on others: getUserId needs isLoggedIn, isMonthVip and isYearVip
 * need isVip, and isNewUser negates hasPaidBefore. Only getEquipmentId and addFreeCount write
 * values back.
 */
package com.prirara.identification.photo.idphoto;

import android.provider.Settings;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;

import com.prirara.identification.photo.idphoto.app.App;

import java.util.Arrays;
import java.util.UUID;

/**
 * 当前用户与服务端开关的读取。数据都在 {@link SpUtil} 的偏好文件里：登录时存 token 与
 * user_id，{@link SpUtil#saveUserDetail} 存用户详情，MainPresenter 存服务端配置。
 */
public class UserManager {

    /**
     * 未登录时数据归属的占位用户
     */
    public static final String TMP_USER_ID = "tmp";

    /**
     * vip_type：1 月度会员，2 年度会员
     */
    public static final int VIP_TYPE_MONTH = 1;
    public static final int VIP_TYPE_YEAR = 2;

    /**
     * 今日剩余免费次数，AccountSaver 按服务端数据写入
     */
    public static final String TODAY_FREE_CAN_NUM = "today_free_can_num";
    /**
     * 是否领取过体验会员
     */
    public static final String CLICK_EXPERIENCE_VIP = "click_experience_vip";

    /**
     * The stored value is cast to the type of the default, so each key must have been written with
     * that same type.
     */
    private static String getString(String key, String def) {
        return (String) SpUtil.getPreference(key, def);
    }

    private static int getInt(String key, int def) {
        return (int) SpUtil.getPreference(key, def);
    }

    private static boolean getBoolean(String key, boolean def) {
        return (boolean) SpUtil.getPreference(key, def);
    }

    // ---------------- 登录 ----------------

    public static String getToken() {
        return getString(SpUtil.TOKEN, "");
    }

    public static boolean isLoggedIn() {
        // Logged in means a non-empty token, so the empty default stored for a missing token gives
        // false.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 登录用户的 id，未登录时为 {@link #TMP_USER_ID}
     */
    public static String getUserId() {
        String userId = getString(SpUtil.USER_ID, "");
        // A stored id is used only while a token exists, so an id left behind after logout still
        // yields TMP_USER_ID.
        return isLoggedIn() && !TextUtils.isEmpty(userId) ? userId : TMP_USER_ID;
    }

    /**
     * 通知各页面重新读取用户信息
     */
    public static void refreshUser() {
        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
    }

    /**
     * 设备标识：ANDROID_ID，取不到时为一个随机 UUID；首次取得后保存
     */
    public static String getEquipmentId() {
        String id = getString(SpUtil.ANDROID_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Settings.Secure may return null or empty here, and both cases fall through to the
            // random UUID.
            id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // A random UUID without dashes is 32 hex characters. It is saved below, so later
                // calls return this same id.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SpUtil.putPreference(SpUtil.ANDROID_ID, id);
        }
        return id;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(App.getInstance());
    }

    // ---------------- 会员 ----------------

    /**
     * 会员到期时间（秒）晚于现在
     */
    public static boolean isVip() {
        // VIP_END_TIME is stored in seconds and is scaled to milliseconds before the comparison.
        // For example, an end time of 100 becomes 100,000 ms, which is long past, so the result is
        // false. A missing value of 0 is also never in the future.
        return (long) SpUtil.getPreference(SpUtil.VIP_END_TIME, 0L) * 1000L > System.currentTimeMillis();
    }

    public static boolean isMonthVip() {
        // The type check only counts while the membership is unexpired: a stored type of 1 with a
        // past end time gives false.
        return isVip() && getInt(SpUtil.VIP_TYPE, 0) == VIP_TYPE_MONTH;
    }

    public static boolean isYearVip() {
        return isVip() && getInt(SpUtil.VIP_TYPE, 0) == VIP_TYPE_YEAR;
    }

    /**
     * 开通过会员（有到期时间，不论是否已过期）
     */
    public static boolean hasPaidBefore() {
        return (long) SpUtil.getPreference(SpUtil.VIP_END_TIME, 0L) > 0;
    }

    /**
     * 从未付费过的用户
     */
    public static boolean isNewUser() {
        return !hasPaidBefore();
    }

    public static boolean isSaveFree() {
        return isNewUser();
    }

    public static boolean hasReceivedTrialVip() {
        return getBoolean(CLICK_EXPERIENCE_VIP, false);
    }

    // ---------------- 免费次数 ----------------

    public static int getRemainingCount() {
        return getInt(TODAY_FREE_CAN_NUM, 0);
    }

    public static boolean hasFreeCount() {
        return getRemainingCount() > 0;
    }

    /**
     * 记下用掉的 num 次：今日剩余次数减 num，最少为 0
     */
    public static void addFreeCount(int num) {
        // Clamped at zero: with 2 uses left, addFreeCount(3) stores max(0, -1), which is 0.
        SpUtil.putPreference(TODAY_FREE_CAN_NUM, Math.max(0, getRemainingCount() - num));
    }

    // ---------------- 服务端开关 ----------------

    /**
     * 审核模式（check_mode 为 1）
     */
    public static boolean isCheckMode() {
        // Any other stored value, including the default 0, means normal mode.
        return getInt(SpUtil.CHECK_MODE, 0) == 1;
    }

    /**
     * 审核模式下隐藏申诉、退款入口
     */
    public static boolean isServiceEntryHidden() {
        return isCheckMode();
    }

    public static boolean isAppealAvailable() {
        return getBoolean(SpUtil.APPEAL_ON, false);
    }

    public static String getAppealTitle() {
        return getString(SpUtil.APPEAL_TITLE, "");
    }

    public static boolean isRefundEnabled() {
        return getBoolean(SpUtil.REFOUND_ON, false);
    }

    public static String getRefundTitle() {
        return getString(SpUtil.REFOUND_TITLE, "");
    }

    /**
     * 冲印业务：服务端状态为 0 时关闭
     */
    public static boolean isPrintEnabled() {
        // The default of 1 keeps the feature on until the server config has stored a 0. Any
        // non-zero value, not only 1, enables it.
        return getInt(SpUtil.CONFIG_STATUS_PRINT, 1) != 0;
    }

    /**
     * 人工修片业务：服务端状态为 0 时关闭
     */
    public static boolean isRepairOrderEnabled() {
        return getInt(SpUtil.CONFIG_STATUS_REPAIR, 1) != 0;
    }

    /**
     * AI 照片修复：服务端 ai_fn 为 "0" 时关闭
     */
    public static boolean isRepairEnabled() {
        // Only the exact string "0" turns it off. A missing value defaults to "1", and any other
        // text keeps the feature on.
        return !"0".equals(getString(SpUtil.AI_FN, "1"));
    }

    /**
     * 购买页挽留弹窗关闭
     */
    public static boolean isRetentionDisabled() {
        // Inverted: returns true when the stored switch is off or was never stored.
        return !getBoolean(SpUtil.BUY_PAGE_KEEP_USER_HIT_ON, false);
    }

    public static String getShareUrl() {
        return getString(SpUtil.SHARE_URL, "");
    }

    /**
     * 可用的支付方式，下标为支付方式编号（1 微信，2 支付宝，…），取自 show_pay_channel（如 "1,2"）
     */
    public static Boolean[] getPayChannels() {
        // Twelve slots cover codes 0 to 11. Every slot starts false, so only codes that appear in
        // the list end up true.
        Boolean[] channels = new Boolean[12];
        Arrays.fill(channels, false);
        // With nothing stored, "1,2" enables codes 1 and 2. For example, " 2, x,15" trims to 2,
        // skips x through the caught NumberFormatException, and drops 15 as out of range, so only
        // channels[2] becomes true.
        for (String code : getString(SpUtil.SHOW_PAY_CHANNEL, "1,2").split(",")) {
            try {
                int i = Integer.parseInt(code.trim());
                if (i >= 0 && i < channels.length) channels[i] = true;
            } catch (NumberFormatException ignored) {
            }
        }
        return channels;
    }

    /**
     * 制作失败时是否因未检测到人脸。服务端的失败信息本身已写明原因，这里不另作判断。
     */
    public static boolean isFaceMissingError() {
        return false;
    }

    /**
     * 当前文件夹 id，未设置为 -1
     */
    public static long getCurFolderId() {
        // Read under a literal key rather than an SpUtil constant; returns -1 when unset.
        return (long) SpUtil.getPreference("cur_folder_id", -1L);
    }

    /**
     * Uses the same -1 default as the current folder id.
     */
    public static long getSaveFolderId() {
        return (long) SpUtil.getPreference("save_folder_id", -1L);
    }

    /**
     * 文档排序：0 新到旧，1 旧到新，2 按名称
     */
    public static int getSortType() {
        return getInt(SpUtil.SORT_TYPE, 0);
    }
}

/*
 * Keeps app settings and the signed-in user's data in one private SharedPreferences file named by
 * SP_COMMON_NAME, and turns server config into stored values. saveCommonConfigs walks a list of
 * key/value beans, matches each key and writes a converted value. Two keys are parsed further:
 * saveAttachmentConfig decides feature switches from a channel, hour and version window, and
 * saveBusinessConfig stores per-function statuses. putPreference and getPreference choose the
 * typed SharedPreferences call from the runtime type of the value or the default. Every call goes
 * through App.getInstance(), so the application object must exist first.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.CommonListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.AttachmentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.BusinessConfigBean;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.prirara.identification.photo.idphoto.app.App;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SpUtil {


    /**
     * Entries are found by these key strings, not by the constant names, so changing a string
     * makes data already saved under the old string unreachable. PRAISE_CLOSE holds the 1 or 0
     * that checkChannel returns.
     */
    public static final String PRAISE_CLOSE = "praise_close";

    /**
     * 检测渠道版本，0 1
     */
    public static final String CHECK_MODE = "check_mode";

    public static final String PRAISE_TITLE_LOVELINESS = "praise_title_loveliness";


    /**
     * 搜索历史记录
     */
    public static final String SEARCH_HISTORY = "seach_history";

    public static final String TOTAL_HIT_PRAISE_NUM = "TOTAL_NUM_HIT_PRAISE";  //总数
    public static final String SURPLUS_NUM_HIT_PRAISE = "surplus_num_hit_praise";  //剩余数

    public static final String IS_FIRST_INSTALL_APP = "is_first_install_app";
    //是否同意隐私政策
    public static final String IS_AGREE_PRIVACY = "is_agree_privacy";
    public static final String TX_YZF_URL = "tx_yzf_url";
    public static final String TX_YZF_TOKEN = "tx_yzf_token";
    public static final String TX_YZF_LAST_ID = "tx_yzf_last_id_1";
    public static final String PERMISSION_CAMERA_GRANTED = "permission_camera_granted";
    public static final String PERMISSION_READWRITE_GRANTED = "permission_readwrite_granted";


    /**
     * 购买页弹窗提示
     */
    public static final String BUY_PAGE_HIT_ON = "buy_page_hit_on";
    public static final String BUY_PAGE_HIT_TITLE = "buy_page_hit_title";
    public static final String BUY_PAGE_HIT_DES = "buy_page_hit_des";


    /**
     * 购买页提示
     */
    public static final String BUY_HIT_ON = "buy_hit_on";
    public static final String BUY_HIT_TITLE = "buy_hit_title";
    public static final String BUY_HIT_DES = "buy_hit_des";


    /**
     * 支付协议
     */
    public static final String PAY_PROTOCOL_ON = "pay_protocol_on";
    public static final String PAY_PROTOCOL_TITLE = "pay_protocol_title";
    public static final String PAY_PROTOCOL_URL = "pay_protocol_url";

    /**
     * 特权标签
     */
    public static final String PRIVILEGE_TAG_ON = "privilege_tag_on";
    public static final String PRIVILEGE_TAG_TITLE = "privilege_tag_title";

    /**
     * 购买页引导用户购买弹窗
     */
    public static final String BUY_PAGE_KEEP_USER_HIT_ON = "buy_page_keep_user_hit_on";
    public static final String BUY_PAGE_KEEP_USER_HIT_TITLE = "buy_page_keep_user_hit_title";
    public static final String BUY_PAGE_KEEP_USER_HIT_DES = "buy_page_keep_user_hit_des";

    /**
     * 是否可账号密码登录
     */
    public static final String ACCOUNT_PASSWORD_LOGIN_ON = "account_password_login_on";

    /**
     * 手机号是否可登录 或者 混合型
     */
    public static final String PHONE_NUM_LOGIN_CONFIG = "phone_num_login_config";

    /**
     * 冲印订单提交成功温馨提示
     */
    public static final String INCH_PHOTO_ORDER_SAVE_TEXT = "inch_photo_order_save_text";

    public static final String START_APP_NUMS = "start_app_nums";

    /**
     * 广告几次数据有效
     */
    public static final String AD_JUMP_PAGE_NUM = "AD_jump_page_num";

    /**
     * 个性推荐广告推荐文案
     */
    public static final String PERSONAL_AD_TITLE = "personal_ad_title";
    /**
     * 个性推荐广告状态
     */
    public static final String PERSONAL_AD_STATUS = "personal_ad_status";

    /**
     * 个性推荐广告开关
     */
    public static final String PERSONAL_AD_ON = "personal_ad_on" ;

    /**
     * 业务入口状态配置
     */
    public static final String BUSINESS_FUNCTION_CONFIG = "business_function_config";

    //制作
    public static final String CONFIG_STATUS_MAKE = "config_status_make";
    //换装
    public static final String CONFIG_STATUS_CHANGE = "config_status_change";
    //保存
    public static final String CONFIG_STATUS_SAVE = "config_status_save";
    //打印
    public static final String CONFIG_STATUS_PRINT = "config_status_print";
    //修片
    public static final String CONFIG_STATUS_REPAIR = "config_status_repair";


    /**
     * 是否拒绝过写入权限
     */
    public static final String IS_REFUSE_WRITE_PERMISSION = "is_refuse_write_permission";

    /**
     * 是否拒绝过相机权限
     */
    public static final String IS_REFUSE_CAMERA_PERMISSION = "is_refuse_camera_permission";

    /**
     * 购买会员状态
     */
    public static final String BUY_VIP_STATUS = "buy_vip_status";

    /**
     * 客服入口
     */
    public static final String CUSTOMER_SERVICE = "customer_service";

    /**
     * VIP支付入口
     */
    public static final String PAYMENT = "payment";

    public static final String VIP_GUIDE_CONFIG = "vip_guide_config";

    public static final String REFUND_ENTER_CONFIG = "refund_enter_config";

    public static final String ADDITION_PARAM = "addition_param";

    public static final String FN_JSON = "fn_json";

    //ICP文字
    public static final String ICP_SHOW_TEXT = "icp_show_text";

    //ICP跳转
    public static final String ICP_URL = "icp_url";


    /**
     * ai功能是否开启
     */
    public static final String AI_FN = "ai_fn";


    /**
     * 分享 弹窗内容
     */
    public static final String SHARE_DES = "share_des";
    /**
     * The stored key ends with a space, so it differs from the server key "is_close_tab" that
     * saveCommonConfigs matches; readers must use this constant.
     */
    public static final String IS_CLOSE_TAB = "is_close_tab ";
    /**
     * 分享 链接
     */
    public static final String SHARE_URL = "share_url";
    /**
     * 分享 标题
     */
    public static final String SHARE_TITLE = "share_title";


    //是否命中好评
    public static final String SEND_VIP_HIT = "send_vip_hit";

    //内容
    public static final String SEND_VIP_CONTENT = "send_vip_content";


    //是否命中转人工
    public static final String SWITCH_SERVICE_HIT = "switch_service_hit";




    public static final String UPDATE_STATUS = "update_status";


    public static final String CLICK_SERVICE_TIME = "click_service_time";
    public static final String CLICK_SERVICE_SUCESS_TIME = "click_service_sucess_time";

    public static final String CLICK_FEEDBACK_TIME = "click_feedback_time";


    public static final String CLICK_FEEDBACK_SUCESS_TIME = "click_feedback_sucess_time";
    /**
     * The three appeal keys are written from the appeal section in saveAttachmentConfig; APPEAL_ON
     * is also set to false by resetFeatureSwitches.
     */
    public static final String APPEAL_ON = "appeal_on";
    public static final String APPEAL_URL = "appeal_url";
    public static final String APPEAL_TITLE = "appeal_title";

    /**
     * 归类优先级
     */
    public static final String GOODS_TYPE_RANKNUM = "goods_type_ranknum";
    /**
     * Written from the refund section in saveAttachmentConfig; REFOUND_ON is also set to false by
     * resetFeatureSwitches.
     */
    public static final String REFOUND_ON = "refound_on";
    public static final String REFOUND_URL = "refound_url";
    public static final String REFOUND_TITLE = "refound_title";
    public static final String AUDIT_EDIT_TYPE = "audit_edit_type";
    public static final String SPECIFICATION = "specification";



    public static final String SORT_TYPE = "sort_type";
    /**
     * 百度appid
     */
    public static final String BAIDU_TRANS_APPID = "baidu_trans_appid";
    /**
     * 百度密钥
     */
    public static final String BAIDU_TRANS_SECRET = "baidu_trans_secret";
    /**
     * 推荐图片广告
     */
    public static final String DISTRIBUTION_AD = "distribution_ad";
    /**
     * 百度token
     */
    public static final String BAIDU_TOKEN = "baidu_token";
    /**
     * 百度百科token
     */
    public static final String BAIDU_PID_TOKEN = "baidu_pid_token";
    public static final String ANDROID_ID = "android_id";
    public static final String IS_HIT_TUTORIAL = "is_hit_tutorial";
    /**
     * 显示的支付渠道
     */
    public static final String SHOW_PAY_CHANNEL = "show_pay_channel";
    /**
     * 是否屏蔽自己上传证件照
     */
    public static final String IS_CLOSE_MANUAL_REPAIR = "is_close_manual_repair";

    /**
     * 批量识别张数
     */
    public static final String ONCE_OCR_MAX = "once_ocr_max";
    /**
     * 是否疯狂广告
     */
    public static final String IS_CRAZY_AD = "is_crazy_ad";
    public static final String ID_PHOTO_KEY = "id_photo_key";
    /**
     * 每日日期
     */
    public static final String TODAY_DATE = "today_date";
    /**
     * 附加配置
     */
    public static final String ATTACHMENT_PARAM = "attachment_param";
    public static final String RECORD_LAUNCH = "record_launch";

    /**
     * SharedPreferences 文件名
     */
    public static final String SP_COMMON_NAME = "sp_common_name";

    /**
     * 检查是否在有效渠道和版本（渠道:版本，以;分隔）
     */
    public static int checkChannelVersion(String string) {
        // A null or empty config matches nothing and returns 0.
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        String channel = ChannelUtils.getChannel(App.getInstance());
        // The lookup text is the channel plus ":" plus the version name from
        // NetworkUtils.getVersionName. It must equal one ";"-separated entry exactly, and spaces
        // are not trimmed. With channel "abc" and version "1.2.0", the config "abc:1.2.0;xyz:2.0"
        // returns 1 and "abc:1.2" returns 0.
        String channelVersion = channel + ":" + NetworkUtils.getVersionName();
        String[] temp = string.split(";");
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].equals(channelVersion)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when the current channel equals one ";"-separated entry exactly, otherwise 0; null
     * or empty input returns 0. For example, "abc;xyz" with channel "xyz" gives 1.
     */
    public static int checkChannel(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        String channel = ChannelUtils.getChannel(App.getInstance());
        String[] temp = string.split(";");
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].equals(channel)) {
                return 1;
            }
        }
        return 0;
    }



    /**
     * Returns true only when all of these hold: effectTime has the form "start_end" in whole
     * hours, the current local hour is inside that window, effectChannel contains the channel as a
     * substring, and effectVersion contains the app's version name as a substring. Because these
     * are substring tests, a channel "ab" also matches inside "abc". Any exception, such as a null
     * argument or a non-numeric hour, is caught and gives false.
     */
    public static boolean isInEffectWindow(String effectChannel, String effectTime, String effectVersion) {
        boolean flag = false;
        try {
            String[] times = effectTime.split("_");
            String channel = ChannelUtils.getChannel(App.getInstance());
            // A time string without exactly one "_", such as "8" or "1_2_3", leaves the result
            // false.
            if (times.length == 2) {
                int star = Integer.valueOf(times[0]);
                int end = Integer.valueOf(times[1]);
                Date date = new Date();
                // Hour of day, 0 to 23, in the device's default time zone.
                int currentHouse = date.getHours();
                String versionName = AppUtils.getAppVersionName();
                // The start hour is included and the end hour is not. "8_20" is on from hour 8
                // through hour 19. "5_5" never matches, because an hour cannot be both at least 5
                // and below 5.
                if (star <= end) {
                    if (effectChannel.contains(channel) && currentHouse >= star && currentHouse < end
                            && effectVersion.contains(versionName)) {
                        flag = true;
                    }
                } else {
                    // 时间段跨越零点
                    if (effectChannel.contains(channel) && (currentHouse >= star || currentHouse < end)
                            && effectVersion.contains(versionName)) {
                        // Reached when the window wraps past midnight. For example, "22_6" is on
                        // at hours 22 and 23 and at hours 0 through 5.
                        flag = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }


    /**
     * Uses the same channel and hour window as isInEffectWindow, but compares the version as a
     * number, with an optional comparison prefix. There is no check on the number of "_" parts: a
     * time of "8" throws when reading times[1], and the exception is caught silently, so the
     * result is false.
     */
    public static boolean isInEffectWindowWithVersion(String effectChannel, String effectTime, String effectVersion) {
        boolean flag = false;
        try {
            String[] times = effectTime.split("_");
            String channel = ChannelUtils.getChannel(App.getInstance());

                // Any parse failure here or below leaves flag false.
                int star = Integer.valueOf(times[0]);
                int end = Integer.valueOf(times[1]);
                Date date = new Date();
                int currentHouse = date.getHours();
                String versionName = AppUtils.getAppVersionName();
                // The operator characters and all dots are removed, and the digits are joined into
                // one number. ">=1.2.3" becomes 123, and a current version "1.2.10" becomes 1210.
                // Versions with parts of different widths therefore compare by the joined digits:
                // "1.10.0" gives 1100, while "1.9.9" gives 199. A version name containing letters
                // makes valueOf throw.
                int version = Integer.valueOf(effectVersion.replace(">", "").replace("<", "").replace("=", "").replace(".", ""));
                int versionCurrent = Integer.valueOf(versionName.replace(".", ""));
                boolean versionFlag = false;


                // ">=" and "<=" must be tested before ">" and "<", because startsWith(">") would
                // also match ">=".
                if(effectVersion.startsWith(">=")) {
                    versionFlag = versionCurrent >= version;
                }
                else if(effectVersion.startsWith("<=")) {
                    versionFlag = versionCurrent <= version;
                }
                else if(effectVersion.startsWith("=")) {
                    versionFlag = versionCurrent == version;
                }
                else if(effectVersion.startsWith(">")) {
                    versionFlag = versionCurrent > version;
                }
                else if(effectVersion.startsWith("<")) {
                    versionFlag = versionCurrent < version;
                }
                else {
                    // A version with no prefix means an exact match.
                    versionFlag = versionCurrent == version;
                }

                // The hour window works as in isInEffectWindow, including the wrap past midnight.
                if (star <= end) {
                    if (effectChannel.contains(channel) && currentHouse >= star && currentHouse < end
                            && versionFlag) {
                        flag = true;
                    }
                } else {
                    if (effectChannel.contains(channel) && (currentHouse >= star || currentHouse < end)
                            && versionFlag) {
                        flag = true;
                    }
                }

        } catch (Exception e) {
        }

        return flag;
    }


    /**
     * Picks the typed put from the value's runtime class. For null or any other type, such as
     * Double, nothing is written, although apply still runs. Each call opens its own editor, so a
     * run of calls makes separate writes.
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences preferences = App.getInstance()
                .getSharedPreferences(SP_COMMON_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        // apply changes the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * A null or empty input, or input that fails to parse, switches the listed features off
     * through resetFeatureSwitches instead of keeping their old state.
     */
    public static void saveAttachmentConfig(String attachmentConfig) {
        if (!TextUtils.isEmpty(attachmentConfig)) {
            AttachmentBean attachmentBean = null;
            try {
                // When parsing throws, resetFeatureSwitches runs here, and again in the else
                // branch below, because attachmentBean stays null.
                attachmentBean = JsonUtils.fromJson(attachmentConfig, AttachmentBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                resetFeatureSwitches();
            }
            // Every section read below must be present. A missing section throws
            // NullPointerException out of this method, and the switches already written before it
            // stay as written.
            if (attachmentBean != null) {
                //申诉
                putPreference(APPEAL_ON, isInEffectWindow(attachmentBean.getAppeal().getEffect_channel(), attachmentBean.getAppeal().getEffect_time(), attachmentBean.getAppeal().getEffect_version()));
                putPreference(APPEAL_URL, attachmentBean.getAppeal().getUrl());
                putPreference(APPEAL_TITLE, attachmentBean.getAppeal().getHit_title());
                //退款
                putPreference(REFOUND_ON, isInEffectWindow(attachmentBean.getRefund().getEffect_channel(), attachmentBean.getRefund().getEffect_time(), attachmentBean.getRefund().getEffect_version()));
                putPreference(REFOUND_URL, attachmentBean.getRefund().getUrl());
                putPreference(REFOUND_TITLE, attachmentBean.getRefund().getHit_title());
                //支付协议
                putPreference(PAY_PROTOCOL_ON, isInEffectWindow(attachmentBean.getPay_protocol().getEffect_channel(), attachmentBean.getPay_protocol().getEffect_time(), attachmentBean.getPay_protocol().getEffect_version()));
                putPreference(PAY_PROTOCOL_TITLE, attachmentBean.getPay_protocol().getHit_title());
                putPreference(PAY_PROTOCOL_URL, attachmentBean.getPay_protocol().getUrl());
                //特权标签
                putPreference(PRIVILEGE_TAG_ON, isInEffectWindow(attachmentBean.getPrivilege_tag().getEffect_channel(), attachmentBean.getPrivilege_tag().getEffect_time(), attachmentBean.getPrivilege_tag().getEffect_version()));
                putPreference(PRIVILEGE_TAG_TITLE, attachmentBean.getPrivilege_tag().getHit_title());
                //购买页保留用户弹窗
                putPreference(BUY_PAGE_KEEP_USER_HIT_ON, isInEffectWindow(attachmentBean.getBuy_page_keepuser().getEffect_channel(), attachmentBean.getBuy_page_keepuser().getEffect_time(), attachmentBean.getBuy_page_keepuser().getEffect_version()));
                putPreference(BUY_PAGE_KEEP_USER_HIT_TITLE, attachmentBean.getBuy_page_keepuser().getHit_title());
                putPreference(BUY_PAGE_KEEP_USER_HIT_DES, attachmentBean.getBuy_page_keepuser().getHit_des());
                //账号密码登录
                putPreference(ACCOUNT_PASSWORD_LOGIN_ON, isInEffectWindowWithVersion(attachmentBean.getAccount_password_login().getEffect_channel(), attachmentBean.getAccount_password_login().getEffect_time(), attachmentBean.getAccount_password_login().getEffect_version()));
                //个性推荐广告
                putPreference(PERSONAL_AD_TITLE, TextUtils.isEmpty(attachmentBean.getPersonality_ad_recommend().getHit_title()) ? "推荐" :attachmentBean.getPersonality_ad_recommend().getHit_title());

                // The account login switch above and this ad status use the numeric version
                // comparison; the other sections use the substring version match. An empty ad
                // title is stored as the fixed text "推荐".
                boolean isInEffect = isInEffectWindowWithVersion(attachmentBean.getPersonality_ad_recommend().getEffect_channel(),
                        attachmentBean.getPersonality_ad_recommend().getEffect_time(), attachmentBean.getPersonality_ad_recommend().getEffect_version());
                // Outside the window, or when its version fails to parse, the stored status is 1
                // instead of the server's status.
                putPreference(PERSONAL_AD_STATUS, isInEffect ? attachmentBean.getPersonality_ad_recommend().getStatus() : 1);
            } else {
                resetFeatureSwitches();
            }
        } else {
            resetFeatureSwitches();
        }

    }
    /**
     * Gson returns null for a null config, so the first getter then throws. That exception, and a
     * missing section or bad JSON, is caught and printed. Statuses written before the failure
     * remain.
     */
    public static void saveBusinessConfig(String config) {
        try {
            Gson gson = new Gson();
            BusinessConfigBean configBean = gson.fromJson(config, BusinessConfigBean.class);

            //制作
            putPreference(CONFIG_STATUS_MAKE, configBean.getMake().getStatus());
            //换衣
            putPreference(CONFIG_STATUS_CHANGE, configBean.getChange().getStatus());
            //保存
            putPreference(CONFIG_STATUS_SAVE, configBean.getSave().getStatus());
            //打印
            putPreference(CONFIG_STATUS_PRINT, configBean.getPrints().getStatus());
            //修片
            putPreference(CONFIG_STATUS_REPAIR, configBean.getArtificial().getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves each recognised server config entry under its local key, in list order. Keys that are
     * not recognised are ignored. After the loop, default values are written for the manual-repair
     * and pay-channel keys when the list did not contain them.
     */
    public static void saveCommonConfigs(List<CommonListBean> resultBean) {
        if (resultBean==null) {
            return;
        }
        if (ListUtils.isEmpty(resultBean)) {
            return;
        }
        // These flags record whether the two keys appeared, so their defaults are written only
        // when the server omitted them.
        boolean closeRepair = false, closePay = false;
        // A key that appears more than once is written each time, so the last entry wins.
        for (int i = 0; i < resultBean.size(); i++) {
            CommonListBean bean = resultBean.get(i);
            // A null key, or a failing Integer.valueOf for is_close_tab, phone_num_login_config or
            // buy_vip_status, throws out of the loop. The remaining entries and the defaults after
            // the loop are then not written.
            if (bean.getConfig_key().equals(CHECK_MODE)) {
                // Stored as the int 1 or 0.
                putPreference(CHECK_MODE, checkChannelVersion(bean.getConfig_value()));
            } else if (bean.getConfig_key().equals(SHOW_PAY_CHANNEL)) {
                putPreference(SHOW_PAY_CHANNEL, bean.getConfig_value());
                closePay = true;
            } else if (bean.getConfig_key().equals(PRAISE_CLOSE)) {
                putPreference(PRAISE_CLOSE, checkChannel(bean.getConfig_value()));
            } else if (bean.getConfig_key().equals("praise_title")) {
                // The server key praise_title is stored under SEND_VIP_CONTENT, and praise_content
                // under SEND_VIP_HIT.
                putPreference(SEND_VIP_CONTENT, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("praise_content")) {
                putPreference(SEND_VIP_HIT, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("share_content")) {
                putPreference(SHARE_DES, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("share_url")) {
                putPreference(SHARE_URL, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("share_title")) {
                putPreference(SHARE_TITLE, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("voicetext_content")) {
                putPreference(SWITCH_SERVICE_HIT, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("praise_title_loveliness")) {
                putPreference(PRAISE_TITLE_LOVELINESS, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("is_crazy_ad")) {
                putPreference(IS_CRAZY_AD, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("batchtext_one_max")) {
                // Defaults to 30 when the value is missing or not numeric. "50" stores 50, and
                // "abc" keeps 30.
                int integer = 30;
                try {
                    integer = Integer.parseInt(bean.getConfig_value());
                } catch (Exception e) {

                }
                putPreference(ONCE_OCR_MAX, integer);
            } else if (bean.getConfig_key().equals("is_close_tab")) {
                // Stored under IS_CLOSE_TAB, whose key string ends with a space.
                putPreference(IS_CLOSE_TAB, Integer.valueOf(bean.getConfig_value()));
            } else if (bean.getConfig_key().equals("tx_yzf_url")) {
                putPreference(TX_YZF_URL, bean.getConfig_value());
            } else if (bean.getConfig_key().equals("is_close_manual_repair_photo")) {
                //关闭自定义照片
                putPreference(IS_CLOSE_MANUAL_REPAIR, bean.getConfig_value());
                closeRepair = true;
            } else if (bean.getConfig_key().equals(ATTACHMENT_PARAM)) {
                // The try keeps a broken attachment section from stopping the rest of the loop.
                try {
                    saveAttachmentConfig(bean.getConfig_value());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getConfig_key().equals("phone_num_login_config")) {
                putPreference(PHONE_NUM_LOGIN_CONFIG, Integer.valueOf(bean.getConfig_value()));
            }else if(bean.getConfig_key().equals("inch_photo_order_save_text")){
                putPreference(INCH_PHOTO_ORDER_SAVE_TEXT,bean.getConfig_value());
            }else if(bean.getConfig_key().equals("buy_vip_status")){
                putPreference(BUY_VIP_STATUS,Integer.valueOf(bean.getConfig_value()));
            }else if(bean.getConfig_key().equals("business_function_config")){
                saveBusinessConfig(bean.getConfig_value());
            }else if (bean.getConfig_key().equals("vip_guide_config")) {
                try {
                    putPreference(VIP_GUIDE_CONFIG, bean.getConfig_value());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (bean.getConfig_key().equals("refund_enter_config")) {
                try {
                    putPreference(REFUND_ENTER_CONFIG, bean.getConfig_value());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(bean.getConfig_key().equals("addition_param")){
                try {
                    String config = bean.getConfig_value();
                    // The raw JSON is stored before parsing, so it is kept even when parsing
                    // fails. getJSONObject throws when "icp_record" is missing, which leaves the
                    // ICP keys at their old values. optString stores "" for missing fields.
                    putPreference(ADDITION_PARAM,config);
                    JSONObject jsonObject = new JSONObject(config);
                    JSONObject jsonIcp = jsonObject.getJSONObject("icp_record");
                    putPreference(ICP_SHOW_TEXT,jsonIcp.optString("show_txt"));
                    putPreference(ICP_URL,jsonIcp.optString("skip_url"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(bean.getConfig_key().equals("ai_fn")){
                putPreference(AI_FN,bean.getConfig_value());
            }
        }
        // Defaults when the server sent no value: manual repair stored as "1", and pay channels
        // stored as "1,2".
        if (!closeRepair) {
            //是否屏蔽自定义上传
            putPreference(IS_CLOSE_MANUAL_REPAIR, "1");
        }
        if (!closePay) {
            putPreference(SHOW_PAY_CHANNEL, "1,2");
        }

    }

    /**
     * Clears only the boolean switches. Titles, URLs and descriptions keep their last values.
     * BUY_PAGE_HIT_ON, BUY_HIT_ON and DISTRIBUTION_AD are set to false here, but nothing in this
     * class sets them to true.
     */
    public static void resetFeatureSwitches() {
        putPreference(APPEAL_ON, false);
        putPreference(REFOUND_ON, false);
        putPreference(BUY_PAGE_HIT_ON, false);
        putPreference(BUY_HIT_ON, false);
        putPreference(PAY_PROTOCOL_ON, false);
        putPreference(PRIVILEGE_TAG_ON, false);
        putPreference(DISTRIBUTION_AD, false);
    }

    /**
     * The type of the default decides which getter runs, so it must match the stored type. For
     * example, reading IS_CLOSE_MANUAL_REPAIR, stored as a String, with an Integer default makes
     * SharedPreferences throw ClassCastException. A null or unsupported default returns null.
     */
    public static Object getPreference(String key, Object defaultObject) {
        SharedPreferences sp = App.getInstance()
                .getSharedPreferences(SP_COMMON_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        return null;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void init() {}

    /**
     * 登录用户的信息，登录时另存 token 与 user_id（见 {@link UserManager}）
     */
    public static final String USER_ID = "user_id";
    /**
     * TOKEN is removed by clearUserInfo but is not written anywhere in this class.
     */
    public static final String TOKEN = "token";
    public static final String NICKNAME = "nickname";
    public static final String ICON_URL = "iocn_url";
    public static final String AUTH_CODE = "auth_code";
    public static final String VIP_TYPE = "vip_type";
    /**
     * 会员到期时间，单位秒
     */
    public static final String VIP_END_TIME = "vip_end_time";

    /**
     * Stores the details the server returns for the signed-in user. An empty user id keeps the
     * one stored at login.
     */
    public static void saveUserDetail(UserDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getUser_id())) {
            putPreference(USER_ID, bean.getUser_id());
        }
        // A null text field is stored as "", so these keys hold a String after each save.
        putPreference(NICKNAME, bean.getNickname() == null ? "" : bean.getNickname());
        putPreference(ICON_URL, bean.getIocn_url() == null ? "" : bean.getIocn_url());
        putPreference(AUTH_CODE, bean.getAuth_code() == null ? "" : bean.getAuth_code());
        // The type stored for these two values follows their runtime class through putPreference.
        // A null or unsupported value writes nothing and keeps the previous value.
        putPreference(VIP_TYPE, bean.getVip_type());
        putPreference(VIP_END_TIME, bean.getVip_end_time());
    }

    /**
     * 退出登录：删除登录用户的全部信息
     */
    public static void clearUserInfo() {
        // One editor removes all seven user keys in a single apply; all other settings stay.
        App.getInstance().getSharedPreferences(SP_COMMON_NAME, Context.MODE_PRIVATE).edit()
                .remove(USER_ID).remove(TOKEN).remove(NICKNAME).remove(ICON_URL).remove(AUTH_CODE)
                .remove(VIP_TYPE).remove(VIP_END_TIME)
                .apply();
    }
}

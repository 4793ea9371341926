/*
 * Starts payments from a JSON order string in two ways. startPayFromJson rewrites the order (adds
 * a meta_option array with platform, device info, package name and jump scheme, and URL-encodes
 * several fields), posts it through an HttpTask on TaskExecutor.executor, and on a ret_code of
 * 000000 turns the returned token_id into an intent launch, a filled OrderInfo passed to
 * callback.onSuccess, or a second request whose reply fills that OrderInfo. startSandWebPay copies
 * the fields into an OrderInfo, builds a query URL from them and opens SandWebActivity for a
 * result under REQUEST_CODE. Neither method keeps state between calls; the first reports errors
 * through callback.onError, while the second has no callback and returns silently on bad input.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pay.paytypelibrary.activity.SandWebActivity;
import com.pay.paytypelibrary.base.OrderInfo;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {
    /**
     * 定义日志打印类标签
     */
    public static final String TAG = "PayUtil";
    /**
     * 定义SandWebActivity支付请求码
     */
    public static final int REQUEST_CODE = 100;

    /**
     * 传入JSON请求参数启动支付
     *
     * @param activity    Activity
     * @param orderInfoStr 支付参数JSON格式数据
     * @param payType     支付方式
     * @param callback    PayCallbackListener回调借口，进行支付下一步协议操作
     */
    public static void startPayFromJson(Activity activity, String orderInfoStr, String payType,
                                        PayCallbackListener callback) {
        // Filled before the request only for pay types 02010005 and 02010007; the success handler
        // later adds token or trade fields and hands this same object to callback.onSuccess.
        OrderInfo orderInfoBean = new OrderInfo();
        //请求参数JSON化
        JSONObject orderInfo;
        try {
            // A non-JSON input, or any key read with getString below that is absent, raises
            // JSONException; the catch turns it into callback.onError and nothing is sent.
            orderInfo = new JSONObject(orderInfoStr);
            //商户自定义metaOption参数
            Map<String, String> metaOption = new HashMap<>();
            metaOption.put("s", "Android");//平台类型
            metaOption.put("n", DeviceInfo.getDeviceInfo(activity));
            // If the package lookup fails, only the stack trace is printed and "id" is put with a
            // null value instead of stopping.
            String packName = null;
            try {
                packName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            metaOption.put("id", packName);//包名
            // jump_scheme is required here; without it the whole call ends in the JSONException
            // branch.
            metaOption.put("sc", orderInfo.getString("jump_scheme"));//拉起协议
            JSONObject metaOptionObject = new JSONObject(metaOption);
            JSONArray jsonArray = new JSONArray();
            // meta_option is a JSON array holding this single object, and the array is URL-encoded
            // as one string.
            jsonArray.put(metaOptionObject);
            //公共参数
            orderInfo.put("meta_option", URLEncoder.encode(jsonArray.toString()));//商户自定义metaOption参数
            // These fields are replaced in place by their URL-encoded form, so the JSON body sent
            // later carries the encoded values.
            orderInfo.put("mer_key", URLEncoder.encode(orderInfo.getString("mer_key")));//商户号对应的密钥
            orderInfo.put("notify_url", URLEncoder.encode(orderInfo.getString("notify_url")));//异步通知地址
            orderInfo.put("return_url", URLEncoder.encode(orderInfo.getString("return_url")));//同步跳转地址
            orderInfo.put("goods_name", URLEncoder.encode(orderInfo.getString("goods_name")));//商品名称
            //微信小程序相关扩展参数
            if ("02010005".equals(payType)) {
                String payExtra = orderInfo.getString("pay_extra");
                JSONObject payExtraObject = new JSONObject(payExtra);
                if (!payExtraObject.has("wx_app_id") || !payExtraObject.has("gh_ori_id") || !payExtraObject.has("path_url")
                        || !payExtraObject.has("miniProgramType")) {
                    callback.onError("请检查[pay_extra]参数");
                    return;
                }
                orderInfoBean.setWxAppId(payExtraObject.getString("wx_app_id"));
                orderInfoBean.setGhOriId(payExtraObject.getString("gh_ori_id"));
                orderInfoBean.setPathUrl(payExtraObject.getString("path_url"));
                orderInfoBean.setMiniProgramType(payExtraObject.getString("miniProgramType"));
            }
            orderInfo.put("pay_extra", URLEncoder.encode(orderInfo.getString("pay_extra")));//扩展参数
            orderInfo.put("sign", URLEncoder.encode(orderInfo.getString("sign")));//签名
            if (orderInfo.has("extend")) {
                // extend is decoded first so an already encoded value is not encoded twice: both
                // "a b" and "a%20b" come out as "a+b".
                orderInfo.put("extend", URLEncoder.encode(URLDecoder.decode(orderInfo.getString("extend"))));//业务扩展参数
            }
            // For 02010007 the order number and amount are copied into OrderInfo now; the token is
            // added after the reply.
            if ("02010007".equals(payType)) {
                orderInfoBean.setMerOrderNo(orderInfo.getString("mer_order_no"));//商户订单号
                orderInfoBean.setOrderAmt(orderInfo.getString("order_amt"));//订单金额
            }
        } catch (JSONException e) {
            callback.onError("请检查请求参数");
            return;
        }
        // Any exception in this handler is reported through callback.onError with its message,
        // including a missing key, a bad intent URI, or a null payType reaching the switch.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onSuccess(String jsonData) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // Any ret_code other than 000000 sends the reply's ret_msg to
                    // callback.onError.
                    if ("000000".equals(jsonObject.getString("ret_code"))) {
                        String tokenId = jsonObject.getJSONObject("data").getString("token_id");
                        switch (payType) {
                            case "02020004":
                                Intent intent;
                                // For 02020004 the token_id is itself an intent URI: it is parsed,
                                // marked BROWSABLE and stripped of component and selector, so only
                                // its action, data and categories decide which app handles it.
                                // callback is not called on this path.
                                intent = Intent.parseUri(tokenId, Intent.URI_INTENT_SCHEME);
                                intent.addCategory("android.intent.category.BROWSABLE");
                                intent.setComponent(null);
                                intent.setSelector(null);
                                activity.startActivity(intent);
                                break;
                            case "02010005":
                            case "02010007":
                                // Between these two types only the field that receives token_id
                                // differs; callback gets the OrderInfo prepared before the
                                // request, with those fields added.
                                if ("02010005".equals(payType)) {
                                    orderInfoBean.setTokenId(tokenId);
                                } else if ("02010007".equals(payType)) {
                                    orderInfoBean.setH5UrlTokenId(tokenId);
                                }
                                callback.onSuccess(orderInfoBean);
                                break;
                            case "02030001":
                            case "02040001":
                            case "02000002":
                                // These three types need a second request whose body is only
                                // {"token_id": ...}; callback is called only from that request's
                                // handler.
                                JSONObject dataObject = new JSONObject();
                                dataObject.put("token_id", tokenId);
                                HttpCallback httpCallback = new HttpCallback() {
                                    @Override
                                    public void onSuccess(String jsonData) {
                                        try {
                                            // ret_code is checked as in the first reply, but here
                                            // data is a string holding JSON and is parsed a second
                                            // time.
                                            JSONObject jsonObject = new JSONObject(jsonData);
                                            if ("000000".equals(jsonObject.getString("ret_code"))) {
                                                String data = jsonObject.getString("data");
                                                JSONObject dataJSONObject = new JSONObject(data);
                                                switch (payType) {
                                                    case "02030001":
                                                        String tradeNo = dataJSONObject.getString("tradeNo");
                                                        orderInfoBean.setTradeNo(tradeNo);
                                                        break;
                                                    case "02040001":
                                                        // The element after the first colon is kept: "x:abc"
                                                        // gives "abc", and "a:b:c" gives "b".
                                                        String sandTradeId = dataJSONObject.getString("qrCode").split(":")[1];
                                                        orderInfoBean.setSandTn(sandTradeId);
                                                        break;
                                                    case "02000002":
                                                        String tradeUrl = dataJSONObject.getString("qrCode");
                                                        orderInfoBean.setTradeUrl(tradeUrl);
                                                        break;
                                                    default:
                                                        return;
                                                }
                                                callback.onSuccess(orderInfoBean);
                                            } else {
                                                String ret_msg = jsonObject.getString("ret_msg");
                                                callback.onError(ret_msg);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception error) {
                                        // A transport failure of the second request passes only
                                        // the exception message to callback.onError.
                                        callback.onError(error.getMessage());
                                    }
                                };
                                TaskExecutor.executor.execute(new HttpTask("https://sandcash.mixienet.com.cn/gateway/order/mixedpay", dataObject.toString(), activity, httpCallback));
                                break;
                            default:
                                callback.onError("接口不支持");
                                break;
                        }
                    } else {
                        String ret_msg = jsonObject.getString("ret_msg");
                        callback.onError(ret_msg);
                    }
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error.getMessage());
            }
        };
        // The body is the rewritten orderInfo JSON, with meta_option added and the fields above
        // encoded.
        TaskExecutor.executor.execute(new HttpTask("https://sandcash.mixienet.com.cn/gateway/api", orderInfo.toString(), activity, httpCallback));
    }


    /**
     * 加载SandWebActivity支付页面
     *
     * @param activity    Activity
     * @param orderInfoStr 支付参数JSON格式数据
     */
    public static void startSandWebPay(Activity activity, String orderInfoStr) {
        // The fields are copied one by one; a missing required key makes getString throw, and the
        // catch below returns without opening anything.
        OrderInfo orderInfo = new OrderInfo();
        try {
            //请求参数JSON化
            JSONObject payOrderInfo = new JSONObject(orderInfoStr);
            //公共参数
            orderInfo.setVersion(payOrderInfo.getString("version"));
            orderInfo.setMerNo(payOrderInfo.getString("mer_no"));
            orderInfo.setMerKey(payOrderInfo.getString("mer_key"));
            orderInfo.setMerOrderNo(payOrderInfo.getString("mer_order_no"));
            orderInfo.setCreateTime(payOrderInfo.getString("create_time"));
            orderInfo.setExpireTime(payOrderInfo.getString("expire_time"));
            orderInfo.setOrderAmt(payOrderInfo.getString("order_amt"));
            orderInfo.setNotifyUrl(payOrderInfo.getString("notify_url"));
            orderInfo.setReturnUrl(payOrderInfo.getString("return_url"));
            orderInfo.setCreateIp(payOrderInfo.getString("create_ip"));
            orderInfo.setGoodsName(payOrderInfo.getString("goods_name"));
            orderInfo.setStoreId(payOrderInfo.getString("store_id"));
            orderInfo.setProductCode(payOrderInfo.getString("product_code"));
            // From clear_cycle through sign, each key is checked in turn; the first one missing
            // ends the method silently, so the later keys are not read and no page opens.
            if (!payOrderInfo.has("clear_cycle")) return;
            orderInfo.setClearCycle(payOrderInfo.getString("clear_cycle"));
            if (!payOrderInfo.has("pay_extra")) return;
            //扩展参数
            orderInfo.setPayExtra(payOrderInfo.getString("pay_extra"));
            if (!payOrderInfo.has("accsplit_flag")) return;
            orderInfo.setAccsplitFlag(payOrderInfo.getString("accsplit_flag"));
            if (!payOrderInfo.has("jump_scheme")) return;
            orderInfo.setJumpScheme(payOrderInfo.getString("jump_scheme"));
            if (!payOrderInfo.has("sign_type")) return;
            orderInfo.setSignType(payOrderInfo.getString("sign_type"));
            if (!payOrderInfo.has("sign")) return;
            orderInfo.setSign(payOrderInfo.getString("sign"));
            //公共选填参数
            if (payOrderInfo.has("activity_no"))
                orderInfo.setActivityNo(payOrderInfo.getString("activity_no"));
            if (payOrderInfo.has("benefit_amount"))
                orderInfo.setBenefitAmount(payOrderInfo.getString("benefit_amount"));
            if (payOrderInfo.has("extend"))
                orderInfo.setExtend(payOrderInfo.getString("extend"));
            if (payOrderInfo.has("limit_pay"))
                orderInfo.setLimitPay(payOrderInfo.getString("limit_pay"));
            if (payOrderInfo.has("channel_mid"))
                orderInfo.setChannelMid(payOrderInfo.getString("channel_mid"));
            String productCode = orderInfo.getProductCode();
            //获取小程序必填参数
            if (!TextUtils.isEmpty(productCode) && (productCode.contains("01010005") || productCode.contains("02010005"))) {
                String payExtra = orderInfo.getPayExtra();
                JSONObject payExtraObject = new JSONObject(payExtra);
                if (!payExtraObject.has("wx_app_id") || !payExtraObject.has("gh_ori_id") || !payExtraObject.has("path_url")
                        || !payExtraObject.has("miniProgramType")) return;
                orderInfo.setWxAppId(payExtraObject.getString("wx_app_id"));
                orderInfo.setGhOriId(payExtraObject.getString("gh_ori_id"));
                orderInfo.setPathUrl(payExtraObject.getString("path_url"));
                orderInfo.setMiniProgramType(payExtraObject.getString("miniProgramType"));
            }
        } catch (Exception e) {
            return;
        }
        //商户自定义metaOption参数
        Map<String, String> metaOption = new HashMap<>();
        metaOption.put("s", "Android");//平台类型
        metaOption.put("n", DeviceInfo.getDeviceInfo(activity));
        String packName = null;
        try {
            packName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        metaOption.put("id", packName);//包名
        metaOption.put("sc", orderInfo.getJumpScheme());//拉起协议
        JSONObject metaOptionObject = new JSONObject(metaOption);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(metaOptionObject);
        //请求参数
        //商户号活动标示
        String activityNo = "";
        // Each optional query part stays an empty string when its getter returns null, so the URL
        // holds only the optional keys present in the input.
        if (orderInfo.getActivityNo() != null) {
            activityNo = "&activity_no=" + orderInfo.getActivityNo();
        }
        //优惠金额
        String benefitAmount = "";
        if (orderInfo.getBenefitAmount() != null) {
            benefitAmount = "&benefit_amount=" + orderInfo.getBenefitAmount();
        }
        //业务扩展参数
        String extend = "";
        if (orderInfo.getExtend() != null) {
            // Decoded before encoding so an already encoded extend is not encoded twice, the same
            // as in startPayFromJson.
            extend = "&extend=" + URLEncoder.encode(URLDecoder.decode(orderInfo.getExtend()));
        }
        //指定支付方式
        String limitPay = "";
        if (orderInfo.getLimitPay() != null) {
            limitPay = "&limit_pay=" + orderInfo.getLimitPay();
        }
        //商户渠道号
        String channelMid = "";
        if (orderInfo.getChannelMid() != null) {
            channelMid = "&channel_mid=" + orderInfo.getChannelMid();
        }
        Intent intent = new Intent(activity, SandWebActivity.class);
        // Only mer_key, notify_url, return_url, goods_name, pay_extra, meta_option, extend and
        // sign are URL-encoded; the other values enter the query exactly as they were given.
        String url = "https://sandcash.mixienet.com.cn/pay/sdk?version=" + orderInfo.getVersion()
                + "&mer_no=" + orderInfo.getMerNo()
                + "&mer_key=" + URLEncoder.encode(orderInfo.getMerKey())
                + "&mer_order_no=" + orderInfo.getMerOrderNo()
                + "&create_time=" + orderInfo.getCreateTime()
                + "&expire_time=" + orderInfo.getExpireTime()
                + "&order_amt=" + orderInfo.getOrderAmt()
                + "&notify_url=" + URLEncoder.encode(orderInfo.getNotifyUrl())
                + "&return_url=" + URLEncoder.encode(orderInfo.getReturnUrl())
                + "&create_ip=" + orderInfo.getCreateIp()
                + "&goods_name=" + URLEncoder.encode(orderInfo.getGoodsName())
                + "&store_id=" + orderInfo.getStoreId()
                + "&product_code=" + orderInfo.getProductCode()
                + "&clear_cycle=" + orderInfo.getClearCycle()
                + "&pay_extra=" + URLEncoder.encode(orderInfo.getPayExtra())
                + "&meta_option=" + URLEncoder.encode(jsonArray.toString())
                + "&accsplit_flag=" + orderInfo.getAccsplitFlag()
                + activityNo
                + benefitAmount
                + extend
                + limitPay
                + channelMid
                + "&sign_type=" + orderInfo.getSignType()
                + "&sign=" + URLEncoder.encode(orderInfo.getSign());
        // The page gets the full URL under "url" and the OrderInfo as a Serializable under
        // "orderInfo".
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putSerializable("orderInfo", orderInfo);
        intent.putExtras(bundle);
        // The result comes back to the calling activity under REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void launchPayStub(Activity activity, String orderInfo) {
    }
}

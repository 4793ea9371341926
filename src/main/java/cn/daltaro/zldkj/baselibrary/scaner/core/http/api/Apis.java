/*
 * Declares the Retrofit service for the app's network layer: each method maps to one POST
 * endpoint. Calling a method only builds a cold RxJava Observable, and the request is sent each
 * time that Observable is subscribed. Parameters travel as form fields under @FormUrlEncoded, as a
 * raw RequestBody, or as a per-call header. Replies are parsed into one of four shapes:
 * BaseResponse, BaiduBaseResponse, IdPhotoBaseResponse, or a bare bean for the tx_token calls.
 * Callers must unwrap the matching envelope; the methods share no state, so no call order is
 * enforced here.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http.api;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad.GetAdTimePeriodConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ali.Pdf2WordBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginAuditModelBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiDuPicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiduBaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiduOCRTokenBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.TransBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BankCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BusinessCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BusinessLicenseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.DrivingLicenseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.GeneralScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.IdCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.LocationInfoScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.PassportBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.RecGeneralBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.TaxiReceiptBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.VatInvoiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.CommonListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetMarketingResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetUserAccountNum;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GoodsDetailForeverBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UnReadFeedbackCountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserFeedbackListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserRefundNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.nwdn.NwdnGetTaskNewBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.BaiDuAndNwdnBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.GetAdTypeRateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdPhotoV5Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SuperclearBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.CreateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.qq.VResBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent.TxServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent.TxTalkBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit 接口，HttpHelper 的每个方法一个
 * Each call names its host through the "Domain-Name" header, which RetrofitUrlManager swaps for
 * the base URL put under that name: id_photo for the app's own server, baidu, baidu_trans and
 * tx_token for the outside services. Paths are "api/{area}/{method}" and take the HttpHelper
 * parameter names as form fields.
 */
public interface Apis {
    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/getLayout")
    Observable<BaseResponse<LayoutBean>> getLayout();

    /**
     * Takes a caller-built RequestBody that is sent as is, so its content type and encoding come
     * from the caller. The reply is parsed straight into TxServiceBean with no envelope.
     */
    @Headers({"Domain-Name: tx_token"})
    @POST("api/tx/getTxToken")
    Observable<TxServiceBean> getTxToken(@Body RequestBody body);

    @Headers({"Domain-Name: tx_token"})
    @FormUrlEncoded
    @POST("api/tx/getTxTalkList")
    Observable<TxTalkBean> getTxTalkList(@Field("key") String key, @Field("page") int page, @Header("Authorization") String authorization);

    /**
     * Keyed by marketPlaceId like getGoodList, but the reply is read as a single
     * GoodsDetailForeverBean rather than a GoodListBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/goods/goodsDetailMarketing")
    Observable<BaseResponse<GoodsDetailForeverBean>> goodsDetailMarketing(@Field("marketPlaceId") String marketPlaceId);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/inchPhotoProcessClothes")
    Observable<BaseResponse<PhotoResultBean>> inchPhotoProcessClothes(@Field("clothesType") int clothesType, @Field("photoSize") int photoSize, @Field("imagePath") String imagePath);

    /**
     * Takes no arguments, so the request body names no user; the reply is read as UserDetailBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/user/getUserDetail")
    Observable<BaseResponse<UserDetailBean>> getUserDetail();

    /**
     * Retrofit keeps the generic type from this signature, so the converter builds a List of
     * UserFeedbackListBean inside the envelope.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/feedback/getUserFeedbackList")
    Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(@Field("userSystemId") String userSystemId);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/goods/getGoodList")
    Observable<BaseResponse<GoodListBean>> getGoodList(@Field("marketPlaceId") String marketPlaceId);

    /**
     * Goes to the baidu host, so the reply uses the BaiduBaseResponse envelope, not BaseResponse;
     * file is sent as a plain string field.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/pdfToWord")
    Observable<BaiduBaseResponse<Pdf2WordBean>> pdfToWord(@Field("file") String file);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/photo/getPhotoColors")
    Observable<BaseResponse<List<PhotoColorBean>>> getPhotoColors();

    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getRepairOrders")
    Observable<BaseResponse<List<RepairOrderBean>>> getRepairOrders();

    /**
     * Declared with a raw BaseResponse, so no payload type is given and callers can only rely on
     * the envelope fields.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/requestStatus")
    Observable<BaseResponse> requestStatus();

    @Headers({"Domain-Name: id_photo"})
    @POST("api/ad/getAdTimePeriodConfigs")
    Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfigs();

    /**
     * Sends nine string fields; any null argument is dropped from the form rather than sent empty.
     * makeOrderWithDetails posts the same nine fields to a different path.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeOrder")
    Observable<BaseResponse<MakeOrderBean>> makeOrder(@Field("taskId") String taskId, @Field("count") String count, @Field("sizeId") String sizeId, @Field("mergeImageNetType") String mergeImageNetType, @Field("invoice") String invoice, @Field("contactPhone") String contactPhone, @Field("contactName") String contactName, @Field("province") String province, @Field("city") String city);

    /**
     * One of several size lookups that all return a List of PhotoSizeBean. This one filters by
     * taskId, width and color, all sent as strings.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/photo/getPhotoSizes")
    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizes(@Field("taskId") String taskId, @Field("width") String width, @Field("color") String color);

    /**
     * Paging values are strings here, so the caller formats them; getTxTalkList, by contrast,
     * takes its page as an int.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/feedback/getHelpListPage")
    Observable<BaseResponse<List<HelpListPageBean>>> getHelpListPage(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/updateStatus")
    Observable<BaseResponse> updateStatus(@Field("status") String status);

    /**
     * color is an int and so is always sent. The reply has the same PhotoResultBean shape as
     * inchPhotoProcessClothes and the other getPhotoResult variants.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getPhotoResult")
    Observable<BaseResponse<PhotoResultBean>> getPhotoResult(@Field("taskId") String taskId, @Field("color") int color);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/getLayoutData")
    Observable<BaseResponse<LayoutDataBean>> getLayoutData();

    /**
     * Returns the same List of IdcOrdeListBean payload as getIdcOrderHistory, so one list parser
     * serves both.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getIdcOrderList")
    Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderList();

    @Headers({"Domain-Name: id_photo"})
    @POST("api/photo/getSizeClassifications")
    Observable<BaseResponse<List<SizeClassificationBean>>> getSizeClassifications();

    /**
     * Keyed by sizeClassificationId as a string; getPhotoSizesByType returns the same list type
     * keyed by sizeClassificationType instead.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/photo/getPhotoSizesById")
    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesById(@Field("sizeClassificationId") String sizeClassificationId);

    /**
     * Both values are strings and are dropped when null; the reply is read as NwdnGetTaskNewBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getNwdnTask")
    Observable<BaseResponse<NwdnGetTaskNewBean>> getNwdnTask(@Field("taskId") String taskId, @Field("nwdnShowNetType") String nwdnShowNetType);

    /**
     * Raw BaseResponse again: only success or failure in the envelope comes back, with no typed
     * payload.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/removeById")
    Observable<BaseResponse> removeById(@Field("orderId") String orderId);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/photo/getPhotoSizesByType")
    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByType(@Field("sizeClassificationType") String sizeClassificationType);

    /**
     * Same IdcOrdeDetailBean payload as getIdcOrderDetailById, but keyed by the orderId field
     * instead of id.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getIdcOrderDetail")
    Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetail(@Field("orderId") String orderId);

    /**
     * width and height are strings that can be dropped when null, unlike the always-sent int
     * values of getPhotoResultBySize.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getPhotoResultWithParams")
    Observable<BaseResponse<PhotoResultBean>> getPhotoResultWithParams(@Field("taskId") String taskId, @Field("width") String width, @Field("height") String height);

    /**
     * Each Baidu scan that takes imgPath has its own reply bean, so the envelope's data must be
     * read with the type declared on that method.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanLocationInfo")
    Observable<BaiduBaseResponse<LocationInfoScanBean>> scanLocationInfo(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanTaxiReceipt")
    Observable<BaiduBaseResponse<TaxiReceiptBean>> scanTaxiReceipt(@Field("imgPath") String imgPath);

    /**
     * Ten string fields; loginByPhone takes the same first eight and omits os and ver. Null values
     * are left out of the form.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseResponse<LoginBean>> login(@Field("data") String data, @Field("driver") String driver, @Field("channel") String channel, @Field("km") String km, @Field("uuid") String uuid, @Field("rkey") String rkey, @Field("mac") String mac, @Field("cid") String cid, @Field("os") String os, @Field("ver") String ver);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/photo/getPhotoSizesByCode")
    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByCode(@Field("colorCode") String colorCode);

    /**
     * Sends only code and returns a raw BaseResponse, so the result is read from the envelope
     * alone.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/verifyCode")
    Observable<BaseResponse> verifyCode(@Field("code") String code);

    /**
     * fromModule is a single string field, and the reply is read as GetAccountBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/getAccount")
    Observable<BaseResponse<GetAccountBean>> getAccount(@Field("fromModule") String fromModule);

    /**
     * All four profile fields go in one call; a null one is omitted from the form rather than sent
     * empty.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/updateProfile")
    Observable<BaseResponse> updateProfile(@Field("userId") String userId, @Field("userName") String userName, @Field("userPhone") String userPhone, @Field("userEmail") String userEmail);

    /**
     * Three variants return the same GetStsAccountBean: this one with no fields,
     * getStsAccountByKey with fileKey, and getStsAccountByToken with token.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/oss/getStsAccount")
    Observable<BaseResponse<GetStsAccountBean>> getStsAccount();

    /**
     * Unlike the other id_photo calls, the reply uses IdPhotoBaseResponse, so BaseResponse
     * unwrapping does not apply. getIdPhotoV5WithSize adds the int gomerateNetType.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getIdPhotoV5")
    Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5(@Field("type") int type, @Field("imgPath") String imgPath);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getIdPhotoV5WithSize")
    Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5WithSize(@Field("type") int type, @Field("imgPath") String imgPath, @Field("gomerateNetType") int gomerateNetType);

    /**
     * Key and value are both strings, so a setting of any other type must be converted to a string
     * by the caller.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/config/saveSettings")
    Observable<BaseResponse> saveSettings(@Field("key") String key, @Field("value") String value);

    /**
     * Four scanBaiduPic variants all return BaiDuPicBean; they differ only in path and in the
     * field carrying the image: imgPath, url, path or image.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBaiduPic")
    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPic(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBaiduPicByUrl")
    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByUrl(@Field("url") String url);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBaiduPicByPath")
    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByPath(@Field("path") String path);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBaiduPicByImage")
    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByImage(@Field("image") String image);

    /**
     * pageSize and isSearchablePdf are ints and always sent, while imgPath and languageType are
     * dropped when null. The reply is read as CreateBean.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/createBaiduTask")
    Observable<BaiduBaseResponse<CreateBean>> createBaiduTask(@Field("imgPath") String imgPath, @Field("pageSize") int pageSize, @Field("languageType") String languageType, @Field("isSearchablePdf") int isSearchablePdf);

    /**
     * Sends the key id, whereas cancelOrder sends orderId, so a value passed to the wrong method
     * arrives under the wrong key.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/cancelById")
    Observable<BaseResponse> cancelById(@Field("id") String id);

    /**
     * Three string fields with a raw envelope; a null value is simply left out of the form.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/config/reportUsage")
    Observable<BaseResponse> reportUsage(@Field("id") String id, @Field("phone") String phone, @Field("serial") String serial);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getRandomComment")
    Observable<BaseResponse<GetCommentRandomBean>> getRandomComment();

    /**
     * type is a string here, while getIdPhotoV5 takes type as an int; getIdPhotoV2ByKey swaps type
     * for key and returns the same bean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getIdPhotoV2")
    Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2(@Field("imgPath") String imgPath, @Field("type") String type);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getIdPhotoV2ByKey")
    Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2ByKey(@Field("imgPath") String imgPath, @Field("key") String key);

    /**
     * Three lookups return CallbackGetOrderDetailBean: by orderId, by id, or by orderId together
     * with rotate and clockwise.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getCallbackOrderDetail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(@Field("orderId") String orderId);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/loginByPhone")
    Observable<BaseResponse<LoginBean>> loginByPhone(@Field("data") String data, @Field("driver") String driver, @Field("channel") String channel, @Field("km") String km, @Field("uuid") String uuid, @Field("rkey") String rkey, @Field("mac") String mac, @Field("cid") String cid);

    /**
     * Sends data and version as strings and reads the reply as LoginAuditModelBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/getLoginAudit")
    Observable<BaseResponse<LoginAuditModelBean>> getLoginAudit(@Field("data") String data, @Field("version") String version);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/photo/getAllPhotoSizes")
    Observable<BaseResponse<List<PhotoSizeBean>>> getAllPhotoSizes();

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/oss/getStsAccountByKey")
    Observable<BaseResponse<GetStsAccountBean>> getStsAccountByKey(@Field("fileKey") String fileKey);

    /**
     * orderId is a single string; deviceInformation is the same field that makeOrderBrief sends.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeOrderByIds")
    Observable<BaseResponse<MakeOrderBean>> makeOrderByIds(@Field("orderId") String orderId, @Field("deviceInformation") String deviceInformation);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/deleteRecord")
    Observable<BaseResponse> deleteRecord(@Field("id") String id);

    /**
     * Takes no fields and returns a List of PrintOrdeListBean; the detail for one entry comes from
     * getPrintOrderDetail by orderId.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getPrintOrderList")
    Observable<BaseResponse<List<PrintOrdeListBean>>> getPrintOrderList();

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getPrintOrderDetail")
    Observable<BaseResponse<PrintOrderDetailBean>> getPrintOrderDetail(@Field("orderId") String orderId);

    /**
     * Takes no fields and returns a List of FnResourseBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/getFnResources")
    Observable<BaseResponse<List<FnResourseBean>>> getFnResources();

    /**
     * Goes to the baidu host, so the SuperclearBean reply sits inside BaiduBaseResponse;
     * superNetType is sent as a string.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/superClearImage")
    Observable<BaiduBaseResponse<SuperclearBean>> superClearImage(@Field("imgPath") String imgPath, @Field("superNetType") String superNetType);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeOrderWithDetails")
    Observable<BaseResponse<MakeOrderBean>> makeOrderWithDetails(@Field("taskId") String taskId, @Field("count") String count, @Field("sizeId") String sizeId, @Field("mergeImageNetType") String mergeImageNetType, @Field("invoice") String invoice, @Field("contactPhone") String contactPhone, @Field("contactName") String contactName, @Field("province") String province, @Field("city") String city);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getCallbackOrderDetailById")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailById(@Field("id") String id);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Field("orderId") String orderId);

    /**
     * position is a string field, and each call returns a list of GetAdBean for that value.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/ad/getAds")
    Observable<BaseResponse<List<GetAdBean>>> getAds(@Field("position") String position);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getIdcOrderHistory")
    Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderHistory();

    @Headers({"Domain-Name: id_photo"})
    @POST("api/order/getUserRefundNums")
    Observable<BaseResponse<List<UserRefundNumBean>>> getUserRefundNums();

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/submitRefund")
    Observable<BaseResponse> submitRefund(@Field("orderId") String orderId, @Field("refundReison") String refundReison);

    /**
     * action and version are both strings here, whereas addUserAppNum1 sends version as an int.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/config/getBaiduAndNwdn")
    Observable<BaseResponse<BaiDuAndNwdnBean>> getBaiduAndNwdn(@Field("action") String action, @Field("version") String version);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanVatInvoice")
    Observable<BaiduBaseResponse<VatInvoiceBean>> scanVatInvoice(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBankCard")
    Observable<BaiduBaseResponse<BankCardBean>> scanBankCard(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanIdCard")
    Observable<BaiduBaseResponse<IdCardBean>> scanIdCard(@Field("imgPath") String imgPath);

    /**
     * Seven fields: the makeOrder set without mergeImageNetType and invoice.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeOrderWithAddress")
    Observable<BaseResponse<MakeOrderBean>> makeOrderWithAddress(@Field("taskId") String taskId, @Field("count") String count, @Field("sizeId") String sizeId, @Field("contactPhone") String contactPhone, @Field("contactName") String contactName, @Field("province") String province, @Field("city") String city);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getCallbackOrderDetailByParams")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailByParams(@Field("orderId") String orderId, @Field("rotate") String rotate, @Field("clockwise") String clockwise);

    /**
     * No fields; returns a List of ReloadingTypeDataBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/handleimg/getReloadingTypes")
    Observable<BaseResponse<List<ReloadingTypeDataBean>>> getReloadingTypes();

    /**
     * Sends only imgPath and reads a CheckStandardBean from the id_photo envelope.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/checkStandard")
    Observable<BaseResponse<CheckStandardBean>> checkStandard(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBusinessLicense")
    Observable<BaiduBaseResponse<BusinessLicenseBean>> scanBusinessLicense(@Field("imgPath") String imgPath);

    /**
     * apiKey and secretKey travel as form fields in the POST body, not in the URL.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/getOcrToken")
    Observable<BaiduBaseResponse<BaiduOCRTokenBean>> getOcrToken(@Field("apiKey") String apiKey, @Field("secretKey") String secretKey);

    /**
     * No fields and a raw envelope, so only the envelope's result comes back.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/user/logout")
    Observable<BaseResponse> logout();

    /**
     * accessToken is a form field passed with every call; nothing in this interface stores it
     * between calls.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/recognizeGeneral")
    Observable<BaiduBaseResponse<RecGeneralBean>> recognizeGeneral(@Field("imgPath") String imgPath, @Field("accessToken") String accessToken);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getIdcOrderDetailById")
    Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetailById(@Field("id") String id);

    /**
     * version is an int and always sent, while action is dropped when null; addUserAppNum takes
     * only action and returns a different bean.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/addUserAppNum1")
    Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(@Field("action") String action, @Field("version") int version);

    /**
     * js, gd and cp are primitive ints, so all three are always in the form, even when zero.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/handleimg/getPhotoResultBySize")
    Observable<BaseResponse<PhotoResultBean>> getPhotoResultBySize(@Field("taskId") String taskId, @Field("js") int js, @Field("gd") int gd, @Field("cp") int cp);

    /**
     * The only call on the baidu_trans host, so it resolves to a different base URL from the other
     * Baidu calls.
     */
    @Headers({"Domain-Name: baidu_trans"})
    @FormUrlEncoded
    @POST("api/baidu/translateText")
    Observable<BaiduBaseResponse<TransBean>> translateText(@Field("text") String text, @Field("from") String from, @Field("to") String to);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/getRepairOrderDetail")
    Observable<BaseResponse<RepairOrderDetailBean>> getRepairOrderDetail(@Field("orderId") String orderId);

    /**
     * No fields; the reply is read as SoftUpdateBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/getSoftUpdate")
    Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate();

    /**
     * taskId is sent as a string; the reply is read as VResBean inside the Baidu envelope.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/getVRes")
    Observable<BaiduBaseResponse<VResBean>> getVRes(@Field("taskId") String taskId);

    /**
     * A four-field order call: taskId, count, sizeId and deviceInformation, without contact or
     * address fields.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeOrderBrief")
    Observable<BaseResponse<MakeOrderBean>> makeOrderBrief(@Field("taskId") String taskId, @Field("count") String count, @Field("sizeId") String sizeId, @Field("deviceInformation") String deviceInformation);

    /**
     * goodsId and payType are both strings; the reply uses the same MakeOrderBean as the other
     * order calls.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/order/makeGoodsOrder")
    Observable<BaseResponse<MakeOrderBean>> makeGoodsOrder(@Field("goodsId") String goodsId, @Field("payType") String payType);

    /**
     * Sends a single text field with a raw envelope.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/feedback/sendNotice")
    Observable<BaseResponse> sendNotice(@Field("text") String text);

    /**
     * No fields; the reply is read as GetMarketingResultBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/goods/getMarketingResult")
    Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult();

    @Headers({"Domain-Name: id_photo"})
    @POST("api/ad/getAdTypeRate")
    Observable<BaseResponse<GetAdTypeRateBean>> getAdTypeRate();

    /**
     * No fields; returns a List of GetUserAccountNum.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/user/getUserAccountNums")
    Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNums();

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/user/addUserAppNum")
    Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(@Field("action") String action);

    /**
     * No fields; the reply is read as UnReadFeedbackCountBean.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/feedback/getUnreadFeedbackCount")
    Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount();

    /**
     * Takes both imgPath and url; a null one is left out of the form, so only the value given is
     * sent.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanGeneral")
    Observable<BaiduBaseResponse<GeneralScanBean>> scanGeneral(@Field("imgPath") String imgPath, @Field("url") String url);

    /**
     * No fields and a raw envelope; the POST goes out with an empty body.
     */
    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/ping")
    Observable<BaseResponse> ping();

    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanBusinessCard")
    Observable<BaiduBaseResponse<BusinessCardBean>> scanBusinessCard(@Field("imgPath") String imgPath);

    @Headers({"Domain-Name: id_photo"})
    @POST("api/config/getCommonList")
    Observable<BaseResponse<List<CommonListBean>>> getCommonList();

    /**
     * Another imgPath scan on the baidu host; its reply is read as PassportBean.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanPassport")
    Observable<BaiduBaseResponse<PassportBean>> scanPassport(@Field("imgPath") String imgPath);

    /**
     * osBrand and modelBrand are plain strings, and the reply is a raw envelope with no payload
     * type.
     */
    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/config/handshake")
    Observable<BaseResponse> handshake(@Field("osBrand") String osBrand, @Field("modelBrand") String modelBrand);

    @Headers({"Domain-Name: id_photo"})
    @FormUrlEncoded
    @POST("api/oss/getStsAccountByToken")
    Observable<BaseResponse<GetStsAccountBean>> getStsAccountByToken(@Field("token") String token);

    /**
     * Last imgPath scan on the baidu host; its reply is read as DrivingLicenseBean inside
     * BaiduBaseResponse.
     */
    @Headers({"Domain-Name: baidu"})
    @FormUrlEncoded
    @POST("api/baidu/scanDrivingLicense")
    Observable<BaiduBaseResponse<DrivingLicenseBean>> scanDrivingLicense(@Field("imgPath") String imgPath);}

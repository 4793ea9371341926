/*
 * Declares the app's network calls as one Retrofit interface whose methods each return an RxJava
 * Observable of a typed response bean, so a caller gets an implementation, subscribes to run the
 * call, and reads the payload from what arrives. Results come in three envelopes: BaseResponse for
 * the app's own backend, BaiduBaseResponse for OCR, translation, PDF and image-enhancement
 * results, and IdPhotoBaseResponse for the V5 ID-photo calls, while the two Tx calls return bare
 * beans. Methods that return a raw BaseResponse carry no typed payload. The interface keeps no
 * state, so tokens, task ids and order ids pass through the caller between calls.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http;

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

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * http接口
 */
public interface HttpHelper {
    /**
     * Takes no arguments and returns one LayoutBean in the envelope; getLayoutData returns a
     * different bean, LayoutDataBean, so the two results are not interchangeable.
     */
    Observable<BaseResponse<LayoutBean>> getLayout();

    /**
     * The body is a ready-built okhttp3 RequestBody, so the caller fixes its content and media
     * type before the call; the TxServiceBean result has no BaseResponse envelope around it.
     */
    Observable<TxServiceBean> getTxToken(RequestBody body);

    /**
     * Paged by an int page, with key and authorization passed on every call rather than held by
     * the interface; like getTxToken, the result is unwrapped.
     */
    Observable<TxTalkBean> getTxTalkList(String key, int page, String authorization);

    /**
     * Shares the marketPlaceId parameter with getGoodList; this one yields a single
     * GoodsDetailForeverBean, that one a GoodListBean.
     */
    Observable<BaseResponse<GoodsDetailForeverBean>> goodsDetailMarketing(String marketPlaceId);

    @FormUrlEncoded
    @POST("api/handleimg/inchPhotoProcessClothes")
    Observable<BaseResponse<PhotoResultBean>> inchPhotoProcessClothes(int clothesType,
                                                               int photoSize,
                                                               String imagePath);

    /**
     * No user identifier is passed, so no argument here selects which user's detail comes back.
     */
    Observable<BaseResponse<UserDetailBean>> getUserDetail();

    /**
     * The payload is a List, so a user with no feedback should be handled as an empty list rather
     * than as a failed call.
     */
    Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(String userSystemId);

    Observable<BaseResponse<GoodListBean>> getGoodList(String marketPlaceId);

    /**
     * The file goes as a String, and the result uses BaiduBaseResponse, the envelope of the OCR
     * calls, not BaseResponse.
     */
    Observable<BaiduBaseResponse<Pdf2WordBean>> pdfToWord(String file);

    Observable<BaseResponse<List<PhotoColorBean>>> getPhotoColors();

    Observable<BaseResponse<List<RepairOrderBean>>> getRepairOrders();

    /**
     * Raw BaseResponse with no type argument: callers rely only on what the envelope itself holds,
     * as with updateStatus, removeById, logout and the other untyped calls.
     */
    Observable<BaseResponse> requestStatus();

    Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfigs();


    /**
     * Nine positional Strings, with count and invoice passed as text rather than numbers;
     * makeOrderWithDetails has the identical list, so the compiler cannot catch two swapped
     * arguments in either.
     */
    Observable<BaseResponse<MakeOrderBean>> makeOrder(String taskId,
                                               String count,
                                               String sizeId,
                                               String mergeImageNetType,
                                               String invoice,
                                               String contactPhone,
                                               String contactName,
                                               String province,
                                               String city);


    /**
     * PhotoSizeBean lists also come from getPhotoSizesById, getPhotoSizesByType,
     * getPhotoSizesByCode and getAllPhotoSizes, which differ only in the filter argument; here
     * width and color are Strings.
     */
    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizes(String taskId,
                                                         String width,
                                                         String color);

    /**
     * Paging values are Strings, unlike getTxTalkList's int page, so a caller holding numbers
     * converts them, e.g. page 1 of size 20 is sent as "1" and "20".
     */
    Observable<BaseResponse<List<HelpListPageBean>>> getHelpListPage(String pageNum,
                                                              String pageSize);

    Observable<BaseResponse> updateStatus(String status);

    /**
     * color is an int here while getPhotoSizes takes color as a String, so one color value cannot
     * be passed to both without conversion.
     */
    Observable<BaseResponse<PhotoResultBean>> getPhotoResult(String taskId,
                                                      int color);

    Observable<BaseResponse<LayoutDataBean>> getLayoutData();

    Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderList();


    Observable<BaseResponse<List<SizeClassificationBean>>> getSizeClassifications();

    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesById(String sizeClassificationId);

    /**
     * Keyed by taskId, with nwdnShowNetType as a String; a single NwdnGetTaskNewBean comes back,
     * not a list.
     */
    Observable<BaseResponse<NwdnGetTaskNewBean>> getNwdnTask(String taskId,
                                                      String nwdnShowNetType);


    Observable<BaseResponse> removeById(String orderId);

    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByType(String sizeClassificationType);

    /**
     * getIdcOrderDetailById returns the same IdcOrdeDetailBean from an id instead of an orderId.
     */
    Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetail(String orderId);

    /**
     * width and height are Strings, unlike the int size arguments of getPhotoResultBySize.
     */
    Observable<BaseResponse<PhotoResultBean>> getPhotoResultWithParams(String taskId,
                                                                String width,
                                                                String height);

    /**
     * The single-image scans here each take one imgPath String and return BaiduBaseResponse with a
     * bean specific to the document type, as do scanTaxiReceipt, scanVatInvoice, scanBankCard,
     * scanIdCard, scanBusinessLicense, scanBusinessCard, scanPassport and scanDrivingLicense.
     */
    Observable<BaiduBaseResponse<LocationInfoScanBean>> scanLocationInfo(String imgPath);

    Observable<BaiduBaseResponse<TaxiReceiptBean>> scanTaxiReceipt(String imgPath);

    /**
     * Ten positional Strings; loginByPhone takes the first eight in the same order and drops os
     * and ver, so shared call sites must cut the last two.
     */
    Observable<BaseResponse<LoginBean>> login(String data,
                                       String driver,
                                       String channel,
                                       String km,
                                       String uuid,
                                       String rkey,
                                       String mac,
                                       String cid,
                                       String os,
                                       String ver);

    Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByCode(String colorCode);

    Observable<BaseResponse> verifyCode(String code);


    /**
     * fromModule is the only input; the result is one GetAccountBean.
     */
    Observable<BaseResponse<GetAccountBean>> getAccount(String fromModule);

    /**
     * Four Strings in a fixed order, userId first; the result carries no typed payload.
     */
    Observable<BaseResponse> updateProfile(String userId,
                                    String userName,
                                    String userPhone,
                                    String userEmail);

    /**
     * GetStsAccountBean is available three ways: with no argument here, by fileKey in
     * getStsAccountByKey, or by token in getStsAccountByToken.
     */
    Observable<BaseResponse<GetStsAccountBean>> getStsAccount();

    /**
     * Uses the IdPhotoBaseResponse envelope with an int type, whereas getIdPhotoV2 uses
     * BaseResponse and a String type.
     */
    Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5(int type,
                                                         String imgPath);

    /**
     * Adds the int gomerateNetType to getIdPhotoV5's arguments and returns the same IdPhotoV5Bean.
     */
    Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5WithSize(int type,
                                                                 String imgPath,
                                                                 int gomerateNetType);

    /**
     * Key and value are both Strings, so any non-text setting is converted by the caller first.
     */
    Observable<BaseResponse> saveSettings(String key,
                                   String value);


    /**
     * Four calls return the same BaiDuPicBean and differ only in the single String they pass:
     * imgPath here, then url, path or image.
     */
    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPic(String imgPath);

    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByUrl(String url);


    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByPath(String path);

    Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByImage(String image);

    /**
     * pageSize and isSearchablePdf are ints while languageType is a String; the CreateBean comes
     * back in the Baidu envelope.
     */
    Observable<BaiduBaseResponse<CreateBean>> createBaiduTask(String imgPath,
                                                       int pageSize,
                                                       String languageType,
                                                       int isSearchablePdf);

    Observable<BaseResponse> cancelById(String id);

    /**
     * id, phone and serial are positional Strings; nothing typed comes back.
     */
    Observable<BaseResponse> reportUsage(String id,
                                  String phone,
                                  String serial);

    Observable<BaseResponse<GetCommentRandomBean>> getRandomComment();

    /**
     * getIdPhotoV2ByKey passes a key in place of type and returns the same IdPhotoV2Bean.
     */
    Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2(String imgPath,
                                                  String type);

    Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2ByKey(String imgPath,
                                                       String key);




    /**
     * CallbackGetOrderDetailBean also comes from getCallbackOrderDetailById with an id, and from
     * getCallbackOrderDetailByParams with orderId plus rotate and clockwise as Strings.
     */
    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(String orderId);


    Observable<BaseResponse<LoginBean>> loginByPhone(String data,
                                              String driver,
                                              String channel,
                                              String km,
                                              String uuid,
                                              String rkey,
                                              String mac,
                                              String cid);

    /**
     * data and version are Strings; the result is a LoginAuditModelBean, not the LoginBean the
     * login calls return.
     */
    Observable<BaseResponse<LoginAuditModelBean>> getLoginAudit(String data,
                                                         String version);

    Observable<BaseResponse<List<PhotoSizeBean>>> getAllPhotoSizes();

    Observable<BaseResponse<GetStsAccountBean>> getStsAccountByKey(String fileKey);

    /**
     * deviceInformation is also the last argument of makeOrderBrief; both return MakeOrderBean.
     */
    Observable<BaseResponse<MakeOrderBean>> makeOrderByIds(String orderId,
                                                    String deviceInformation);

    Observable<BaseResponse> deleteRecord(String id);

    Observable<BaseResponse<List<PrintOrdeListBean>>> getPrintOrderList();

    Observable<BaseResponse<PrintOrderDetailBean>> getPrintOrderDetail(String orderId);

    Observable<BaseResponse<List<FnResourseBean>>> getFnResources();

    /**
     * superNetType is a String and the SuperclearBean arrives in the Baidu envelope.
     */
    Observable<BaiduBaseResponse<SuperclearBean>> superClearImage(String imgPath,
                                                           String superNetType);


    Observable<BaseResponse<MakeOrderBean>> makeOrderWithDetails(String taskId,
                                                          String count,
                                                          String sizeId,
                                                          String mergeImageNetType,
                                                          String invoice,
                                                          String contactPhone,
                                                          String contactName,
                                                          String province,
                                                          String city);

    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailById(String id);

    Observable<BaseResponse> cancelOrder(String orderId);


    /**
     * position selects which ads are listed; the payload is a List of GetAdBean.
     */
    Observable<BaseResponse<List<GetAdBean>>> getAds(String position);

    Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderHistory();

    Observable<BaseResponse<List<UserRefundNumBean>>> getUserRefundNums();

    /**
     * Takes orderId and refundReison as Strings, in that order.
     */
    Observable<BaseResponse> submitRefund(String orderId,
                                   String refundReison);

    /**
     * action and version are Strings here, while addUserAppNum1 pairs action with an int version.
     */
    Observable<BaseResponse<BaiDuAndNwdnBean>> getBaiduAndNwdn(String action,
                                                        String version);


    Observable<BaiduBaseResponse<VatInvoiceBean>> scanVatInvoice(String imgPath);

    Observable<BaiduBaseResponse<BankCardBean>> scanBankCard(String imgPath);

    Observable<BaiduBaseResponse<IdCardBean>> scanIdCard(String imgPath);

    /**
     * Seven Strings: makeOrder's list with mergeImageNetType and invoice removed, other positions
     * shifted up.
     */
    Observable<BaseResponse<MakeOrderBean>> makeOrderWithAddress(String taskId,
                                                          String count,
                                                          String sizeId,
                                                          String contactPhone,
                                                          String contactName,
                                                          String province,
                                                          String city);

    Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailByParams(String orderId,
                                                                                 String rotate,
                                                                                 String clockwise);


    /**
     * Takes no argument and returns every ReloadingTypeDataBean as one list.
     */
    Observable<BaseResponse<List<ReloadingTypeDataBean>>> getReloadingTypes();

    Observable<BaseResponse<CheckStandardBean>> checkStandard(String imgPath);

    Observable<BaiduBaseResponse<BusinessLicenseBean>> scanBusinessLicense(String imgPath);


    /**
     * apiKey and secretKey go per call, and the interface keeps no token, so the caller holds any
     * token it later passes to recognizeGeneral's accessToken.
     */
    Observable<BaiduBaseResponse<BaiduOCRTokenBean>> getOcrToken(String apiKey,
                                                          String secretKey);

    Observable<BaseResponse> logout();

    Observable<BaiduBaseResponse<RecGeneralBean>> recognizeGeneral(String imgPath,
                                                            String accessToken);


    Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetailById(String id);

    /**
     * Returns AddUserAppNum1Bean, a different bean from the one addUserAppNum returns for the same
     * action.
     */
    Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(String action,
                                                         int version);

    /**
     * js, gd and cp are ints taken in that order after taskId.
     */
    Observable<BaseResponse<PhotoResultBean>> getPhotoResultBySize(String taskId,
                                                            int js,
                                                            int gd,
                                                            int cp);

    /**
     * Text with from and to language strings; the TransBean comes in the Baidu envelope.
     */
    Observable<BaiduBaseResponse<TransBean>> translateText(String text,
                                                    String from,
                                                    String to);

    Observable<BaseResponse<RepairOrderDetailBean>> getRepairOrderDetail(String orderId);

    Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate();

    Observable<BaiduBaseResponse<VResBean>> getVRes(String taskId);

    /**
     * Four Strings, three of them the leading taskId, count and sizeId of makeOrder.
     */
    Observable<BaseResponse<MakeOrderBean>> makeOrderBrief(String taskId,
                                                    String count,
                                                    String sizeId,
                                                    String deviceInformation);

    /**
     * goodsId and payType are both Strings; it returns the same MakeOrderBean as the photo order
     * calls.
     */
    Observable<BaseResponse<MakeOrderBean>> makeGoodsOrder(String goodsId,
                                                    String payType);

    Observable<BaseResponse> sendNotice(String text);

    Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult();

    Observable<BaseResponse<GetAdTypeRateBean>> getAdTypeRate();


    Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNums();

    /**
     * Takes action only and returns AddUserAppNumBean.
     */
    Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(String action);

    Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount();

    /**
     * Takes both imgPath and url, unlike the single-image scans.
     */
    Observable<BaiduBaseResponse<GeneralScanBean>> scanGeneral(String imgPath,
                                                        String url);

    Observable<BaseResponse> ping();

    Observable<BaiduBaseResponse<BusinessCardBean>> scanBusinessCard(String imgPath);

    Observable<BaseResponse<List<CommonListBean>>> getCommonList();

    Observable<BaiduBaseResponse<PassportBean>> scanPassport(String imgPath);

    /**
     * osBrand and modelBrand are the only inputs; nothing typed comes back.
     */
    Observable<BaseResponse> handshake(String osBrand,
                                String modelBrand);

    Observable<BaseResponse<GetStsAccountBean>> getStsAccountByToken(String token);

    /**
     * Single imgPath in, DrivingLicenseBean out in the Baidu envelope.
     */
    Observable<BaiduBaseResponse<DrivingLicenseBean>> scanDrivingLicense(String imgPath);
}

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

import com.prirara.identification.photo.idphoto.ps2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * http接口
 */
public interface HttpHelper {
    ps2<BaseResponse<LayoutBean>> getLayout();

    /**
     * The caller builds the whole RequestBody, including its media type. The reply is read
     * straight into TxServiceBean with no BaseResponse envelope, so there is no envelope status to
     * inspect.
     */
    ps2<TxServiceBean> getTxToken(RequestBody body);

    /**
     * The authorization value is a plain per-call argument, and nothing in this interface adds it,
     * so every caller must pass it. Like getTxToken, the reply has no BaseResponse envelope.
     */
    ps2<TxTalkBean> getTxTalkList(String key, int page, String authorization);

    ps2<BaseResponse<GoodsDetailForeverBean>> goodsDetailMarketing(String marketPlaceId);

    /**
     * The only method here with Retrofit annotations. FormUrlEncoded sends the body as
     * application/x-www-form-urlencoded, which Retrofit permits only on a method that has a
     * request body, such as POST. The path has no leading slash, so Retrofit resolves it against
     * the base URL's path. A base URL without a trailing slash would therefore lose its last
     * segment.
     */
    @FormUrlEncoded
    @POST("api/handleimg/inchPhotoProcessClothes")
    ps2<BaseResponse<PhotoResultBean>> inchPhotoProcessClothes(int clothesType,
                                                               int photoSize,
                                                               String imagePath);

    ps2<BaseResponse<UserDetailBean>> getUserDetail();

    ps2<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(String userSystemId);

    ps2<BaseResponse<GoodListBean>> getGoodList(String marketPlaceId);

    ps2<BaiduBaseResponse<Pdf2WordBean>> pdfToWord(String file);

    ps2<BaseResponse<List<PhotoColorBean>>> getPhotoColors();

    ps2<BaseResponse<List<RepairOrderBean>>> getRepairOrders();

    /**
     * A raw BaseResponse leaves the payload untyped, so methods declared this way give callers
     * only the envelope.
     */
    ps2<BaseResponse> requestStatus();

    ps2<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfigs();


    /**
     * Takes the same parameters, in the same order, as makeOrderWithDetails. Every argument is a
     * String, so the caller must format counts and ids, and two swapped arguments still compile.
     */
    ps2<BaseResponse<MakeOrderBean>> makeOrder(String taskId,
                                               String count,
                                               String sizeId,
                                               String mergeImageNetType,
                                               String invoice,
                                               String contactPhone,
                                               String contactName,
                                               String province,
                                               String city);


    ps2<BaseResponse<List<PhotoSizeBean>>> getPhotoSizes(String taskId,
                                                         String width,
                                                         String color);

    /**
     * Both paging values are Strings, so the caller converts the page number and page size itself.
     */
    ps2<BaseResponse<List<HelpListPageBean>>> getHelpListPage(String pageNum,
                                                              String pageSize);

    ps2<BaseResponse> updateStatus(String status);

    /**
     * color is an int here, while getPhotoSizes takes color as a String. getPhotoResultWithParams
     * also takes width and height as Strings.
     */
    ps2<BaseResponse<PhotoResultBean>> getPhotoResult(String taskId,
                                                      int color);

    ps2<BaseResponse<LayoutDataBean>> getLayoutData();

    ps2<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderList();


    ps2<BaseResponse<List<SizeClassificationBean>>> getSizeClassifications();

    ps2<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesById(String sizeClassificationId);

    ps2<BaseResponse<NwdnGetTaskNewBean>> getNwdnTask(String taskId,
                                                      String nwdnShowNetType);


    ps2<BaseResponse> removeById(String orderId);

    ps2<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByType(String sizeClassificationType);

    ps2<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetail(String orderId);

    ps2<BaseResponse<PhotoResultBean>> getPhotoResultWithParams(String taskId,
                                                                String width,
                                                                String height);

    ps2<BaiduBaseResponse<LocationInfoScanBean>> scanLocationInfo(String imgPath);

    ps2<BaiduBaseResponse<TaxiReceiptBean>> scanTaxiReceipt(String imgPath);

    /**
     * Ten consecutive Strings, so the compiler cannot catch a misordered call. loginByPhone takes
     * the same first eight arguments in the same order but has no os or ver.
     */
    ps2<BaseResponse<LoginBean>> login(String data,
                                       String driver,
                                       String channel,
                                       String km,
                                       String uuid,
                                       String rkey,
                                       String mac,
                                       String cid,
                                       String os,
                                       String ver);

    ps2<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByCode(String colorCode);

    ps2<BaseResponse> verifyCode(String code);


    ps2<BaseResponse<GetAccountBean>> getAccount(String fromModule);

    ps2<BaseResponse> updateProfile(String userId,
                                    String userName,
                                    String userPhone,
                                    String userEmail);

    ps2<BaseResponse<GetStsAccountBean>> getStsAccount();

    /**
     * These two return IdPhotoBaseResponse, while getIdPhotoV2 returns BaseResponse, so response
     * handling differs between the V2 and V5 calls.
     */
    ps2<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5(int type,
                                                         String imgPath);

    ps2<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5WithSize(int type,
                                                                 String imgPath,
                                                                 int gomerateNetType);

    ps2<BaseResponse> saveSettings(String key,
                                   String value);


    /**
     * Four entry points share the BaiDuPicBean result and differ only in how the image is
     * supplied: imgPath, url, path or image.
     */
    ps2<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPic(String imgPath);

    ps2<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByUrl(String url);


    ps2<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByPath(String path);

    ps2<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByImage(String image);

    ps2<BaiduBaseResponse<CreateBean>> createBaiduTask(String imgPath,
                                                       int pageSize,
                                                       String languageType,
                                                       int isSearchablePdf);

    ps2<BaseResponse> cancelById(String id);

    ps2<BaseResponse> reportUsage(String id,
                                  String phone,
                                  String serial);

    ps2<BaseResponse<GetCommentRandomBean>> getRandomComment();

    ps2<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2(String imgPath,
                                                  String type);

    ps2<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2ByKey(String imgPath,
                                                       String key);




    /**
     * Callback order detail has three variants: by orderId, by id, or by orderId plus rotate and
     * clockwise, all passed as Strings.
     */
    ps2<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(String orderId);


    ps2<BaseResponse<LoginBean>> loginByPhone(String data,
                                              String driver,
                                              String channel,
                                              String km,
                                              String uuid,
                                              String rkey,
                                              String mac,
                                              String cid);

    ps2<BaseResponse<LoginAuditModelBean>> getLoginAudit(String data,
                                                         String version);

    ps2<BaseResponse<List<PhotoSizeBean>>> getAllPhotoSizes();

    /**
     * One of three ways to get a GetStsAccountBean: with no argument, with a fileKey, or with a
     * token.
     */
    ps2<BaseResponse<GetStsAccountBean>> getStsAccountByKey(String fileKey);

    ps2<BaseResponse<MakeOrderBean>> makeOrderByIds(String orderId,
                                                    String deviceInformation);

    ps2<BaseResponse> deleteRecord(String id);

    ps2<BaseResponse<List<PrintOrdeListBean>>> getPrintOrderList();

    ps2<BaseResponse<PrintOrderDetailBean>> getPrintOrderDetail(String orderId);

    ps2<BaseResponse<List<FnResourseBean>>> getFnResources();

    /**
     * The BaiduBaseResponse envelope is used here and in pdfToWord and getVRes as well, not only
     * by the scan calls.
     */
    ps2<BaiduBaseResponse<SuperclearBean>> superClearImage(String imgPath,
                                                           String superNetType);


    ps2<BaseResponse<MakeOrderBean>> makeOrderWithDetails(String taskId,
                                                          String count,
                                                          String sizeId,
                                                          String mergeImageNetType,
                                                          String invoice,
                                                          String contactPhone,
                                                          String contactName,
                                                          String province,
                                                          String city);

    ps2<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailById(String id);

    ps2<BaseResponse> cancelOrder(String orderId);


    ps2<BaseResponse<List<GetAdBean>>> getAds(String position);

    ps2<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderHistory();

    ps2<BaseResponse<List<UserRefundNumBean>>> getUserRefundNums();

    ps2<BaseResponse> submitRefund(String orderId,
                                   String refundReison);

    ps2<BaseResponse<BaiDuAndNwdnBean>> getBaiduAndNwdn(String action,
                                                        String version);


    ps2<BaiduBaseResponse<VatInvoiceBean>> scanVatInvoice(String imgPath);

    ps2<BaiduBaseResponse<BankCardBean>> scanBankCard(String imgPath);

    ps2<BaiduBaseResponse<IdCardBean>> scanIdCard(String imgPath);

    /**
     * Like makeOrder, but without mergeImageNetType and invoice. The remaining arguments keep
     * their relative order.
     */
    ps2<BaseResponse<MakeOrderBean>> makeOrderWithAddress(String taskId,
                                                          String count,
                                                          String sizeId,
                                                          String contactPhone,
                                                          String contactName,
                                                          String province,
                                                          String city);

    ps2<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailByParams(String orderId,
                                                                                 String rotate,
                                                                                 String clockwise);


    ps2<BaseResponse<List<ReloadingTypeDataBean>>> getReloadingTypes();

    ps2<BaseResponse<CheckStandardBean>> checkStandard(String imgPath);

    ps2<BaiduBaseResponse<BusinessLicenseBean>> scanBusinessLicense(String imgPath);


    /**
     * Key and secret are plain arguments. The reply uses the BaiduBaseResponse envelope, not
     * BaseResponse.
     */
    ps2<BaiduBaseResponse<BaiduOCRTokenBean>> getOcrToken(String apiKey,
                                                          String secretKey);

    ps2<BaseResponse> logout();

    /**
     * The access token is an argument, so one must be obtained before this call. This interface
     * holds no token state between calls.
     */
    ps2<BaiduBaseResponse<RecGeneralBean>> recognizeGeneral(String imgPath,
                                                            String accessToken);


    ps2<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetailById(String id);

    /**
     * version is an int here but a String in getBaiduAndNwdn and getLoginAudit.
     */
    ps2<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(String action,
                                                         int version);

    ps2<BaseResponse<PhotoResultBean>> getPhotoResultBySize(String taskId,
                                                            int js,
                                                            int gd,
                                                            int cp);

    ps2<BaiduBaseResponse<TransBean>> translateText(String text,
                                                    String from,
                                                    String to);

    ps2<BaseResponse<RepairOrderDetailBean>> getRepairOrderDetail(String orderId);

    ps2<BaseResponse<SoftUpdateBean>> getSoftUpdate();

    ps2<BaiduBaseResponse<VResBean>> getVRes(String taskId);

    /**
     * The shortest order variant: task, count and size plus deviceInformation, with no contact or
     * address fields.
     */
    ps2<BaseResponse<MakeOrderBean>> makeOrderBrief(String taskId,
                                                    String count,
                                                    String sizeId,
                                                    String deviceInformation);

    ps2<BaseResponse<MakeOrderBean>> makeGoodsOrder(String goodsId,
                                                    String payType);

    ps2<BaseResponse> sendNotice(String text);

    ps2<BaseResponse<GetMarketingResultBean>> getMarketingResult();

    ps2<BaseResponse<GetAdTypeRateBean>> getAdTypeRate();


    ps2<BaseResponse<List<GetUserAccountNum>>> getUserAccountNums();

    ps2<BaseResponse<AddUserAppNumBean>> addUserAppNum(String action);

    ps2<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount();

    ps2<BaiduBaseResponse<GeneralScanBean>> scanGeneral(String imgPath,
                                                        String url);

    ps2<BaseResponse> ping();

    ps2<BaiduBaseResponse<BusinessCardBean>> scanBusinessCard(String imgPath);

    ps2<BaseResponse<List<CommonListBean>>> getCommonList();

    ps2<BaiduBaseResponse<PassportBean>> scanPassport(String imgPath);

    ps2<BaseResponse> handshake(String osBrand,
                                String modelBrand);

    ps2<BaseResponse<GetStsAccountBean>> getStsAccountByToken(String token);

    ps2<BaiduBaseResponse<DrivingLicenseBean>> scanDrivingLicense(String imgPath);
}

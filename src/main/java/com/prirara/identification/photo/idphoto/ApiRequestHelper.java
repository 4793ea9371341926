/*
 * Implements HttpHelper by forwarding each call to the Apis given to the constructor, with the
 * same arguments in the same order. The Observable comes back untouched. Nothing here subscribes,
 * picks schedulers, retries or maps errors, so callers own threading and error handling. Response
 * wrappers differ by method: BaseResponse, BaiduBaseResponse, or IdPhotoBaseResponse for the V5
 * photo calls, and callers must unwrap the declared one. The static Base64 helper does not use
 * apis.
 */
package com.prirara.identification.photo.idphoto;

import android.util.Base64;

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
import cn.daltaro.zldkj.baselibrary.scaner.core.http.HttpHelper;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.api.Apis;

import com.blankj.utilcode.util.FileIOUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

/**
 * HttpHelper 的网络实现
 * 每个请求交给 Retrofit 生成的 Apis
 */
public class ApiRequestHelper implements HttpHelper {
    /**
     * This field is public and not final, so reassigning it sends all later calls elsewhere. Every
     * method reads it at call time, so a null value fails on the first request, not in the
     * constructor.
     */
    public Apis apis;

    public ApiRequestHelper(Apis apis) {
        this.apis = apis;
    }

    /**
     * 文件转 base64，读取失败返回 null
     */
    public static String encodeFileToBase64(File file) {
        // The whole file is read into one array, so a large image costs its full size in heap plus
        // about a third more for the encoded text.
        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
        // NO_WRAP keeps the output on one line, with no newline every 76 characters. Every 3 input
        // bytes become 4 characters, so a 300 KB photo gives about 400 KB of text.
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public Observable<BaseResponse<LayoutBean>> getLayout() {
        return apis.getLayout();
    }

    @Override
    public Observable<TxServiceBean> getTxToken(RequestBody body) {
        // This is the only method that takes a prebuilt RequestBody, so its content type and
        // encoding are whatever the caller built.
        return apis.getTxToken(body);
    }

    @Override
    public Observable<TxTalkBean> getTxTalkList(String key, int page, String authorization) {
        // authorization is a plain argument on each call. This class keeps no token, so each
        // caller supplies a current one.
        return apis.getTxTalkList(key, page, authorization);
    }

    @Override
    public Observable<BaseResponse<GoodsDetailForeverBean>> goodsDetailMarketing(String marketPlaceId) {
        return apis.goodsDetailMarketing(marketPlaceId);
    }

    @Override
    public Observable<BaseResponse<PhotoResultBean>> inchPhotoProcessClothes(int clothesType, int photoSize, String imagePath) {
        // clothesType and photoSize are both ints passed by position, so swapping them still
        // compiles.
        return apis.inchPhotoProcessClothes(clothesType, photoSize, imagePath);
    }

    @Override
    public Observable<BaseResponse<UserDetailBean>> getUserDetail() {
        return apis.getUserDetail();
    }

    @Override
    public Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(String userSystemId) {
        return apis.getUserFeedbackList(userSystemId);
    }

    @Override
    public Observable<BaseResponse<GoodListBean>> getGoodList(String marketPlaceId) {
        return apis.getGoodList(marketPlaceId);
    }

    @Override
    public Observable<BaiduBaseResponse<Pdf2WordBean>> pdfToWord(String file) {
        // Returns BaiduBaseResponse, not BaseResponse, so BaseResponse handling from other calls
        // does not fit it.
        return apis.pdfToWord(file);
    }

    @Override
    public Observable<BaseResponse<List<PhotoColorBean>>> getPhotoColors() {
        return apis.getPhotoColors();
    }

    @Override
    public Observable<BaseResponse<List<RepairOrderBean>>> getRepairOrders() {
        return apis.getRepairOrders();
    }

    @Override
    public Observable<BaseResponse> requestStatus() {
        // The raw BaseResponse type leaves the payload unchecked by the compiler. Any data inside
        // must be cast by the caller.
        return apis.requestStatus();
    }

    @Override
    public Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfigs() {
        return apis.getAdTimePeriodConfigs();
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrder(String taskId, String count, String sizeId, String mergeImageNetType, String invoice, String contactPhone, String contactName, String province, String city) {
        // Nine Strings go through by position. count is text too, so an int count must be
        // converted (5 becomes "5"), and any two swapped arguments still compile.
        return apis.makeOrder(taskId, count, sizeId, mergeImageNetType, invoice, contactPhone, contactName, province, city);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizes(String taskId, String width, String color) {
        // width and color are Strings here, while getPhotoResult takes color as an int and
        // getPhotoResultBySize takes ints. One variable can't serve every call without conversion.
        return apis.getPhotoSizes(taskId, width, color);
    }

    @Override
    public Observable<BaseResponse<List<HelpListPageBean>>> getHelpListPage(String pageNum, String pageSize) {
        // Page number and size are sent as given; no offset or bounds check happens here.
        return apis.getHelpListPage(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse> updateStatus(String status) {
        return apis.updateStatus(status);
    }

    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResult(String taskId, int color) {
        // color is an int here, unlike the String color of getPhotoSizes.
        return apis.getPhotoResult(taskId, color);
    }

    @Override
    public Observable<BaseResponse<LayoutDataBean>> getLayoutData() {
        return apis.getLayoutData();
    }

    @Override
    public Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderList() {
        // This shares its return type with getIdcOrderHistory, so mixing the two up compiles
        // silently.
        return apis.getIdcOrderList();
    }

    @Override
    public Observable<BaseResponse<List<SizeClassificationBean>>> getSizeClassifications() {
        return apis.getSizeClassifications();
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesById(String sizeClassificationId) {
        // The lookups by id, by type and by code share one shape: one String in, the same list
        // type out. Calling the wrong one compiles and sends the string to a different endpoint.
        return apis.getPhotoSizesById(sizeClassificationId);
    }

    @Override
    public Observable<BaseResponse<NwdnGetTaskNewBean>> getNwdnTask(String taskId, String nwdnShowNetType) {
        // taskId comes first and nwdnShowNetType second; both are Strings, so their order is not
        // checked.
        return apis.getNwdnTask(taskId, nwdnShowNetType);
    }

    @Override
    public Observable<BaseResponse> removeById(String orderId) {
        // removeById, deleteRecord, cancelById and cancelOrder each take one id String and return
        // a raw BaseResponse. Only the method name decides which call is made.
        return apis.removeById(orderId);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByType(String sizeClassificationType) {
        return apis.getPhotoSizesByType(sizeClassificationType);
    }

    @Override
    public Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetail(String orderId) {
        // Takes orderId, while getIdcOrderDetailById takes id. Both return IdcOrdeDetailBean, so
        // either compiles wherever the other does.
        return apis.getIdcOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResultWithParams(String taskId, String width, String height) {
        // width comes before height, both Strings; swapping them compiles and sends the sizes
        // reversed.
        return apis.getPhotoResultWithParams(taskId, width, height);
    }

    @Override
    public Observable<BaiduBaseResponse<LocationInfoScanBean>> scanLocationInfo(String imgPath) {
        return apis.scanLocationInfo(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<TaxiReceiptBean>> scanTaxiReceipt(String imgPath) {
        return apis.scanTaxiReceipt(imgPath);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(String data, String driver, String channel, String km, String uuid, String rkey, String mac, String cid, String os, String ver) {
        // Ten Strings go through in a fixed order, with ver last. This method adds no device data,
        // so every field comes from the caller.
        return apis.login(data, driver, channel, km, uuid, rkey, mac, cid, os, ver);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByCode(String colorCode) {
        return apis.getPhotoSizesByCode(colorCode);
    }

    @Override
    public Observable<BaseResponse> verifyCode(String code) {
        return apis.verifyCode(code);
    }

    @Override
    public Observable<BaseResponse<GetAccountBean>> getAccount(String fromModule) {
        return apis.getAccount(fromModule);
    }

    @Override
    public Observable<BaseResponse> updateProfile(String userId, String userName, String userPhone, String userEmail) {
        // Four Strings with userId first. A null argument is forwarded as null; this class does
        // not decide what that means for the profile.
        return apis.updateProfile(userId, userName, userPhone, userEmail);
    }

    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccount() {
        // The three STS calls return the same bean. This one takes no argument, the others a file
        // key or a token.
        return apis.getStsAccount();
    }

    @Override
    public Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5(int type, String imgPath) {
        // This and getIdPhotoV5WithSize return IdPhotoBaseResponse, a wrapper unlike the other
        // photo calls.
        return apis.getIdPhotoV5(type, imgPath);
    }

    @Override
    public Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5WithSize(int type, String imgPath, int gomerateNetType) {
        // gomerateNetType is the third int-typed argument after type; type and gomerateNetType are
        // both ints, so their order is unchecked.
        return apis.getIdPhotoV5WithSize(type, imgPath, gomerateNetType);
    }

    @Override
    public Observable<BaseResponse> saveSettings(String key, String value) {
        // key comes before value, and both are Strings.
        return apis.saveSettings(key, value);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPic(String imgPath) {
        // Four BaiDuPic entry points differ only in what their single String means. The type
        // system can't tell a URL from a path or image data, so the method name is the only guard.
        return apis.scanBaiduPic(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByUrl(String url) {
        return apis.scanBaiduPicByUrl(url);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByPath(String path) {
        return apis.scanBaiduPicByPath(path);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByImage(String image) {
        return apis.scanBaiduPicByImage(image);
    }

    @Override
    public Observable<BaiduBaseResponse<CreateBean>> createBaiduTask(String imgPath, int pageSize, String languageType, int isSearchablePdf) {
        // pageSize and isSearchablePdf are both ints around the String languageType, so swapping
        // them compiles.
        return apis.createBaiduTask(imgPath, pageSize, languageType, isSearchablePdf);
    }

    @Override
    public Observable<BaseResponse> cancelById(String id) {
        return apis.cancelById(id);
    }

    @Override
    public Observable<BaseResponse> reportUsage(String id, String phone, String serial) {
        // id, phone and serial are three Strings in that order.
        return apis.reportUsage(id, phone, serial);
    }

    @Override
    public Observable<BaseResponse<GetCommentRandomBean>> getRandomComment() {
        return apis.getRandomComment();
    }

    @Override
    public Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2(String imgPath, String type) {
        // getIdPhotoV2 and getIdPhotoV2ByKey both take imgPath first. Their second String is a
        // type in one and a key in the other.
        return apis.getIdPhotoV2(imgPath, type);
    }

    @Override
    public Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2ByKey(String imgPath, String key) {
        return apis.getIdPhotoV2ByKey(imgPath, key);
    }

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(String orderId) {
        return apis.getCallbackOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> loginByPhone(String data, String driver, String channel, String km, String uuid, String rkey, String mac, String cid) {
        // Like login but with eight Strings, without the os and ver fields at the end.
        return apis.loginByPhone(data, driver, channel, km, uuid, rkey, mac, cid);
    }

    @Override
    public Observable<BaseResponse<LoginAuditModelBean>> getLoginAudit(String data, String version) {
        return apis.getLoginAudit(data, version);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getAllPhotoSizes() {
        return apis.getAllPhotoSizes();
    }

    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccountByKey(String fileKey) {
        return apis.getStsAccountByKey(fileKey);
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderByIds(String orderId, String deviceInformation) {
        // deviceInformation is the second String, after orderId.
        return apis.makeOrderByIds(orderId, deviceInformation);
    }

    @Override
    public Observable<BaseResponse> deleteRecord(String id) {
        return apis.deleteRecord(id);
    }

    @Override
    public Observable<BaseResponse<List<PrintOrdeListBean>>> getPrintOrderList() {
        return apis.getPrintOrderList();
    }

    @Override
    public Observable<BaseResponse<PrintOrderDetailBean>> getPrintOrderDetail(String orderId) {
        return apis.getPrintOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse<List<FnResourseBean>>> getFnResources() {
        return apis.getFnResources();
    }

    @Override
    public Observable<BaiduBaseResponse<SuperclearBean>> superClearImage(String imgPath, String superNetType) {
        // superNetType is a String here, while gomerateNetType in the V5 call is an int.
        return apis.superClearImage(imgPath, superNetType);
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderWithDetails(String taskId, String count, String sizeId, String mergeImageNetType, String invoice, String contactPhone, String contactName, String province, String city) {
        // Same nine parameters, in the same order, as makeOrder but a different Apis call.
        // Choosing between them decides the endpoint.
        return apis.makeOrderWithDetails(taskId, count, sizeId, mergeImageNetType, invoice, contactPhone, contactName, province, city);
    }

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailById(String id) {
        return apis.getCallbackOrderDetailById(id);
    }

    @Override
    public Observable<BaseResponse> cancelOrder(String orderId) {
        return apis.cancelOrder(orderId);
    }

    @Override
    public Observable<BaseResponse<List<GetAdBean>>> getAds(String position) {
        // position is forwarded as text; nothing here checks that it names a known slot.
        return apis.getAds(position);
    }

    @Override
    public Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderHistory() {
        return apis.getIdcOrderHistory();
    }

    @Override
    public Observable<BaseResponse<List<UserRefundNumBean>>> getUserRefundNums() {
        return apis.getUserRefundNums();
    }

    @Override
    public Observable<BaseResponse> submitRefund(String orderId, String refundReison) {
        // The refund reason is passed as given, with no length or empty check.
        return apis.submitRefund(orderId, refundReison);
    }

    @Override
    public Observable<BaseResponse<BaiDuAndNwdnBean>> getBaiduAndNwdn(String action, String version) {
        // version is a String here, while addUserAppNum1 takes an int version.
        return apis.getBaiduAndNwdn(action, version);
    }

    @Override
    public Observable<BaiduBaseResponse<VatInvoiceBean>> scanVatInvoice(String imgPath) {
        return apis.scanVatInvoice(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<BankCardBean>> scanBankCard(String imgPath) {
        return apis.scanBankCard(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<IdCardBean>> scanIdCard(String imgPath) {
        return apis.scanIdCard(imgPath);
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderWithAddress(String taskId, String count, String sizeId, String contactPhone, String contactName, String province, String city) {
        // Seven Strings, without makeOrder's mergeImageNetType and invoice.
        return apis.makeOrderWithAddress(taskId, count, sizeId, contactPhone, contactName, province, city);
    }

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailByParams(String orderId, String rotate, String clockwise) {
        // orderId, rotate and clockwise are all Strings, so flags must already be text.
        return apis.getCallbackOrderDetailByParams(orderId, rotate, clockwise);
    }

    @Override
    public Observable<BaseResponse<List<ReloadingTypeDataBean>>> getReloadingTypes() {
        return apis.getReloadingTypes();
    }

    @Override
    public Observable<BaseResponse<CheckStandardBean>> checkStandard(String imgPath) {
        return apis.checkStandard(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<BusinessLicenseBean>> scanBusinessLicense(String imgPath) {
        return apis.scanBusinessLicense(imgPath);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiduOCRTokenBean>> getOcrToken(String apiKey, String secretKey) {
        // The returned token is not stored or cached here. recognizeGeneral needs the caller to
        // pass it back as accessToken.
        return apis.getOcrToken(apiKey, secretKey);
    }

    @Override
    public Observable<BaseResponse> logout() {
        // Only the request is made. This class holds no session to clear, so local logout state is
        // the caller's job.
        return apis.logout();
    }

    @Override
    public Observable<BaiduBaseResponse<RecGeneralBean>> recognizeGeneral(String imgPath, String accessToken) {
        // imgPath comes first and accessToken second. The token from getOcrToken must be supplied
        // on every call.
        return apis.recognizeGeneral(imgPath, accessToken);
    }

    @Override
    public Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetailById(String id) {
        return apis.getIdcOrderDetailById(id);
    }

    @Override
    public Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(String action, int version) {
        // addUserAppNum1 adds an int version to addUserAppNum's action and returns a different
        // bean.
        return apis.addUserAppNum1(action, version);
    }

    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResultBySize(String taskId, int js, int gd, int cp) {
        // js, gd and cp are three ints in that order, so the compiler cannot catch a swap among
        // them.
        return apis.getPhotoResultBySize(taskId, js, gd, cp);
    }

    @Override
    public Observable<BaiduBaseResponse<TransBean>> translateText(String text, String from, String to) {
        // from and to are adjacent Strings, so reversing them compiles and translates the wrong
        // way.
        return apis.translateText(text, from, to);
    }

    @Override
    public Observable<BaseResponse<RepairOrderDetailBean>> getRepairOrderDetail(String orderId) {
        return apis.getRepairOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate() {
        return apis.getSoftUpdate();
    }

    @Override
    public Observable<BaiduBaseResponse<VResBean>> getVRes(String taskId) {
        return apis.getVRes(taskId);
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderBrief(String taskId, String count, String sizeId, String deviceInformation) {
        // The shortest order form: four Strings with deviceInformation last.
        return apis.makeOrderBrief(taskId, count, sizeId, deviceInformation);
    }

    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeGoodsOrder(String goodsId, String payType) {
        // goodsId comes before payType; the pay type goes through as text.
        return apis.makeGoodsOrder(goodsId, payType);
    }

    @Override
    public Observable<BaseResponse> sendNotice(String text) {
        // text is forwarded with no trimming or length check.
        return apis.sendNotice(text);
    }

    @Override
    public Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult() {
        return apis.getMarketingResult();
    }

    @Override
    public Observable<BaseResponse<GetAdTypeRateBean>> getAdTypeRate() {
        return apis.getAdTypeRate();
    }

    @Override
    public Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNums() {
        return apis.getUserAccountNums();
    }

    @Override
    public Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(String action) {
        return apis.addUserAppNum(action);
    }

    @Override
    public Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount() {
        return apis.getUnreadFeedbackCount();
    }

    @Override
    public Observable<BaiduBaseResponse<GeneralScanBean>> scanGeneral(String imgPath, String url) {
        // Takes both imgPath and url as Strings; their order is the only thing telling them apart.
        return apis.scanGeneral(imgPath, url);
    }

    @Override
    public Observable<BaseResponse> ping() {
        // Returns a raw BaseResponse, so only success or failure of the Observable is typed.
        return apis.ping();
    }

    @Override
    public Observable<BaiduBaseResponse<BusinessCardBean>> scanBusinessCard(String imgPath) {
        return apis.scanBusinessCard(imgPath);
    }

    @Override
    public Observable<BaseResponse<List<CommonListBean>>> getCommonList() {
        return apis.getCommonList();
    }

    @Override
    public Observable<BaiduBaseResponse<PassportBean>> scanPassport(String imgPath) {
        return apis.scanPassport(imgPath);
    }

    @Override
    public Observable<BaseResponse> handshake(String osBrand, String modelBrand) {
        // osBrand comes before modelBrand, both Strings.
        return apis.handshake(osBrand, modelBrand);
    }

    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccountByToken(String token) {
        return apis.getStsAccountByToken(token);
    }

    @Override
    public Observable<BaiduBaseResponse<DrivingLicenseBean>> scanDrivingLicense(String imgPath) {
        // Like the other scan methods, it takes one imgPath and returns a BaiduBaseResponse typed
        // for its document.
        return apis.scanDrivingLicense(imgPath);
    }
}

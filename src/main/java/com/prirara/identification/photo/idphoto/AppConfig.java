/*
 * An HttpHelper that hands every interface call to another HttpHelper held in delegate and returns
 * that helper's Observable unchanged. getInstance builds one shared instance the first time it is
 * asked, with a delegate from createDelegate, which wraps the result of
 * NetworkManager.getInstance().createApis() in an ApiRequestHelper. Callers get the instance and
 * then call interface methods. No method here adds work of its own, so request building, error
 * handling and threading all come from the delegate and the subscriber. Because delegate is public
 * and reassignable, replacing it sends every later call on this object to the new helper.
 */
package com.prirara.identification.photo.idphoto;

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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * HttpHelper 单例
 * 将所有请求委托给内部的 HttpHelper 实现
 */
public class AppConfig implements HttpHelper {
    /**
     * Holds the shared object returned by getInstance. It stays null until the first getInstance
     * call. It is public and writable, so anything assigned here directly is what later
     * getInstance calls return.
     */
    public static AppConfig instance;
    /**
     * Receives every forwarded call. It must be non-null before any interface method runs, or that
     * method throws NullPointerException. Reassigning it affects calls made after the write, not
     * Observables already returned.
     */
    public HttpHelper delegate;
    
    /**
     * Stores the given helper as is, with no null check. Passing null only fails at the first
     * forwarded call. Code other than getInstance can use this to build a separate AppConfig
     * around a different HttpHelper without touching the shared instance.
     */
    public AppConfig(HttpHelper delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Lazily creates the shared instance on first use and returns the same object on later calls,
     * unless instance has been reassigned elsewhere.
     */
    public static AppConfig getInstance() {
        // Every call takes the class lock, even after the instance exists. Two threads calling at
        // the same moment therefore cannot both see null and each build a delegate through
        // getInstance.
        synchronized (AppConfig.class) {
            // Only the first call, or a call after instance was set back to null, reaches
            // createDelegate. The NetworkManager setup therefore runs while the AppConfig class
            // lock is held.
            if (instance == null) {
                instance = new AppConfig(createDelegate());
            }
            return instance;
        }
    }
    
    /**
     * Builds a new ApiRequestHelper on every call. getInstance calls it once, but a direct call
     * yields a separate helper that is not linked to the shared instance unless assigned to its
     * delegate field.
     */
    public static HttpHelper createDelegate() {
        return new ApiRequestHelper(NetworkManager.getInstance().createApis());
    }

    /**
     * Like every method below, this returns the delegate's Observable without subscribing,
     * caching, retrying or mapping errors. The caller chooses when to subscribe and on which
     * scheduler.
     */
    @Override
    public Observable<BaseResponse<LayoutBean>> getLayout() {
        return delegate.getLayout();
    }

    /**
     * Passes the three arguments in the same positions. page is not range-checked here, so zero or
     * a negative value reaches the delegate unchanged.
     */
    @Override
    public Observable<TxTalkBean> getTxTalkList(String sessionId, int page, String userId) {
        return delegate.getTxTalkList(sessionId, page, userId);
    }

    /**
     * The caller builds the RequestBody; this layer neither reads nor wraps it. The declared
     * result is a bare TxServiceBean, unlike most methods here, which declare a response wrapper.
     */
    @Override
    public Observable<TxServiceBean> getTxToken(RequestBody requestBody) {
        return delegate.getTxToken(requestBody);
    }

    @Override
    public Observable<BaseResponse<GoodsDetailForeverBean>> goodsDetailMarketing(String goodsId) {
        return delegate.goodsDetailMarketing(goodsId);
    }

    /**
     * spec and gridStyle are both int, so swapping them still compiles. Keep the interface order
     * when calling.
     */
    @Override
    public Observable<BaseResponse<PhotoResultBean>> inchPhotoProcessClothes(int spec, int gridStyle, String siteId) {
        return delegate.inchPhotoProcessClothes(spec, gridStyle, siteId);
    }

    @Override
    public Observable<BaseResponse<UserDetailBean>> getUserDetail() {
        return delegate.getUserDetail();
    }

    @Override
    public Observable<BaseResponse<List<UserFeedbackListBean>>> getUserFeedbackList(String openid) {
        return delegate.getUserFeedbackList(openid);
    }

    @Override
    public Observable<BaseResponse<GoodListBean>> getGoodList(String siteType) {
        return delegate.getGoodList(siteType);
    }

    /**
     * The result is typed with BaiduBaseResponse rather than BaseResponse. Check the wrapper type
     * when writing a subscriber for it or for the other scan and recognise calls.
     */
    @Override
    public Observable<BaiduBaseResponse<Pdf2WordBean>> pdfToWord(String enc) {
        return delegate.pdfToWord(enc);
    }

    @Override
    public Observable<BaseResponse<List<PhotoColorBean>>> getPhotoColors() {
        return delegate.getPhotoColors();
    }

    @Override
    public Observable<BaseResponse<List<RepairOrderBean>>> getRepairOrders() {
        return delegate.getRepairOrders();
    }

    /**
     * Declared with the raw BaseResponse type, so the compiler checks no payload type. The same
     * holds for updateStatus, removeById, cancelById, deleteRecord, logout, ping, handshake and
     * the other raw-typed methods.
     */
    @Override
    public Observable<BaseResponse> requestStatus() {
        return delegate.requestStatus();
    }

    @Override
    public Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getAdTimePeriodConfigs() {
        return delegate.getAdTimePeriodConfigs();
    }

    /**
     * All nine arguments are Strings forwarded by position. Swapping any two, such as name and
     * phone, compiles silently, so callers must follow the parameter order exactly.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrder(String addr, String name, String phone, String photoId, String photoSize, String remarks, String spec, String tmplId, String uprightType) {
        return delegate.makeOrder(addr, name, phone, photoId, photoSize, remarks, spec, tmplId, uprightType);
    }

    /**
     * Three String filters are forwarded by position. A null or empty value is passed on as given,
     * not dropped here.
     */
    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizes(String parentId, String photoColorId, String photoUse) {
        return delegate.getPhotoSizes(parentId, photoColorId, photoUse);
    }

    @Override
    public Observable<BaseResponse<List<HelpListPageBean>>> getHelpListPage(String siteId, String typeId) {
        return delegate.getHelpListPage(siteId, typeId);
    }

    @Override
    public Observable<BaseResponse> updateStatus(String id) {
        return delegate.updateStatus(id);
    }

    /**
     * key is a String and id an int. They are handed over unchanged, so a zero or negative id is
     * not rejected at this layer.
     */
    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResult(String key, int id) {
        return delegate.getPhotoResult(key, id);
    }

    @Override
    public Observable<BaseResponse<LayoutDataBean>> getLayoutData() {
        return delegate.getLayoutData();
    }

    @Override
    public Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderList() {
        return delegate.getIdcOrderList();
    }

    @Override
    public Observable<BaseResponse<List<SizeClassificationBean>>> getSizeClassifications() {
        return delegate.getSizeClassifications();
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesById(String parentId) {
        return delegate.getPhotoSizesById(parentId);
    }

    @Override
    public Observable<BaseResponse<NwdnGetTaskNewBean>> getNwdnTask(String taskId, String parentId) {
        return delegate.getNwdnTask(taskId, parentId);
    }

    /**
     * Takes the same single deviceId argument as cancelById. The two are separate delegate
     * methods, so choosing the wrong one still compiles.
     */
    @Override
    public Observable<BaseResponse> removeById(String deviceId) {
        return delegate.removeById(deviceId);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByType(String photoColorId) {
        return delegate.getPhotoSizesByType(photoColorId);
    }

    @Override
    public Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetail(String orderNum) {
        return delegate.getIdcOrderDetail(orderNum);
    }

    /**
     * dpi is a String here, while getIdPhotoV5WithSize takes dpi as an int. Callers switching
     * between the two must convert the value themselves.
     */
    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResultWithParams(String key, String addr, String dpi) {
        return delegate.getPhotoResultWithParams(key, addr, dpi);
    }

    @Override
    public Observable<BaiduBaseResponse<LocationInfoScanBean>> scanLocationInfo(String enc) {
        return delegate.scanLocationInfo(enc);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPic(String enc) {
        return delegate.scanBaiduPic(enc);
    }

    /**
     * Ten String arguments are forwarded by position. Because all share one type, the compiler
     * cannot catch a swapped pair such as deviceId and snNum.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> login(String deviceId, String deviceName, String deviceOs, String deviceType, String mac, String snNum, String siteType, String version, String openid, String platform) {
        return delegate.login(deviceId, deviceName, deviceOs, deviceType, mac, snNum, siteType, version, openid, platform);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getPhotoSizesByCode(String code) {
        return delegate.getPhotoSizesByCode(code);
    }

    @Override
    public Observable<BaseResponse> verifyCode(String phone) {
        return delegate.verifyCode(phone);
    }

    @Override
    public Observable<BaseResponse<GetAccountBean>> getAccount(String openid) {
        return delegate.getAccount(openid);
    }

    /**
     * Four Strings are forwarded by position. headUrl and nickName come before openid and userid,
     * and nothing here checks which are filled.
     */
    @Override
    public Observable<BaseResponse> updateProfile(String headUrl, String nickName, String openid, String userid) {
        return delegate.updateProfile(headUrl, nickName, openid, userid);
    }

    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccount() {
        return delegate.getStsAccount();
    }

    /**
     * id is an int and img a String. The sibling getIdPhotoV5WithSize reverses that pattern, so
     * the two calls are not interchangeable.
     */
    @Override
    public Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5(int id, String img) {
        return delegate.getIdPhotoV5(id, img);
    }

    @Override
    public Observable<BaseResponse> saveSettings(String key, String value) {
        return delegate.saveSettings(key, value);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByUrl(String url) {
        return delegate.scanBaiduPicByUrl(url);
    }

    /**
     * needRecaption and type are ints passed through unchanged. triggers sits between them as a
     * String, so the two ints cannot be swapped by accident without a compile error.
     */
    @Override
    public Observable<BaiduBaseResponse<CreateBean>> createBaiduTask(String googId, int needRecaption, String triggers, int type) {
        return delegate.createBaiduTask(googId, needRecaption, triggers, type);
    }

    @Override
    public Observable<BaseResponse> cancelById(String deviceId) {
        return delegate.cancelById(deviceId);
    }

    @Override
    public Observable<BaseResponse> reportUsage(String key, String sizeId, String tmplateId) {
        return delegate.reportUsage(key, sizeId, tmplateId);
    }

    @Override
    public Observable<BaseResponse<GetCommentRandomBean>> getRandomComment() {
        return delegate.getRandomComment();
    }

    @Override
    public Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2(String dpi, String img) {
        return delegate.getIdPhotoV2(dpi, img);
    }

    /**
     * Eight Strings are forwarded by position. Unlike login, code and codeKey come first and there
     * is no openid or platform argument.
     */
    @Override
    public Observable<BaseResponse<LoginBean>> loginByPhone(String code, String codeKey, String deviceId, String deviceName, String deviceOs, String deviceType, String siteType, String version) {
        return delegate.loginByPhone(code, codeKey, deviceId, deviceName, deviceOs, deviceType, siteType, version);
    }

    @Override
    public Observable<BaseResponse<List<PhotoSizeBean>>> getAllPhotoSizes() {
        return delegate.getAllPhotoSizes();
    }

    /**
     * One of three STS account calls: no argument, by key, and by token. They are distinct
     * delegate methods that share one result type.
     */
    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccountByKey(String key) {
        return delegate.getStsAccountByKey(key);
    }

    /**
     * Takes sizeId then tmplateId, the same shape as makeGoodsOrder. Both return MakeOrderBean, so
     * picking the wrong method compiles.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderByIds(String sizeId, String tmplateId) {
        return delegate.makeOrderByIds(sizeId, tmplateId);
    }

    @Override
    public Observable<BaseResponse> deleteRecord(String deleteKey) {
        return delegate.deleteRecord(deleteKey);
    }

    @Override
    public Observable<BaseResponse<List<PrintOrdeListBean>>> getPrintOrderList() {
        return delegate.getPrintOrderList();
    }

    @Override
    public Observable<BaseResponse<PrintOrderDetailBean>> getPrintOrderDetail(String order_id) {
        return delegate.getPrintOrderDetail(order_id);
    }

    @Override
    public Observable<BaseResponse<List<FnResourseBean>>> getFnResources() {
        return delegate.getFnResources();
    }

    @Override
    public Observable<BaiduBaseResponse<SuperclearBean>> superClearImage(String enc, String lossParam) {
        return delegate.superClearImage(enc, lossParam);
    }

    /**
     * Nine Strings are forwarded by position. The first seven match makeOrderWithAddress name for
     * name and in the same order, followed by tmplateUrl and wxThirdId.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderWithDetails(String addr, String mobile, String name, String vipactId, String remarks, String appointId, String sizeId, String tmplateUrl, String wxThirdId) {
        return delegate.makeOrderWithDetails(addr, mobile, name, vipactId, remarks, appointId, sizeId, tmplateUrl, wxThirdId);
    }

    @Override
    public Observable<BaseResponse<IdPhotoV2Bean>> getIdPhotoV2ByKey(String addr, String wxThirdId) {
        return delegate.getIdPhotoV2ByKey(addr, wxThirdId);
    }

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetail(String order_id) {
        return delegate.getCallbackOrderDetail(order_id);
    }

    @Override
    public Observable<BaseResponse<LoginAuditModelBean>> getLoginAudit(String code, String codeKey) {
        return delegate.getLoginAudit(code, codeKey);
    }

    /**
     * Here img is an int and dpi an int, with size as a String between them. Compare getIdPhotoV5,
     * where img is a String.
     */
    @Override
    public Observable<IdPhotoBaseResponse<IdPhotoV5Bean>> getIdPhotoV5WithSize(int dpi, String size, int img) {
        return delegate.getIdPhotoV5WithSize(dpi, size, img);
    }

    @Override
    public Observable<BaiduBaseResponse<BusinessLicenseBean>> scanBusinessLicense(String enc) {
        return delegate.scanBusinessLicense(enc);
    }

    /**
     * addUserAppNum1 adds an int sourceType to the deviceNum that addUserAppNum takes alone. The
     * two also return different bean types.
     */
    @Override
    public Observable<BaseResponse<AddUserAppNum1Bean>> addUserAppNum1(String deviceNum, int sourceType) {
        return delegate.addUserAppNum1(deviceNum, sourceType);
    }

    @Override
    public Observable<BaseResponse<RepairOrderDetailBean>> getRepairOrderDetail(String orderNum) {
        return delegate.getRepairOrderDetail(orderNum);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByPath(String thirdId) {
        return delegate.scanBaiduPicByPath(thirdId);
    }

    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailById(String id) {
        return delegate.getCallbackOrderDetailById(id);
    }

    /**
     * The single order identifier is forwarded as given. The result is a raw BaseResponse with no
     * typed payload.
     */
    @Override
    public Observable<BaseResponse> cancelOrder(String orde_id) {
        return delegate.cancelOrder(orde_id);
    }

    @Override
    public Observable<BaiduBaseResponse<TaxiReceiptBean>> scanTaxiReceipt(String url) {
        return delegate.scanTaxiReceipt(url);
    }

    @Override
    public Observable<BaseResponse<List<GetAdBean>>> getAds(String type) {
        return delegate.getAds(type);
    }

    @Override
    public Observable<BaseResponse<List<IdcOrdeListBean>>> getIdcOrderHistory() {
        return delegate.getIdcOrderHistory();
    }

    @Override
    public Observable<BaseResponse<List<UserRefundNumBean>>> getUserRefundNums() {
        return delegate.getUserRefundNums();
    }

    /**
     * openid comes before orderNum. Both are Strings, so order matters and is not checked here.
     */
    @Override
    public Observable<BaseResponse> submitRefund(String openid, String orderNum) {
        return delegate.submitRefund(openid, orderNum);
    }

    @Override
    public Observable<BaiduBaseResponse<VatInvoiceBean>> scanVatInvoice(String imagePath) {
        return delegate.scanVatInvoice(imagePath);
    }

    @Override
    public Observable<BaseResponse<BaiDuAndNwdnBean>> getBaiduAndNwdn(String tmplId, String userId) {
        return delegate.getBaiduAndNwdn(tmplId, userId);
    }

    @Override
    public Observable<BaiduBaseResponse<BankCardBean>> scanBankCard(String imagePath) {
        return delegate.scanBankCard(imagePath);
    }

    @Override
    public Observable<BaiduBaseResponse<IdCardBean>> scanIdCard(String imagePath) {
        return delegate.scanIdCard(imagePath);
    }

    /**
     * Seven Strings are forwarded by position, the same leading arguments as makeOrderWithDetails
     * without tmplateUrl and wxThirdId.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderWithAddress(String addr, String mobile, String name, String vipactId, String remarks, String appointId, String sizeId) {
        return delegate.makeOrderWithAddress(addr, mobile, name, vipactId, remarks, appointId, sizeId);
    }

    @Override
    public Observable<BaseResponse<List<ReloadingTypeDataBean>>> getReloadingTypes() {
        return delegate.getReloadingTypes();
    }

    /**
     * clientSecret is the first parameter and clientId the second. A caller passing them in the
     * more familiar id-then-secret order still compiles.
     */
    @Override
    public Observable<BaiduBaseResponse<BaiduOCRTokenBean>> getOcrToken(String clientSecret, String clientId) {
        return delegate.getOcrToken(clientSecret, clientId);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return delegate.logout();
    }

    @Override
    public Observable<BaiduBaseResponse<RecGeneralBean>> recognizeGeneral(String path, String openid) {
        return delegate.recognizeGeneral(path, openid);
    }

    /**
     * height comes before width. For example, an image 295 wide and 413 tall is passed as key, id,
     * 413, 295.
     */
    @Override
    public Observable<BaseResponse<PhotoResultBean>> getPhotoResultBySize(String key, int id, int height, int width) {
        return delegate.getPhotoResultBySize(key, id, height, width);
    }

    /**
     * Three String order fields are forwarded by position, with no check that any is non-empty.
     */
    @Override
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> getCallbackOrderDetailByParams(String orderNo, String orderSn, String orderTransaction) {
        return delegate.getCallbackOrderDetailByParams(orderNo, orderSn, orderTransaction);
    }

    @Override
    public Observable<BaseResponse<CheckStandardBean>> checkStandard(String image) {
        return delegate.checkStandard(image);
    }

    @Override
    public Observable<BaseResponse<IdcOrdeDetailBean>> getIdcOrderDetailById(String order_id) {
        return delegate.getIdcOrderDetailById(order_id);
    }

    @Override
    public Observable<BaiduBaseResponse<BaiDuPicBean>> scanBaiduPicByImage(String enc) {
        return delegate.scanBaiduPicByImage(enc);
    }

    /**
     * Two parameters differ only in letter case, classId and classid. Both are forwarded in their
     * own positions, so a caller must match them by position, not by name.
     */
    @Override
    public Observable<BaiduBaseResponse<TransBean>> translateText(String classId, String classid, String classify) {
        return delegate.translateText(classId, classid, classify);
    }

    @Override
    public Observable<BaseResponse<SoftUpdateBean>> getSoftUpdate() {
        return delegate.getSoftUpdate();
    }

    @Override
    public Observable<BaiduBaseResponse<VResBean>> getVRes(String dpi) {
        return delegate.getVRes(dpi);
    }

    /**
     * mobile and name come before sizeId and tmplateId. All four are Strings and are passed
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeOrderBrief(String mobile, String name, String sizeId, String tmplateId) {
        return delegate.makeOrderBrief(mobile, name, sizeId, tmplateId);
    }

    /**
     * Shares its argument list and result type with makeOrderByIds but calls a different delegate
     * method.
     */
    @Override
    public Observable<BaseResponse<MakeOrderBean>> makeGoodsOrder(String sizeId, String tmplateId) {
        return delegate.makeGoodsOrder(sizeId, tmplateId);
    }

    @Override
    public Observable<BaseResponse> sendNotice(String num) {
        return delegate.sendNotice(num);
    }

    @Override
    public Observable<BaseResponse<GetMarketingResultBean>> getMarketingResult() {
        return delegate.getMarketingResult();
    }

    @Override
    public Observable<BaseResponse<GetAdTypeRateBean>> getAdTypeRate() {
        return delegate.getAdTypeRate();
    }

    @Override
    public Observable<BaseResponse<List<GetUserAccountNum>>> getUserAccountNums() {
        return delegate.getUserAccountNums();
    }

    /**
     * The one-argument form of the app-number call. The deviceNum value is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<AddUserAppNumBean>> addUserAppNum(String deviceNum) {
        return delegate.addUserAppNum(deviceNum);
    }

    @Override
    public Observable<BaseResponse<UnReadFeedbackCountBean>> getUnreadFeedbackCount() {
        return delegate.getUnreadFeedbackCount();
    }

    /**
     * path and qrCodeUrl are both Strings, so their order is not checked by the compiler.
     */
    @Override
    public Observable<BaiduBaseResponse<GeneralScanBean>> scanGeneral(String path, String qrCodeUrl) {
        return delegate.scanGeneral(path, qrCodeUrl);
    }

    /**
     * Takes no arguments and returns a raw BaseResponse from the delegate.
     */
    @Override
    public Observable<BaseResponse> ping() {
        return delegate.ping();
    }

    @Override
    public Observable<BaiduBaseResponse<BusinessCardBean>> scanBusinessCard(String imagePath) {
        return delegate.scanBusinessCard(imagePath);
    }

    @Override
    public Observable<BaseResponse<List<CommonListBean>>> getCommonList() {
        return delegate.getCommonList();
    }

    @Override
    public Observable<BaiduBaseResponse<PassportBean>> scanPassport(String imagePath) {
        return delegate.scanPassport(imagePath);
    }

    /**
     * seed precedes token. Both are Strings and are handed over unchanged.
     */
    @Override
    public Observable<BaseResponse> handshake(String seed, String token) {
        return delegate.handshake(seed, token);
    }

    @Override
    public Observable<BaseResponse<GetStsAccountBean>> getStsAccountByToken(String token) {
        return delegate.getStsAccountByToken(token);
    }

    /**
     * Like the other scan calls, it forwards imagePath as given, with no file or format check at
     * this layer. Any failure surfaces only through the delegate's Observable.
     */
    @Override
    public Observable<BaiduBaseResponse<DrivingLicenseBean>> scanDrivingLicense(String imagePath) {
        return delegate.scanDrivingLicense(imagePath);
    }
}

/*
 * Turns a captured or cropped photo into recognized text and stores it as a local document record.
 * Each ScanCallback handler shows a loading dialog and Base64-encodes the processed image at
 * picBean's op path. It sends that image to one recognition endpoint on apiClient, converts the
 * reply with a matching static save method and passes the new record id to the view. Every save
 * method writes a document row first and then a file row linked to it by the returned parent id,
 * holding the formatted text. After most successful saves, a usage report goes out through
 * addUserAppNum if a user is logged in, and login opens if not; onBitmapReady and
 * onCornersDetected only prepare image files, and onScanFinished refreshes stored account counts.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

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
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetUserAccountNum;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.BaiduServerException;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Every pipeline calls into the view held by the base presenter for dialogs and results, and
 * compressBitmap also takes its context, so a view is expected to be attached whenever a handler
 * or subscription callback runs.
 */
public class RecognizePresenter extends BasePresenter<ScanContract2.ScanView>
        implements ScanContract2.ScanCallback {

    /**
     * Produces the image file to hand back to the view. It scales the bitmap to 2160 by 2160,
     * writes it as JPEG and returns that path, unless the written file exceeds
     * StorageConfig.MAX_SIZE_A_BYTES. In that case ImageCopier copies it into the camera directory
     * under a base file name, the first file is deleted and the copy's path is returned instead.
     * Exceptions reach the caller, which in onBitmapReady is a map step, so they end in that
     * observer's onError.
     */
    private String compressBitmap(Bitmap bitmap) throws Exception {
        // The parameter is reassigned here, so the recycle call at the end applies to the bitmap
        // that scale returned.
        bitmap = ImageUtils.scale(bitmap, 2160, 2160);
        String imageFilePath = FileDirs.image2TextImageFilePath();
        ImageUtils.save(bitmap, imageFilePath, Bitmap.CompressFormat.JPEG);
        long fileSecureSize = FileUtils.getFileSize(imageFilePath);
        // The size is checked after saving because the limit applies to the encoded JPEG on disk,
        // not to the bitmap in memory. A file larger than the limit makes the method return the
        // copy's path; a file equal to or below it keeps the first path.
        if (fileSecureSize > StorageConfig.MAX_SIZE_A_BYTES) {
            String parentDir = FileDirs.image2TextCameraDir();
            String fileName = FileDirs.imageBaseFileName();
            // The copy needs a Context, taken from the view. The original is deleted only after
            // the copy call returns, and then its path is replaced by the copy's.
            String copyPath = ImageCopier.copyImage(view.getViewContext_2(), imageFilePath, parentDir, fileName);
            FileUtils.deleteFile(imageFilePath);
            imageFilePath = copyPath;
        }
        // Recycled only once save has encoded it; nothing after this line may read the bitmap.
        bitmap.recycle();
        return imageFilePath;
    }

    /**
     * Crops the bitmap to the quadrilateral given by points and writes the result to an image2text
     * path, then emits that path once and completes. It is driven from Observable.create in
     * onCornersDetected; an exception thrown by the copy or the crop leaves the create lambda, and
     * RxJava routes it to the observer's onError, so no path is emitted then.
     */
    public static void saveCroppedImage(Bitmap bitmap, Point[] points, ObservableEmitter emitter) throws Exception {
        String imageFilePath = FileDirs.image2TextImageFilePath();
        // cropByPoints is given BitmapUtils.copy(bitmap) rather than bitmap itself and writes its
        // output to imageFilePath.
        PointDetector.getInstance().cropByPoints(BitmapUtils.copy(bitmap), points, imageFilePath);
        // The path is emitted only after the crop call has returned, so the file is written by the
        // time the observer sees it.
        emitter.onNext(imageFilePath);
        emitter.onComplete();
    }

    /**
     * Used only by onPicSaveFinished after the scanned words are joined. Its parameters are
     * ordered from, to, text, while the client call takes text first and then from and to.
     * unwrapResponse lets only the TransBean payload reach saveTranslation.
     */
    private ObservableSource<TransBean> translateText(String from, String to, String text) throws Exception {
        return apiClient.translateText(text, from, to)
                .compose(RxSchedulers.unwrapResponse());
    }

    /**
     * Validates a bank card reply, formats it as lines and stores it, returning the new file id as
     * a one-item Observable so onPicRotated can use flatMap. A null bean or null result yields an
     * Observable error with a fixed failure message, and nothing is written to the database then.
     */
    public static ObservableSource<Long> saveBankCard(String appType, long time, PicBean picBean,
                                                      BankCardBean bean) throws Exception {
        if (bean == null || null == bean.getResult()) {
            return Observable.error(new BaiduServerException("识别失败"));
        }
        // Empty fields are skipped, and the bank name is written without a label. Example: bank
        // name A, number 1234, empty valid date and card type 1 give "A\n卡号：1234\n类型：借记卡\n".
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(bean.getResult().getBank_name()))
            buffer.append(bean.getResult().getBank_name() + "\n");
        if (!TextUtils.isEmpty(bean.getResult().getBank_card_number()))
            buffer.append("卡号：" + bean.getResult().getBank_card_number() + "\n");
        if (!TextUtils.isEmpty(bean.getResult().getValid_date()))
            buffer.append("有效期：" + bean.getResult().getValid_date() + "\n");
        // Only card types 1 and 2 map to a type line; any other value adds none.
        if (bean.getResult().getBank_card_type() == 1)
            buffer.append("类型：借记卡\n");
        else if (bean.getResult().getBank_card_type() == 2)
            buffer.append("类型：信用卡\n");
        // The document row is inserted first because its returned id becomes the parent of the
        // file row, which stores the source path, processed path, crop point JSON and the
        // formatted text. The file row's id is what reaches the view.
        long parentID = DBDocumentUtils.inster(appType, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        // Wrapping the id in Observable.just gives the success path the same return type as the
        // error path above.
        return Observable.just(id);
    }

    /**
     * Rejects the reply only when both the company name and the company code read exactly "无"; if
     * just one does, the record is still saved. Both entries and their words are read before the
     * null checks below, so this step expects them to be present.
     */
    public static ObservableSource<Long> saveBusinessLicense(String s, long time,
                                                             PicBean picBean, BusinessLicenseBean licenseBean) throws Exception {
        BusinessLicenseBean.WordsResultBean wordsResult = licenseBean.getWords_result();
        if (wordsResult.getCompanyName().getWords().equals("无")) {
            if (wordsResult.getCompanyCode().getWords().equals("无")) {
                return Observable.error(new BaiduServerException("识别失败"));
            }
        }

        // Eleven fields are appended as "label：value\n" in a fixed order, each only when its entry
        // is non-null and its words are non-empty. For example, only name B and code C present
        // give "单位名称：B\n社会信用代码：C\n".
        StringBuffer buffer = new StringBuffer();
        if (wordsResult.getCompanyName() != null && !TextUtils.isEmpty(wordsResult.getCompanyName().getWords()))
            buffer.append("单位名称：" + wordsResult.getCompanyName().getWords() + "\n");
        if (wordsResult.getCompanyCode() != null && !TextUtils.isEmpty(wordsResult.getCompanyCode().getWords()))
            buffer.append("社会信用代码：" + wordsResult.getCompanyCode().getWords() + "\n");
        if (wordsResult.getCompanyType() != null && !TextUtils.isEmpty(wordsResult.getCompanyType().getWords()))
            buffer.append("类型：" + wordsResult.getCompanyType().getWords() + "\n");
        if (wordsResult.getLegalPerson() != null && !TextUtils.isEmpty(wordsResult.getLegalPerson().getWords()))
            buffer.append("法人：" + wordsResult.getLegalPerson().getWords() + "\n");
        if (wordsResult.getAddr() != null && !TextUtils.isEmpty(wordsResult.getAddr().getWords()))
            buffer.append("注册地址：" + wordsResult.getAddr().getWords() + "\n");
        if (wordsResult.getValidity() != null && !TextUtils.isEmpty(wordsResult.getValidity().getWords()))
            buffer.append("有效期：" + wordsResult.getValidity().getWords() + "\n");
        if (wordsResult.getRegisterCapital() != null && !TextUtils.isEmpty(wordsResult.getRegisterCapital().getWords()))
            buffer.append("注册资本：" + wordsResult.getRegisterCapital().getWords() + "\n");
        if (wordsResult.getOrganizationalForm() != null && !TextUtils.isEmpty(wordsResult.getOrganizationalForm().getWords()))
            buffer.append("组成形式：" + wordsResult.getOrganizationalForm().getWords() + "\n");
        if (wordsResult.getCreateTime() != null && !TextUtils.isEmpty(wordsResult.getCreateTime().getWords()))
            buffer.append("成立日期：" + wordsResult.getCreateTime().getWords() + "\n");
        if (wordsResult.getBusinessRang() != null && !TextUtils.isEmpty(wordsResult.getBusinessRang().getWords()))
            buffer.append("经营范围：" + wordsResult.getBusinessRang().getWords() + "\n");
        if (wordsResult.getIdNum() != null && !TextUtils.isEmpty(wordsResult.getIdNum().getWords()))
            buffer.append("证件编号：" + wordsResult.getIdNum().getWords() + "\n");
        // The first argument s becomes the document type of the parent row; the handler passes
        // docName here.
        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }

    /**
     * Business card needs a non-null words_result, and at least the first name or the first mobile
     * entry must be non-empty. Only index 0 of each list is written, and a non-empty list is
     * written even when its first entry is empty.
     */
    public static ObservableSource<Long> saveBusinessCard(String s, long time,
                                                          PicBean picBean, BusinessCardBean cardBean) throws Exception {
        BusinessCardBean.WordsResultBean datas = cardBean.getWords_result();

        if (datas != null) {
            if ((ListUtils.isEmpty(datas.getNAME()) || TextUtils.isEmpty(datas.getNAME().get(0)))
                    && (ListUtils.isEmpty(datas.getMOBILE()) || TextUtils.isEmpty(datas.getMOBILE().get(0)))) {
                return Observable.error(new BaiduServerException("识别失败"));
            }
        } else {
            return Observable.error(new BaiduServerException("识别失败"));
        }

        // Lines follow the order name, mobile, telephone, company, title, URL, address. Name and
        // mobile are skipped when their list is empty, while the other five are checked for null
        // only. Example: NAME ["D"], an empty MOBILE list and TEL ["5"] give "姓名：D\n电话：5\n".
        StringBuffer buffer = new StringBuffer();
        if (!ListUtils.isEmpty(datas.getNAME()))
            buffer.append("姓名：" + datas.getNAME().get(0) + "\n");
        if (!ListUtils.isEmpty(datas.getMOBILE()))
            buffer.append("手机：" + datas.getMOBILE().get(0) + "\n");
        // From here on a list counts as present whenever it is non-null.
        if (datas.getTEL() != null)
            buffer.append("电话：" + datas.getTEL().get(0) + "\n");
        if (datas.getCOMPANY() != null)
            buffer.append("公司：" + datas.getCOMPANY().get(0) + "\n");

        if (datas.getTITLE() != null)
            buffer.append("职位：" + datas.getTITLE().get(0) + "\n");
        if (datas.getURL() != null)
            buffer.append("网址：" + datas.getURL().get(0) + "\n");
        if (datas.getADDR() != null)
            buffer.append("地址：" + datas.getADDR().get(0) + "\n");

        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }

    /**
     * Requires a non-empty name: getName() and its words are read before anything else, and an
     * empty name returns the failure Observable without touching the database. Otherwise up to ten
     * labelled lines are built from entries that are non-null with non-empty words.
     */
    public static ObservableSource<Long> saveDrivingLicense(String s, long time,
                                                            PicBean picBean, DrivingLicenseBean licenseBean) throws Exception {
        DrivingLicenseBean.WordsResultBean wordsResult = licenseBean.getWords_result();
        if (TextUtils.isEmpty(wordsResult.getName().getWords())) {
            return Observable.error(new BaiduServerException("识别失败"));
        }
        // Example: only name E and car type C1 recognized give "姓名：E\n准驾车型：C1\n".
        StringBuffer buffer = new StringBuffer();
        if (wordsResult.getCardNum() != null && !TextUtils.isEmpty(wordsResult.getCardNum().getWords()))
            buffer.append("证号：" + wordsResult.getCardNum().getWords() + "\n");
        if (wordsResult.getName() != null && !TextUtils.isEmpty(wordsResult.getName().getWords()))
            buffer.append("姓名：" + wordsResult.getName().getWords() + "\n");
        if (wordsResult.getGender() != null && !TextUtils.isEmpty(wordsResult.getGender().getWords()))
            buffer.append("性别：" + wordsResult.getGender().getWords() + "\n");
        if (wordsResult.getCountry() != null && !TextUtils.isEmpty(wordsResult.getCountry().getWords()))
            buffer.append("国籍：" + wordsResult.getCountry().getWords() + "\n");
        if (wordsResult.getAddr() != null && !TextUtils.isEmpty(wordsResult.getAddr().getWords()))
            buffer.append("住址：" + wordsResult.getAddr().getWords() + "\n");
        if (wordsResult.getBirth() != null && !TextUtils.isEmpty(wordsResult.getBirth().getWords()))
            buffer.append("出生日期：" + wordsResult.getBirth().getWords() + "\n");
        if (wordsResult.getGetCardTime() != null && !TextUtils.isEmpty(wordsResult.getGetCardTime().getWords()))
            buffer.append("初次领证日期：" + wordsResult.getGetCardTime().getWords() + "\n");
        if (wordsResult.getCarType() != null && !TextUtils.isEmpty(wordsResult.getCarType().getWords()))
            buffer.append("准驾车型：" + wordsResult.getCarType().getWords() + "\n");
        if (wordsResult.getStartTime() != null && !TextUtils.isEmpty(wordsResult.getStartTime().getWords()))
            buffer.append("有效起始日期：" + wordsResult.getStartTime().getWords() + "\n");
        if (wordsResult.getCardNum() != null && !TextUtils.isEmpty(wordsResult.getCardNum().getWords()))
            buffer.append("有效期：" + wordsResult.getCardNum().getWords() + "\n");

        // Same two-step insert as the other save methods, with docName from onPicBeautified as the
        // document type.
        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }

    /**
     * Joins the words of every result entry, one per line, and stores them. It returns the id
     * directly because onPicMatted calls it from map, and it has no failure branch. An empty list
     * stores empty text. A null list throws, which map turns into onError. Example: entries "a"
     * and "b" store "a\nb\n".
     */
    public static Long saveGeneralRecognition(String appType, long time,
                                              PicBean picBean, RecGeneralBean generalBean) throws Exception {
        StringBuffer buffer = new StringBuffer();
        // Each entry is followed by its own line break, so the stored text ends with one as well.
        for (int i = 0; i < generalBean.getWords_result().size(); ++i) {
            buffer.append(generalBean.getWords_result().get(i).getWords());
            buffer.append("\n");
        }

        long parentID = DBDocumentUtils.inster(appType, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return id;
    }

    /**
     * Same line joining as saveGeneralRecognition, over a GeneralScanBean reply; onPicRetouched
     * calls it from map, passing its from argument as the document type.
     */
    public static Long saveGeneralScan(String appType, long time,
                                       PicBean picBean, GeneralScanBean scanBean) throws Exception {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < scanBean.getWords_result().size(); ++i) {
            buffer.append(scanBean.getWords_result().get(i).getWords());
            buffer.append("\n");
        }

        long parentID = DBDocumentUtils.inster(appType, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return id;
    }

    /**
     * Same line joining again, for location-info replies; onPicCropped calls it from map with from
     * as the document type.
     */
    public static Long saveLocationInfo(String appType, long time,
                                        PicBean picBean, LocationInfoScanBean locationBean) throws Exception {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < locationBean.getWords_result().size(); ++i) {
            buffer.append(locationBean.getWords_result().get(i).getWords());
            buffer.append("\n");
        }

        long parentID = DBDocumentUtils.inster(appType, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return id;
    }

    /**
     * Checks image_status first: any value other than IMAGE_STATUS_NORMAL becomes a
     * BaiduServerException whose message comes from status2Message. A null words_result then gives
     * the fixed failure message. Neither case writes to the database, and onPicSharpened receives
     * the error in onError.
     */
    public static ObservableSource<Long> saveIdCard(String s, long time,
                                                    PicBean picBean, IdCardBean idCardBean) throws Exception {
        String imageStatus = idCardBean.getImage_status();
        // The constant is the receiver of nothing here; imageStatus itself is dereferenced, so a
        // reply is expected to carry a status.
        if (!imageStatus.equals(BaiduServerException.IMAGE_STATUS_NORMAL)) {
            return Observable.error(new BaiduServerException(BaiduServerException.status2Message(imageStatus)));
        }
        IdCardBean.WordsResultBean wordsResult = idCardBean.getWords_result();
        if (wordsResult == null) {
            return Observable.error(new BaiduServerException("识别失败"));
        }
        // Fields are written in the order name, gender, nation, birth, address, ID number, each
        // only when its entry is non-null with non-empty words.
        StringBuffer buffer = new StringBuffer();
        if (wordsResult.getNameBean() != null && !TextUtils.isEmpty(wordsResult.getNameBean().getWords()))
            buffer.append("姓名：" + wordsResult.getNameBean().getWords() + "\n");
        // Gender has no line break and nation starts with three spaces, so both share one line.
        // Example: gender F and nation G give "性别：F   民族：G\n".
        if (wordsResult.getGenderBean() != null && !TextUtils.isEmpty(wordsResult.getGenderBean().getWords()))
            buffer.append("性别：" + wordsResult.getGenderBean().getWords());
        if (wordsResult.getNationBean() != null && !TextUtils.isEmpty(wordsResult.getNationBean().getWords()))
            buffer.append("   民族：" + wordsResult.getNationBean().getWords() + "\n");
        if (wordsResult.getBirthBean() != null && !TextUtils.isEmpty(wordsResult.getBirthBean().getWords()))
            buffer.append("出生：" + wordsResult.getBirthBean().getWords() + "\n");
        if (wordsResult.getAddrBean() != null && !TextUtils.isEmpty(wordsResult.getAddrBean().getWords()))
            buffer.append("住址：" + wordsResult.getAddrBean().getWords() + "\n");
        if (wordsResult.getIdNumBean() != null && !TextUtils.isEmpty(wordsResult.getIdNumBean().getWords()))
            buffer.append("公民身份证号：" + wordsResult.getIdNumBean().getWords() + "\n");

        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }

    /**
     * A null bean or a words_result_num of zero fails with the message erroCode2Message gives for
     * the custom recognize-error code, before anything is written. Any nonzero count goes on to
     * formatting.
     */
    public static ObservableSource<Long> savePassport(String s, long time,
                                                      PicBean picBean, PassportBean passportBean) throws Exception {
        if (passportBean == null || passportBean.getWords_result_num() == 0) {
            return Observable.error(new BaiduServerException(BaiduServerException.erroCode2Message(BaiduServerException.ERRO_CODE_CUSTOM_RECOGNIZE_ERROR)));
        }

        PassportBean.WordsResultBean wordsResult = passportBean.getWords_result();

        // Eleven optional fields in fixed order, from country code to validity, each appended as a
        // labelled line only when non-null with non-empty words.
        StringBuffer buffer = new StringBuffer();
        if (wordsResult.getCountryCode() != null && !TextUtils.isEmpty(wordsResult.getCountryCode().getWords()))
            buffer.append("国家码：" + wordsResult.getCountryCode().getWords() + "\n");
        if (wordsResult.getPassportNum() != null && !TextUtils.isEmpty(wordsResult.getPassportNum().getWords()))
            buffer.append("护照号码：" + wordsResult.getPassportNum().getWords() + "\n");
        if (wordsResult.getName() != null && !TextUtils.isEmpty(wordsResult.getName().getWords()))
            buffer.append("姓名：" + wordsResult.getName().getWords() + "\n");
        if (wordsResult.getNamePinyin() != null && !TextUtils.isEmpty(wordsResult.getNamePinyin().getWords()))
            buffer.append("姓名拼音：" + wordsResult.getNamePinyin().getWords() + "\n");
        if (wordsResult.getGender() != null && !TextUtils.isEmpty(wordsResult.getGender().getWords()))
            buffer.append("性别：" + wordsResult.getGender().getWords() + "\n");
        if (wordsResult.getBirth() != null && !TextUtils.isEmpty(wordsResult.getBirth().getWords()))
            buffer.append("生日：" + wordsResult.getBirth().getWords() + "\n");
        if (wordsResult.getBirthAddr() != null && !TextUtils.isEmpty(wordsResult.getBirthAddr().getWords()))
            buffer.append("出生地点：" + wordsResult.getBirthAddr().getWords() + "\n");
        if (wordsResult.getPlaceOfIssue() != null && !TextUtils.isEmpty(wordsResult.getPlaceOfIssue().getWords()))
            buffer.append("护照签发地点：" + wordsResult.getPlaceOfIssue().getWords() + "\n");
        if (wordsResult.getIssuingAuthority() != null && !TextUtils.isEmpty(wordsResult.getIssuingAuthority().getWords()))
            buffer.append("签发机关：" + wordsResult.getIssuingAuthority().getWords() + "\n");
        if (wordsResult.getDateOfIssue() != null && !TextUtils.isEmpty(wordsResult.getDateOfIssue().getWords()))
            buffer.append("签发日期：" + wordsResult.getDateOfIssue().getWords() + "\n");
        if (wordsResult.getValidity() != null && !TextUtils.isEmpty(wordsResult.getValidity().getWords()))
            buffer.append("有效期至：" + wordsResult.getValidity().getWords() + "\n");
        // The text is taken once and reused for the file row; the document row is written just
        // before it.
        String text = buffer.toString();
        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, text);

        return Observable.just(id);
    }

    /**
     * Fails only on a null words_result; every string field after that is optional. Groups are
     * separated by blank lines that are appended unconditionally, so a reply with no recognized
     * fields still stores those separators and the "货物清单：" header.
     */
    public static ObservableSource<Long> saveVatInvoice(String s, long time,
                                                        PicBean picBean, VatInvoiceBean vat) throws Exception {
        if (vat.getWords_result() == null) {
            return Observable.error(new BaiduServerException("识别失败"));
        }
        StringBuffer buffer = new StringBuffer();

        // Invoice header fields come first: type, name, code, number, check code and date.
        if (!TextUtils.isEmpty(vat.getWords_result().getInvoiceType()))
            buffer.append("发票种类：" + vat.getWords_result().getInvoiceType() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getInvoiceTypeOrg()))
            buffer.append("发票名称：" + vat.getWords_result().getInvoiceTypeOrg() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getInvoiceCode()))
            buffer.append("发票代码：" + vat.getWords_result().getInvoiceCode() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getInvoiceNum()))
            buffer.append("发票号码：" + vat.getWords_result().getInvoiceNum() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getCheckCode()))
            buffer.append("校验码：" + vat.getWords_result().getCheckCode() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getInvoiceDate()))
            buffer.append("开票日期：" + vat.getWords_result().getInvoiceDate() + "\n");
        // Blank line between the invoice header and the purchaser group.
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPurchaserName()))
            buffer.append("购方名称：" + vat.getWords_result().getPurchaserName() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPurchaserRegisterNum()))
            buffer.append("购方纳税人识别号：" + vat.getWords_result().getPurchaserRegisterNum() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPurchaserAddress()))
            buffer.append("购方地址及电话：" + vat.getWords_result().getPurchaserAddress() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPurchaserBank()))
            buffer.append("购方开户行及账号：" + vat.getWords_result().getPurchaserBank() + "\n");
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPassword()))
            buffer.append("密码区：" + vat.getWords_result().getPassword() + "\n");
        buffer.append("\n");
        // This header is appended even when there are no commodity rows.
        buffer.append("货物清单：\n");
        // Rows are driven by the commodity name list: one row per name. Each other column list is
        // read at the same index only when it is longer than that index. Example: two names and
        // one price give a first row with name and price and a second row with the name alone;
        // values past the end of the name list are never shown.
        if (!ListUtils.isEmpty(vat.getWords_result().getCommodityName())){
            int count = vat.getWords_result().getCommodityName().size();
            for (int i = 0; i < count; i++) {
                // Each row is assembled in its own buffer, with two spaces before each extra
                // column, and then appended to the main text.
                StringBuffer sb = new StringBuffer();
                sb.append("货物名称：" + vat.getWords_result().getCommodityName().get(i).getWord());
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityType()) &&
                        vat.getWords_result().getCommodityType().size() > i){
                    sb.append("  规格型号：" + vat.getWords_result().getCommodityType().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityUnit()) &&
                        vat.getWords_result().getCommodityUnit().size() > i){
                    sb.append("  单位：" + vat.getWords_result().getCommodityUnit().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityNum()) &&
                        vat.getWords_result().getCommodityNum().size() > i){
                    sb.append("  数量：" + vat.getWords_result().getCommodityNum().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityPrice()) &&
                        vat.getWords_result().getCommodityPrice().size() > i){
                    sb.append("  单价：" + vat.getWords_result().getCommodityPrice().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityAmount()) &&
                        vat.getWords_result().getCommodityAmount().size() > i){
                    sb.append("  金额：" + vat.getWords_result().getCommodityAmount().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityTaxRate()) &&
                        vat.getWords_result().getCommodityTaxRate().size() > i){
                    sb.append("  税率：" + vat.getWords_result().getCommodityTaxRate().get(i).getWord());
                }
                if (!ListUtils.isEmpty(vat.getWords_result().getCommodityTax()) &&
                        vat.getWords_result().getCommodityTax().size() > i){
                    sb.append("  税额：" + vat.getWords_result().getCommodityTax().get(i).getWord());
                }
                // One line break per row, so rows never run together.
                buffer.append(sb.toString() + "\n");
            }
        }
        // After the goods list come totals, amounts in words and figures, seller details, and the
        // people and remarks, each group preceded by a blank line.
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getTotalAmount()))
            buffer.append("合计金额：" + vat.getWords_result().getTotalAmount() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getTotalTax()))
            buffer.append("合计税额：" + vat.getWords_result().getTotalTax() + "\n");
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getAmountInWords()))
            buffer.append("价税合计(大写)：" + vat.getWords_result().getAmountInWords() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getAmountInFiguers()))
            buffer.append("价税合计(小写)：" + vat.getWords_result().getAmountInFiguers() + "\n");
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getSellerName()))
            buffer.append("销售方名称：" + vat.getWords_result().getSellerName() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getSellerRegisterNum()))
            buffer.append("销售方纳税人识别号：" + vat.getWords_result().getSellerRegisterNum() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getSellerAddress()))
            buffer.append("销售方地址及电话：" + vat.getWords_result().getSellerAddress() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getSellerBank()))
            buffer.append("销售方开户行及账号：" + vat.getWords_result().getSellerBank() + "\n");
        buffer.append("\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getPayee()))
            buffer.append("收款人：" + vat.getWords_result().getPayee() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getChecker()))
            buffer.append("复核：" + vat.getWords_result().getChecker() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getNoteDrawer()))
            buffer.append("开票人：" + vat.getWords_result().getNoteDrawer() + "\n");
        if (!TextUtils.isEmpty(vat.getWords_result().getRemarks()))
            buffer.append("备注：" + vat.getWords_result().getRemarks() + "\n");

        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }

    /**
     * Validates, formats and stores a taxi receipt reply, returning the new file id or a failure
     * Observable for onPicExported.
     */
    public static ObservableSource<Long> saveTaxiReceipt(String s, long time,
                                                         PicBean picBean, TaxiReceiptBean receiptBean) throws Exception {
        // Rejects a null words_result, or one where fare, invoice number, invoice code, taxi
        // number, time and date are all empty. The two surcharge fields are not part of this test,
        // so a reply carrying only a surcharge is rejected.
        if (receiptBean.getWords_result() == null || (TextUtils.isEmpty(receiptBean.getWords_result().getFare()) &&
                TextUtils.isEmpty(receiptBean.getWords_result().getInvoiceNum()) && TextUtils.isEmpty(receiptBean.getWords_result().getInvoiceCode())
                && TextUtils.isEmpty(receiptBean.getWords_result().getTaxiNum()) && TextUtils.isEmpty(receiptBean.getWords_result().getTime())
                && TextUtils.isEmpty(receiptBean.getWords_result().getDate()))) {
            return Observable.error(new BaiduServerException("识别失败"));
        }

        // Output order differs from the check: invoice code, invoice number, plate, date, time,
        // fare, then the two surcharges, each only when non-empty.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getInvoiceCode()))
            buffer.append("发票代号：" + receiptBean.getWords_result().getInvoiceCode() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getInvoiceNum()))
            buffer.append("发票号码：" + receiptBean.getWords_result().getInvoiceNum() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getTaxiNum()))
            buffer.append("车牌号：" + receiptBean.getWords_result().getTaxiNum() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getDate()))
            buffer.append("日期：" + receiptBean.getWords_result().getDate() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getTime()))
            buffer.append("上下车时间：" + receiptBean.getWords_result().getTime() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getFare()))
            buffer.append("金额：" + receiptBean.getWords_result().getFare() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getFuelOilSurcharge()))
            buffer.append("燃油附加费：" + receiptBean.getWords_result().getFuelOilSurcharge() + "\n");
        if (!TextUtils.isEmpty(receiptBean.getWords_result().getCallServiceSurcharge()))
            buffer.append("叫车服务费：" + receiptBean.getWords_result().getCallServiceSurcharge() + "\n");

        long parentID = DBDocumentUtils.inster(s, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return Observable.just(id);
    }


    /**
     * Concatenates the words of all entries with no separator, so "ab" and "cd" give "abcd". This
     * single string becomes the text to translate in onPicSaveFinished; an empty list yields an
     * empty string.
     */
    public static ObservableSource<String> extractGeneralText(GeneralScanBean bean) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        // The size is re-read on each pass; the list is not modified inside the loop.
        for (int i = 0; i < bean.getWords_result().size(); ++i) {
            stringBuffer.append(bean.getWords_result().get(i).getWords());
        }
        return Observable.just(stringBuffer.toString());
    }

    /**
     * Stores the dst text of every translation result, one per line. Only translated text is
     * saved, not the scanned source. The id is returned as a plain Long because onPicSaveFinished
     * calls it from map.
     */
    public static Long saveTranslation(String appType, long time,
                                       PicBean picBean, TransBean transBean) throws Exception {
        StringBuffer buffer = new StringBuffer();
        // Example: results with dst "x" and "y" store "x\ny\n".
        for (int i = 0; i < transBean.getTrans_result().size(); ++i) {
            buffer.append(transBean.getTrans_result().get(i).getDst());
            buffer.append("\n");
        }

        long parentID = DBDocumentUtils.inster(appType, time, picBean.getSrcPicPath());
        long id = DBFileUtils.inster(picBean.getSrcPicPath(), picBean.getOpPicPath(),
                picBean.getCropPic4PonitJson(), parentID, buffer.toString());

        return id;
    }

    /**
     * Location-info recognition, saved through saveLocationInfo under the from type. On success a
     * logged-in user's use is reported with type 111, and login opens if no one is logged in. The
     * dialog then closes and view.onTimeoutReached gets the new id.
     */
    @Override
    public void onPicCropped(PicBean picBean, String docName, String from, long time) {
        view.showLoadingDialog();
        // The image is read and Base64-encoded while the chain is being built, before
        // subscription, so the file at getOpPicPath must already be in place when the handler is
        // called.
        addSubscribe(apiClient.scanLocationInfo(
                ApiRequestHelper.encodeFileToBase64(
                        FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .map(bean -> saveLocationInfo(from, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    // The base observer handles the error first; the dialog is closed here because
                    // onNext will not run after a failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        // The usage report is sent only after the record is saved, so a failed
                        // recognition never counts as a use. If no one is logged in, login opens
                        // and no report is made.
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(111);
                        }
                        // Dismissed before the result callback so the view acts on the id with no
                        // dialog showing.
                        view.dismissLoadingDialog();
                        // Receives the file row id, not the parent document id.
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Passport recognition through savePassport, reported as type 105 on success. This chain has
     * no subscribeOnIo step, unlike most handlers here.
     */
    @Override
    public void onPicDetected(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanPassport(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> savePassport(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(105);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Business card recognition through saveBusinessCard, reported as type 110; a reply with
     * neither a first name nor a first mobile number ends in onError.
     */
    @Override
    public void onPicProcessed(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanBusinessCard(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveBusinessCard(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(110);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * General recognition with docName sent as the second request argument and the record stored
     * under from through map. Its onNext reports no usage and does no login check.
     */
    @Override
    public void onPicMatted(PicBean picBean, String docName, String from, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.recognizeGeneral(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())), docName)
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .map(bean -> saveGeneralRecognition(from, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {

                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * ID card recognition through saveIdCard, reported as type 103. Its image-status check can end
     * the chain in onError with a status-specific message.
     */
    @Override
    public void onPicSharpened(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanIdCard(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveIdCard(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(103);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Crops the bitmap to the detected corners and gives the saved file's path to
     * view.onErrorMessage. No recognition request or database write happens here.
     */
    @Override
    public void onCornersDetected(Bitmap bitmap, Point[] points) {
        view.showLoadingDialog();
        // Observable.create defers saveCroppedImage until subscribeWith subscribes, so the crop
        // starts only then.
        addSubscribe(Observable.<String>create(emitter -> saveCroppedImage(bitmap, points, emitter))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String imagePath) {
                        view.dismissLoadingDialog();
                        // The view receives the crop's file path through this callback.
                        view.onErrorMessage(imagePath);
                    }
                }));
    }

    /**
     * Driving licence recognition through saveDrivingLicense, reported as type 106; a reply
     * without a name ends in onError.
     */
    @Override
    public void onPicBeautified(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.drivingLicense(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveDrivingLicense(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(106);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Three-stage chain: a general scan of the image, all words joined into one string, then
     * translation from "from" to "to". The translated lines are then saved under docName. The
     * scan's second argument is CLASSIFY_NAMES at IdGenerator.getIndex(), which must be a valid
     * index into that array. Success is reported as type 102 and delivered through
     * view.onProgressUpdated.
     */
    @Override
    public void onPicSaveFinished(PicBean picBean, String docName, long time, String from, String to) {
        view.showLoadingDialog();
        // As in the other handlers, the file is encoded and the array indexed while the chain is
        // built, so problems there surface from this method and not through onError.
        addSubscribe(apiClient.scanGeneral(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())),
                IdcClassifyConstants.CLASSIFY_NAMES[IdGenerator.getIndex()])
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> extractGeneralText(bean))
                .flatMap(s -> translateText(from, to, s))
                .map(bean -> saveTranslation(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(102);
                        }
                        view.dismissLoadingDialog();
                        // Unlike the other recognition handlers, the id goes to onProgressUpdated.
                        view.onProgressUpdated(docId);
                    }
                }));
    }

    /**
     * Taxi receipt recognition through saveTaxiReceipt, reported as type 109 on success.
     */
    @Override
    public void onPicExported(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanTaxiReceipt(
                ApiRequestHelper.encodeFileToBase64(
                        FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveTaxiReceipt(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(109);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * VAT invoice recognition through saveVatInvoice, reported as type 108 on success; only a null
     * words_result fails validation.
     */
    @Override
    public void onPicUploaded(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanVatInvoice(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveVatInvoice(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(108);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }


    /**
     * Runs compressBitmap on the given bitmap and passes the resulting file path to
     * view.onErrorMessage. Any exception from scaling, saving or copying ends in onError, which
     * closes the dialog.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        view.showLoadingDialog();
        // Observable.just only holds the bitmap; compression in map starts when subscribeWith
        // subscribes.
        addSubscribe(Observable.just(bitmap)
                .map(bitmap1 -> compressBitmap(bitmap1))
                .compose(RxSchedulers.
                                observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void
                    onNext(String tempImageFilePath) {
                        view.dismissLoadingDialog();
                        // The path may be the first JPEG or the size-limited copy, depending on
                        // compressBitmap's size check.
                        view.onErrorMessage(tempImageFilePath);
                    }
                }));
    }

    /**
     * General scan with docName sent as the second request argument and the record stored under
     * from through saveGeneralScan, reported as type 101 on success.
     */
    @Override
    public void onPicRetouched(PicBean picBean, String docName, String from, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanGeneral(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())), docName)
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .map(bean -> saveGeneralScan(from, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            // Logged-out users go to the alternate login entry here, not
                            // navigateToLogin.
                            LoginNavigator.navigateToLoginAlt();
                        } else {
                            addUserAppNum(101);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Bank card recognition through saveBankCard, reported as type 104; a reply with no result
     * ends in onError.
     */
    @Override
    public void onPicRotated(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanBankCard(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveBankCard(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(104);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Business licence recognition through saveBusinessLicense, reported as type 107; a reply
     * whose name and code both read "无" ends in onError.
     */
    @Override
    public void onPicFiltered(PicBean picBean, String docName, long time) {
        view.showLoadingDialog();
        addSubscribe(apiClient.scanBusinessLicense(
                ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(picBean.getOpPicPath())))
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapResponse())
                .flatMap(bean -> saveBusinessLicense(docName, time, picBean, bean))
                .compose(RxSchedulers.observeOnMain())
                .subscribeWith(new ErrorHandlingObserver<Long>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Long docId) {
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.navigateToLogin();
                        } else {
                            addUserAppNum(107);
                        }
                        view.dismissLoadingDialog();
                        view.onTimeoutReached(docId);
                    }
                }));
    }

    /**
     * Sends one use of the given feature type to the server and refreshes the stored account counts.
     */
    public void addUserAppNum(int scenType) {
        // Reports a count of 1 for scenType, sent as a string; the reply is unwrapped with
        // unwrapData rather than unwrapResponse.
        addSubscribe(apiClient.addUserAppNum1(String.valueOf(scenType), 1)
                .compose(RxSchedulers.subscribeOnIo())
                .compose(RxSchedulers.unwrapData())
                .subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // While free uses remain, a failure changes nothing beyond the base
                        // handling. Only when hasFreeCount is false does it open login for this
                        // type, add one free use and post the refresh event.
                        if (!UserManager.hasFreeCount()) {    //如果免费次数为0，则直接去登录
                            LoginNavigator.navigateToLogin(scenType);
                            UserManager.addFreeCount(1);
                            EventBusHelper.getInstance().post(new UpdataUserInfoEvent()); //更新信息
                        }
                    }

                    @Override
                    public void onNext(AddUserAppNum1Bean response) {
                        // Success adds one free use and posts the refresh event before the
                        // returned counts are stored.
                        UserManager.addFreeCount(1);
                        EventBusHelper.getInstance().post(new UpdataUserInfoEvent()); //更新信息
                        // Counts are stored under the same scenType that was reported.
                        AccountNumSaver.saveAccountNumByType(scenType,response);
                    }
                }));
    }

    /**
     * Fetches the account counts list and stores it with the AccountNumSaver method chosen by
     * application ID, then calls view.onDismiss. An error also closes the dialog and calls
     * view.onDismiss.
     */
    @Override
    public void onScanFinished() {
        view.showLoadingDialog();
        // Here observeOnMain is composed before unwrapData, the reverse of the order used in the
        // recognition chains.
        addSubscribe(apiClient.getUserAccountNums()
                .compose(RxSchedulers.observeOnMain())
                .compose(RxSchedulers.unwrapData())
                .subscribeWith(new ErrorHandlingObserver<List<GetUserAccountNum>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.onDismiss();
                    }

                    @Override
                    public void onNext(List<GetUserAccountNum> response) {
                        view.dismissLoadingDialog();

                        // When ListUtils.isEmpty reports the list empty, the method returns after
                        // closing the dialog but before view.onDismiss, so the view gets no
                        // dismiss callback in that case.
                        if (ListUtils.isEmpty(response)) return;

                        // Package names are compared exactly, and four specific IDs each have
                        // their own saver; any other application ID falls through to
                        // saveAllFreeCounts.
                        if (AppInitializer.getApplication().getPackageName()
                                .equals("cn.zhixiohao.ocr.imagetotext")) {
                            AccountNumSaver.saveOcrFreeCountsCopy(response);
                        } else if (AppInitializer.getApplication().getPackageName()
                                .equals("cn.mashanghudong.ocr.scanner")) {
                            AccountNumSaver.saveMixedFreeCounts(response);
                        } else if (AppInitializer.getApplication().getPackageName()
                                .equals("cn.daltaro.zld.penney.image2text")) {
                            AccountNumSaver.saveOcrFreeCountsAlt(response);
                        } else if (AppInitializer.getApplication().getPackageName()
                                .equals("cn.yunzhimi.imagetotext")) {
                            AccountNumSaver.saveOcrFreeCounts(response);
                        } else {
                            AccountNumSaver.saveAllFreeCounts(response);
                        }
                        // Reached after any of the five savers, so the view is dismissed only once
                        // the counts are stored.
                        view.onDismiss();
                    }
                }));
    }
}

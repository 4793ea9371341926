/*
 * Sends stored images to remote OCR endpoints, writes the recognized text into the local file
 * database and updates the attached scan view. It also exports images as PDF, ZIP, album copies or
 * metadata files, saves filtered crops and deletes files. Each public ocr method shows a loading
 * dialog and calls a private scan*Flow. That flow compresses oversized images into the temporary
 * OCR directory, base64-encodes the file and calls ApiClient. A static build* method then formats
 * the response, stores it by file id and clears that directory. After a successful scan, VIP users
 * report one use through consumeFreeCount or consumeDefaultFreeCount, while other users are sent
 * to a purchase page; attachView starts the event-bus subscriptions that forward picture,
 * signature and file updates to the view.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BankCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BusinessCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.BusinessLicenseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.DrivingLicenseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.GeneralScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.IdCardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.LocationInfoScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.PassportBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.TaxiReceiptBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.ocr.VatInvoiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNum1Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FileUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.SignatureMarkSuccessEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataFileListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataPicEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.BaiduServerException;

import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All operations share the view field from BasePresenter and register their streams through
 * addSubscription. The blocking work lives in static helpers so that map and flatMap lambdas can
 * call it, and tests can call it without a presenter.
 */
public class IdPhotoPresenter4 extends BasePresenter<ImageScanContracts.ScanView> implements ImageScanContracts.ScanPresenter {

	/**
	 * Wraps the file name in a one-item stream, runs scanGeneralFlow, and reaches onNext only
	 * after buildGeneralText has stored the text under fileId. Unlike the other ocr methods, a
	 * non-VIP user is sent to the recharge page with argument 1 rather than to the member page,
	 * and the VIP use is reported through consumeDefaultFreeCount instead of a per-type code.
	 */
	@Override
	public void ocrGeneralText(final long fileId, String fileName) {
		// The dialog is opened before subscribing, so every exit below must close it; both onError
		// and onNext do.
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanGeneralFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view, "识别失败") {
					@Override
					public void onError(Throwable e) {
						// super.onError runs first so the shared handler, here given the failure
						// message, acts before the dialog is dismissed.
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						// The usage report is sent only after the OCR text is already stored, so a
						// failing report cannot undo a recognition result.
						if (UserManager.isVip()) {
							consumeDefaultFreeCount();
						} else {
							LoginNavigator.openRechargePage(1);
						}
						view.dismissLoadingDialog();
						// refreshPage comes last so the page reloads with the text just written by
						// the builder.
						view.refreshPage();
					}
				}));
	}

	/**
	 * Same flow as ocrGeneralText but through scanLocationFlow and buildLocationText. VIP users
	 * report code 111; everyone else is sent to the member page. The observer has no custom
	 * failure message.
	 */
	@Override
	public void ocrLocationInfo(long fileId, String fileName, String des) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanLocationFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(111);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs taxi-receipt recognition through scanTaxiReceiptFlow. A BaiduServerException returned
	 * by buildTaxiReceiptText, when all six key fields are empty, arrives in onError. VIP success
	 * reports code 109.
	 */
	@Override
	public void ocrTaxiReceipt(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanTaxiReceiptFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(109);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs ID-card recognition through scanIdCardFlow. An image status other than
	 * IMAGE_STATUS_NORMAL reaches onError with the message from status2Message. VIP success
	 * reports code 103.
	 */
	@Override
	public void ocrIdCard(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanIdCardFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(103);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs driving-licence recognition through scanDrivingLicenseFlow; an empty name from the
	 * response ends in onError. VIP success reports code 106.
	 */
	@Override
	public void ocrDrivingLicense(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanDrivingLicenseFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(106);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs business-card recognition through scanBusinessCardFlow; a response with neither a name
	 * nor a mobile entry ends in onError. VIP success reports code 110.
	 */
	@Override
	public void ocrBusinessCard(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanBusinessCardFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(110);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs VAT-invoice recognition through scanVatInvoiceFlow; a null words_result ends in
	 * onError. VIP success reports code 108.
	 */
	@Override
	public void ocrVatInvoice(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanVatInvoiceFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(108);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs bank-card recognition through scanBankCardFlow; a null response or null result ends in
	 * onError. VIP success reports code 104.
	 */
	@Override
	public void ocrBankCard(final long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanBankCardFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(104);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs passport recognition through scanPassportFlow; zero recognized words ends in onError.
	 * VIP success reports code 105.
	 */
	@Override
	public void ocrPassport(long fileId, String fileName) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileName)
				.flatMap(imagePath -> scanPassportFlow(fileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(105);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * Runs business-licence recognition through scanBusinessLicenseFlow, with the same parameter
	 * roles as the other ocr methods. VIP success reports code 107.
	 */
	@Override
	public void ocrBusinessLicense(long currentFileId, String currentFilePath) {
		view.showLoadingDialog();
		addSubscription(Observable.just(currentFilePath)
				.flatMap(imagePath -> scanBusinessLicenseFlow(currentFileId, imagePath))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Long>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Long id) {
						if (UserManager.isVip()) {
							consumeFreeCount(107);
						} else {
							LoginNavigator.openMemberPage();
						}
						view.dismissLoadingDialog();
						view.refreshPage();
					}
				}));
	}

	/**
	 * buildPdfFile does the file work inside map, and onNext passes the resulting PDF path to
	 * showFileResult. Any exception thrown while building goes to onError, which closes the
	 * dialog.
	 */
	@Override
	public void exportPdf(List<FileBean> images, String title, String mark, String des) {
		view.showLoadingDialog();
		addSubscription(Observable.just(images)
				.map(p -> buildPdfFile(title, mark, des, p))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<String>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(String p) {
						view.dismissLoadingDialog();
						view.showFileResult(p);
					}
				}));
	}

	/**
	 * buildZipFile writes the archive inside map; onNext hands the ZIP path to showFileResult.
	 */
	@Override
	public void exportZip(List<FileBean> images, String title) {
		view.showLoadingDialog();
		addSubscription(Observable.just(images)
				.map(p -> buildZipFile(title, p))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<String>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(String p) {
						view.dismissLoadingDialog();
						view.showFileResult(p);
					}
				}));
	}

	/**
	 * subscribeEvents runs after super.attachView, so forwarding to the view starts only once a
	 * view is attached. Each call to attachView adds three more event subscriptions.
	 */
	@Override
	public void attachView(ImageScanContracts.ScanView view) {
		super.attachView(view);
		subscribeEvents();
	}

	/**
	 * Takes the processed image when the bean has one, otherwise the source image, and renders it
	 * with the frame filter. It writes the result as JPEG to a fresh temporary path, removes the
	 * old processed file and records the new path in the database. The source path, crop points
	 * and the bean's own filter value are kept. It then recycles both bitmaps and emits the path
	 * once before completing.
	 */
	public static void saveCroppedBitmap(FileBean file, String filter, SafeEmitter_2<String> emitter) throws Exception {
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(file.getOpImgPath())) {
			bitmap = ImageUtils.getBitmap(file.getOpImgPath());
		} else {
			bitmap = ImageUtils.getBitmap(file.getSrcImgPath());
		}
		Bitmap filterBitmap = ImageProcessor.applyFrame(AppInitializer.getApplication(), bitmap, filter);
		String tmpImagePath = FileNameUtil.image2TextImageFilePath();
		// Throwing here aborts before the delete and the database update, so a failed write leaves
		// the previous processed image and its row unchanged.
		if (!ImageUtils.save(filterBitmap, tmpImagePath, Bitmap.CompressFormat.JPEG)) {
			throw new Exception("save failed: " + tmpImagePath);
		}
		// The old processed file is removed only after the new one is on disk; when getOpImgPath
		// is empty, this delete gets that empty value.
		FileUtils.deleteFile(file.getOpImgPath());
		// The filter column receives file.getFilter() from the bean, not the filter argument used
		// for rendering above.
		DBFileUtils.updatPicByFileId(file.getDocumentId(), file.getFileId(), file.getSrcImgPath(), tmpImagePath, file.getCrop4PointsJson(), file.getFilter());
		// Recycling waits until after ImageUtils.save, which still reads filterBitmap, and after
		// the database update.
		if (bitmap != null) {
			bitmap.recycle();
		}
		if (filterBitmap != null) {
			filterBitmap.recycle();
		}
		// Emits a single path and then completes; saveCroppedImage's success handler receives that
		// path.
		emitter.onNext(tmpImagePath);
		emitter.onComplete();
	}

	/**
	 * Uses Observable.create with saveCroppedBitmap as the producer, so an exception thrown inside
	 * it becomes an error event. Errors go to onSaveError, which only closes the dialog; this
	 * method does not use ErrorHandlingObserver.
	 */
	@Override
	public void saveCroppedImage(FileBean file, String filter) {
		view.showLoadingDialog();
		addSubscription(Observable.<String>create(emitter -> saveCroppedBitmap(file, filter, emitter))
				.compose(RxSchedulers.observableToMain())
				.subscribe(this::onSaveSuccess, this::onSaveError));
	}

	private void onSaveSuccess(String tmpImagePath) throws Exception {
		view.dismissLoadingDialog();
		view.showImagePath(tmpImagePath);
	}

	private void onSaveError(Throwable e) throws Exception {
		view.dismissLoadingDialog();
	}

	/**
	 * Each event type is observed on SchedulerProvider.mainThread() and forwarded to one view
	 * method. The three streams stay active as long as addSubscription keeps them.
	 */
	public final void subscribeEvents() {
		addSubscription(EventBusHelper.getInstance().toObservable(UpdataPicEvent.class)
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(this::onPicUpdated));

		addSubscription(EventBusHelper.getInstance().toObservable(SignatureMarkSuccessEvent.class)
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(this::onSignatureMarkSuccess));

		addSubscription(EventBusHelper.getInstance().toObservable(FileUpdateEvent.class)
				.observeOn(SchedulerProvider.mainThread())
				.subscribe(this::onFileUpdated));
	}

	private void onPicUpdated(UpdataPicEvent event) throws Exception {
		view.updatePic(event.getPicBean());
	}

	private void onSignatureMarkSuccess(SignatureMarkSuccessEvent event) throws Exception {
		view.markSignature(event.getPicBean());
	}

	/**
	 * Passes the event's fileBean and status fields through unchanged.
	 */
	private void onFileUpdated(FileUpdateEvent event) throws Exception {
		view.updateFile(event.fileBean, event.status);
	}

	/**
	 * createPicCopy writes the metadata file inside map, and the returned path goes to
	 * showImageResult.
	 */
	@Override
	public void exportPicMeta(FileBean currentFile) {
		view.showLoadingDialog();
		addSubscription(Observable.just(currentFile)
				.map(p -> createPicCopy(currentFile, p))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<String>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(String imgPath) {
						view.dismissLoadingDialog();
						view.showImageResult(imgPath);
					}
				}));
	}

	/**
	 * removeFileBean deletes the row keyed by documentId and fileId. On success, the view is told
	 * first. Then file-list and document-list refresh events are posted, the document event with
	 * false, so list screens reload after the deletion is written.
	 */
	@Override
	public void deleteFile(final long documentId, final long fileId, boolean immediately) {
		view.showLoadingDialog();
		addSubscription(Observable.just(fileId).map(it -> removeFileBean(documentId, fileId, it))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<Boolean>(view, "删除失败") {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
					}

					@Override
					public void onNext(Boolean aBoolean) {
						view.dismissLoadingDialog();
						// The immediately flag is not used during deletion; it is only forwarded
						// to showDeleted.
						view.showDeleted(immediately);
						EventBusHelper.getInstance().post(new UpdataFileListEvent());
						EventBusHelper.getInstance().post(new UpdataDocumentListEvent(false));
					}
				}));
	}

	/**
	 * 保存图片相册
	 */
	@Override
	public void saveToAlbum(final String albumDir, final String filePath) {
		// copyImageToAlbum returns null when the source file does not exist. The exception path
		// and the empty check in onNext both end in the same failure toast.
		view.showLoadingDialog();
		addSubscription(Observable.just(filePath)
				.map(s -> copyImageToAlbum(albumDir, filePath, s))
				.compose(RxSchedulers.observableToMain())
				.subscribeWith(new ErrorHandlingObserver<String>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.dismissLoadingDialog();
						view.showToast("保存相册失败");
					}

					@Override
					public void onNext(String p) {
						view.dismissLoadingDialog();
						if (!TextUtils.isEmpty(p)) {
							view.showAlbumSaved(p);
						} else {
							view.showToast("保存相册失败");
						}
					}
				}));
	}

	/**
	 * Creates the album directory, then copies the file under a freshly generated image name only
	 * if the source exists; otherwise it returns null. The name is appended directly to albumDir,
	 * so albumDir must end with a separator. For example, "albums/" plus "a.jpg" gives
	 * "albums/a.jpg", while "albums" would give "albumsa.jpg". The last parameter only receives
	 * the map item and is not read.
	 */
	public static String copyImageToAlbum(String albumDir, String filePath, String it) throws Exception {
		FileUtils.createDir(albumDir);
		String outFilePath = null;
		if (FileUtils.isFileExists(filePath)) {
			outFilePath = albumDir + FileNameUtil.imageFileName();
			FileUtils.copyFile(filePath, outFilePath);
		}
		return outFilePath;
	}

	/**
	 * Deletes by documentId and fileId and returns the DBFileUtils result. The Long parameter only
	 * receives the stream item from the map lambda.
	 */
	public static Boolean removeFileBean(long documentId, long fileId, Long it) throws Exception {
		return DBFileUtils.delFileBeanByFielId(documentId, fileId);
	}

	/**
	 * Turns a missing response or result into an error Observable instead of throwing, so it
	 * reaches the ocr method's onError. Name, number and validity lines are added only when
	 * non-empty. Card type 1 adds the debit-card line, type 2 the credit-card line, and any other
	 * value adds no type line. For example, an empty name, number N, validity V and type 2 give
	 * "卡号：N\n有效期：V\n类型：信用卡\n".
	 */
	public static ObservableSource_2 buildBankCardResult(long fileId, BankCardBean searchResult) throws Exception {
		if (searchResult == null || searchResult.getResult() == null) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (!TextUtils.isEmpty(searchResult.getResult().getBank_name())) {
			txtBuilder.append(searchResult.getResult().getBank_name() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getResult().getBank_card_number())) {
			txtBuilder.append("卡号：" + searchResult.getResult().getBank_card_number() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getResult().getValid_date())) {
			txtBuilder.append("有效期：" + searchResult.getResult().getValid_date() + "\n");
		}
		if (searchResult.getResult().getBank_card_type() == 1) {
			txtBuilder.append("类型：借记卡\n");
		} else if (searchResult.getResult().getBank_card_type() == 2) {
			txtBuilder.append("类型：信用卡\n");
		}
		// The text is stored before the temporary directory is cleared and before the id is
		// emitted, so the page refresh in onNext reads stored content. Only this success path
		// clears tmpOcrDir.
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Files larger than MAX_SIZE_A_BYTES are compressed into tmpOcrDir under a base file name, and
	 * the compressed copy is what gets encoded. Smaller files are encoded directly from their own
	 * path. The API call is composed with ioToMainSingle and flat-mapped into buildBankCardResult,
	 * which can emit either the file id or an error.
	 */
	private ObservableSource_2 scanBankCardFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		// Strictly greater than: a file of exactly MAX_SIZE_A_BYTES is sent uncompressed.
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanBankCard(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<BankCardBean>ioToMainSingle())
				.flatMap(searchResult -> buildBankCardResult(fileId, searchResult));
	}

	/**
	 * Same compress-encode-call sequence as scanBankCardFlow, sending the image to the
	 * business-licence endpoint and flat-mapping into buildBusinessLicenseText.
	 */
	private ObservableSource_2 scanBusinessLicenseFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanBusinessLicense(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<BusinessLicenseBean>ioToMainSingle())
				.flatMap(searchResult -> buildBusinessLicenseText(fileId, searchResult));
	}

	/**
	 * Fails only when both the company name and the company code read exactly "无". A name of "无"
	 * with code C passes and appends both "单位名称：无" and "社会信用代码：C". The first check reads
	 * getCompanyName and getCompanyCode without null guards. Every later field is appended, in
	 * fixed order, only when its bean is non-null and its words are non-empty.
	 */
	public static ObservableSource_2 buildBusinessLicenseText(long fileId, BusinessLicenseBean searchResult) throws Exception {
		BusinessLicenseBean.WordsResultBean result = searchResult.getWords_result();
		if (result.getCompanyName().getWords().equals("无") && result.getCompanyCode().getWords().equals("无")) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (result.getCompanyName() != null && !TextUtils.isEmpty(result.getCompanyName().getWords())) {
			txtBuilder.append("单位名称：" + result.getCompanyName().getWords() + "\n");
		}
		if (result.getCompanyCode() != null && !TextUtils.isEmpty(result.getCompanyCode().getWords())) {
			txtBuilder.append("社会信用代码：" + result.getCompanyCode().getWords() + "\n");
		}
		if (result.getCompanyType() != null && !TextUtils.isEmpty(result.getCompanyType().getWords())) {
			txtBuilder.append("类型：" + result.getCompanyType().getWords() + "\n");
		}
		if (result.getLegalPerson() != null && !TextUtils.isEmpty(result.getLegalPerson().getWords())) {
			txtBuilder.append("法人：" + result.getLegalPerson().getWords() + "\n");
		}
		if (result.getAddr() != null && !TextUtils.isEmpty(result.getAddr().getWords())) {
			txtBuilder.append("注册地址：" + result.getAddr().getWords() + "\n");
		}
		if (result.getValidity() != null && !TextUtils.isEmpty(result.getValidity().getWords())) {
			txtBuilder.append("有效期：" + result.getValidity().getWords() + "\n");
		}
		if (result.getRegisterCapital() != null && !TextUtils.isEmpty(result.getRegisterCapital().getWords())) {
			txtBuilder.append("注册资本：" + result.getRegisterCapital().getWords() + "\n");
		}
		if (result.getOrganizationalForm() != null && !TextUtils.isEmpty(result.getOrganizationalForm().getWords())) {
			txtBuilder.append("组成形式：" + result.getOrganizationalForm().getWords() + "\n");
		}
		if (result.getCreateTime() != null && !TextUtils.isEmpty(result.getCreateTime().getWords())) {
			txtBuilder.append("成立日期：" + result.getCreateTime().getWords() + "\n");
		}
		if (result.getBusinessRang() != null && !TextUtils.isEmpty(result.getBusinessRang().getWords())) {
			txtBuilder.append("经营范围：" + result.getBusinessRang().getWords() + "\n");
		}
		if (result.getIdNum() != null && !TextUtils.isEmpty(result.getIdNum().getWords())) {
			txtBuilder.append("证件编号：" + result.getIdNum().getWords() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compress-encode-call sequence, sending the image to the business-card endpoint and
	 * flat-mapping into buildBusinessCardText.
	 */
	private ObservableSource_2 scanBusinessCardFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanBusinessCard(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<BusinessCardBean>ioToMainSingle())
				.flatMap(searchResult -> buildBusinessCardText(fileId, searchResult));
	}

	/**
	 * Each field comes back as a list, and only its first element is used. The call fails when the
	 * result is null, or when NAME and MOBILE are each null, empty, or start with an empty string.
	 * For example, NAME [""] with MOBILE null fails. NAME [""] with MOBILE ["m"] passes and still
	 * appends "姓名：" with nothing after it, since the later checks test only list emptiness. TEL,
	 * COMPANY, TITLE, URL and ADDR are checked only for null.
	 */
	public static ObservableSource_2 buildBusinessCardText(long fileId, BusinessCardBean searchResult) throws Exception {
		BusinessCardBean.WordsResultBean result = searchResult.getWords_result();
		if (result == null || (ListUtils.isEmpty(result.getNAME()) || TextUtils.isEmpty(result.getNAME().get(0)))
				&& (ListUtils.isEmpty(result.getMOBILE()) || TextUtils.isEmpty(result.getMOBILE().get(0)))) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (!ListUtils.isEmpty(result.getNAME())) {
			txtBuilder.append("姓名：" + result.getNAME().get(0) + "\n");
		}
		if (!ListUtils.isEmpty(result.getMOBILE())) {
			txtBuilder.append("手机：" + result.getMOBILE().get(0) + "\n");
		}
		if (result.getTEL() != null) {
			txtBuilder.append("电话：" + result.getTEL().get(0) + "\n");
		}
		if (result.getCOMPANY() != null) {
			txtBuilder.append("公司：" + result.getCOMPANY().get(0) + "\n");
		}
		if (result.getTITLE() != null) {
			txtBuilder.append("职位：" + result.getTITLE().get(0) + "\n");
		}
		if (result.getURL() != null) {
			txtBuilder.append("网址：" + result.getURL().get(0) + "\n");
		}
		if (result.getADDR() != null) {
			txtBuilder.append("地址：" + result.getADDR().get(0) + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compress-encode-call sequence, sending the image to the driving-licence endpoint and
	 * flat-mapping into buildDrivingLicenseText.
	 */
	private ObservableSource_2 scanDrivingLicenseFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanDrivingLicense(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<DrivingLicenseBean>ioToMainSingle())
				.flatMap(searchResult -> buildDrivingLicenseText(fileId, searchResult));
	}

	/**
	 * Rejects the response when the name's words are empty, reading getName without a null guard.
	 * The remaining lines are appended in a fixed order, each only when its bean is non-null and
	 * its words are non-empty. The line at 674 also reads getCardNum.
	 */
	public static ObservableSource_2 buildDrivingLicenseText(long fileId, DrivingLicenseBean searchResult) throws Exception {
		DrivingLicenseBean.WordsResultBean result = searchResult.getWords_result();
		if (TextUtils.isEmpty(result.getName().getWords())) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (result.getCardNum() != null && !TextUtils.isEmpty(result.getCardNum().getWords())) {
			txtBuilder.append("证号：" + result.getCardNum().getWords() + "\n");
		}
		if (result.getName() != null && !TextUtils.isEmpty(result.getName().getWords())) {
			txtBuilder.append("姓名：" + result.getName().getWords() + "\n");
		}
		if (result.getGender() != null && !TextUtils.isEmpty(result.getGender().getWords())) {
			txtBuilder.append("性别：" + result.getGender().getWords() + "\n");
		}
		if (result.getCountry() != null && !TextUtils.isEmpty(result.getCountry().getWords())) {
			txtBuilder.append("国籍：" + result.getCountry().getWords() + "\n");
		}
		if (result.getAddr() != null && !TextUtils.isEmpty(result.getAddr().getWords())) {
			txtBuilder.append("住址：" + result.getAddr().getWords() + "\n");
		}
		if (result.getBirth() != null && !TextUtils.isEmpty(result.getBirth().getWords())) {
			txtBuilder.append("出生日期：" + result.getBirth().getWords() + "\n");
		}
		if (result.getGetCardTime() != null && !TextUtils.isEmpty(result.getGetCardTime().getWords())) {
			txtBuilder.append("初次领证日期：" + result.getGetCardTime().getWords() + "\n");
		}
		if (result.getCarType() != null && !TextUtils.isEmpty(result.getCarType().getWords())) {
			txtBuilder.append("准驾车型：" + result.getCarType().getWords() + "\n");
		}
		if (result.getStartTime() != null && !TextUtils.isEmpty(result.getStartTime().getWords())) {
			txtBuilder.append("有效起始日期：" + result.getStartTime().getWords() + "\n");
		}
		if (result.getCardNum() != null && !TextUtils.isEmpty(result.getCardNum().getWords())) {
			txtBuilder.append("有效期：" + result.getCardNum().getWords() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compress-encode-call sequence, sending the image to the ID-card endpoint and
	 * flat-mapping into buildIdCardText.
	 */
	private ObservableSource_2 scanIdCardFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanIdCard(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<IdCardBean>ioToMainSingle())
				.flatMap(searchResult -> buildIdCardText(fileId, searchResult));
	}

	/**
	 * Checks image_status before looking at any words, so a status other than normal fails with
	 * the message from status2Message even if text was returned. A null words_result then fails
	 * with the generic message.
	 */
	public static ObservableSource_2 buildIdCardText(long fileId, IdCardBean searchResult) throws Exception {
		String image_status = searchResult.getImage_status();
		if (!image_status.equals(BaiduServerException.IMAGE_STATUS_NORMAL)) {
			return Observable.error(new BaiduServerException(BaiduServerException.status2Message(image_status)));
		}
		IdCardBean.WordsResultBean result = searchResult.getWords_result();
		if (result == null) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (result.getNameBean() != null && !TextUtils.isEmpty(result.getNameBean().getWords())) {
			txtBuilder.append("姓名：" + result.getNameBean().getWords() + "\n");
		}
		if (result.getGenderBean() != null && !TextUtils.isEmpty(result.getGenderBean().getWords())) {
			// No newline after gender, and the nation text starts with spaces, so the two share
			// one line. For example, gender G and nation N give "性别：G   民族：N\n". If the nation is
			// missing, the birth line follows straight after the gender text on the same line.
			txtBuilder.append("性别：" + result.getGenderBean().getWords());
		}
		if (result.getNationBean() != null && !TextUtils.isEmpty(result.getNationBean().getWords())) {
			txtBuilder.append("   民族：" + result.getNationBean().getWords() + "\n");
		}
		if (result.getBirthBean() != null && !TextUtils.isEmpty(result.getBirthBean().getWords())) {
			txtBuilder.append("出生：" + result.getBirthBean().getWords() + "\n");
		}
		if (result.getAddrBean() != null && !TextUtils.isEmpty(result.getAddrBean().getWords())) {
			txtBuilder.append("住址：" + result.getAddrBean().getWords() + "\n");
		}
		if (result.getIdNumBean() != null && !TextUtils.isEmpty(result.getIdNumBean().getWords())) {
			txtBuilder.append("公民身份证号：" + result.getIdNumBean().getWords() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compress-encode-call sequence, sending the image to the passport endpoint and
	 * flat-mapping into buildPassportText.
	 */
	private ObservableSource_2 scanPassportFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanPassport(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<PassportBean>ioToMainSingle())
				.flatMap(searchResult -> buildPassportText(fileId, searchResult));
	}

	/**
	 * A null response, or a words_result_num of 0, fails with the message mapped from
	 * ERRO_CODE_CUSTOM_RECOGNIZE_ERROR. Once past that check, words_result is used without a null
	 * check, and each field is appended only when present and non-empty.
	 */
	public static ObservableSource_2 buildPassportText(long fileId, PassportBean searchResult) throws Exception {
		if (searchResult == null || searchResult.getWords_result_num() == 0) {
			return Observable.error(new BaiduServerException(BaiduServerException.erroCode2Message(BaiduServerException.ERRO_CODE_CUSTOM_RECOGNIZE_ERROR)));
		}
		PassportBean.WordsResultBean result = searchResult.getWords_result();
		StringBuffer txtBuilder = new StringBuffer();
		if (result.getCountryCode() != null && !TextUtils.isEmpty(result.getCountryCode().getWords())) {
			txtBuilder.append("国家码：" + result.getCountryCode().getWords() + "\n");
		}
		if (result.getPassportNum() != null && !TextUtils.isEmpty(result.getPassportNum().getWords())) {
			txtBuilder.append("护照号码：" + result.getPassportNum().getWords() + "\n");
		}
		if (result.getName() != null && !TextUtils.isEmpty(result.getName().getWords())) {
			txtBuilder.append("姓名：" + result.getName().getWords() + "\n");
		}
		if (result.getNamePinyin() != null && !TextUtils.isEmpty(result.getNamePinyin().getWords())) {
			txtBuilder.append("姓名拼音：" + result.getNamePinyin().getWords() + "\n");
		}
		if (result.getGender() != null && !TextUtils.isEmpty(result.getGender().getWords())) {
			txtBuilder.append("性别：" + result.getGender().getWords() + "\n");
		}
		if (result.getBirth() != null && !TextUtils.isEmpty(result.getBirth().getWords())) {
			txtBuilder.append("生日：" + result.getBirth().getWords() + "\n");
		}
		if (result.getBirthAddr() != null && !TextUtils.isEmpty(result.getBirthAddr().getWords())) {
			txtBuilder.append("出生地点：" + result.getBirthAddr().getWords() + "\n");
		}
		if (result.getPlaceOfIssue() != null && !TextUtils.isEmpty(result.getPlaceOfIssue().getWords())) {
			txtBuilder.append("护照签发地点：" + result.getPlaceOfIssue().getWords() + "\n");
		}
		if (result.getIssuingAuthority() != null && !TextUtils.isEmpty(result.getIssuingAuthority().getWords())) {
			txtBuilder.append("签发机关：" + result.getIssuingAuthority().getWords() + "\n");
		}
		if (result.getDateOfIssue() != null && !TextUtils.isEmpty(result.getDateOfIssue().getWords())) {
			txtBuilder.append("签发日期：" + result.getDateOfIssue().getWords() + "\n");
		}
		if (result.getValidity() != null && !TextUtils.isEmpty(result.getValidity().getWords())) {
			txtBuilder.append("有效期至：" + result.getValidity().getWords() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compress-encode-call sequence, sending the image to the VAT-invoice endpoint and
	 * flat-mapping into buildVatInvoiceText.
	 */
	private ObservableSource_2 scanVatInvoiceFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanVatInvoice(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<VatInvoiceBean>ioToMainSingle())
				.flatMap(searchResult -> buildVatInvoiceText(fileId, searchResult));
	}

	/**
	 * Builds the text in sections: invoice header, purchaser, password area, goods list, totals,
	 * amount in words and figures, seller, and signatories. A blank line is always appended
	 * between sections, even when a section adds no fields. Only a null words_result fails.
	 */
	public static ObservableSource_2 buildVatInvoiceText(long fileId, VatInvoiceBean searchResult) throws Exception {
		if (searchResult.getWords_result() == null) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceType())) {
			txtBuilder.append("发票种类：" + searchResult.getWords_result().getInvoiceType() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceTypeOrg())) {
			txtBuilder.append("发票名称：" + searchResult.getWords_result().getInvoiceTypeOrg() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceCode())) {
			txtBuilder.append("发票代码：" + searchResult.getWords_result().getInvoiceCode() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceNum())) {
			txtBuilder.append("发票号码：" + searchResult.getWords_result().getInvoiceNum() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getCheckCode())) {
			txtBuilder.append("校验码：" + searchResult.getWords_result().getCheckCode() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceDate())) {
			txtBuilder.append("开票日期：" + searchResult.getWords_result().getInvoiceDate() + "\n");
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPurchaserName())) {
			txtBuilder.append("购方名称：" + searchResult.getWords_result().getPurchaserName() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPurchaserRegisterNum())) {
			txtBuilder.append("购方纳税人识别号：" + searchResult.getWords_result().getPurchaserRegisterNum() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPurchaserAddress())) {
			txtBuilder.append("购方地址及电话：" + searchResult.getWords_result().getPurchaserAddress() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPurchaserBank())) {
			txtBuilder.append("购方开户行及账号：" + searchResult.getWords_result().getPurchaserBank() + "\n");
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPassword())) {
			txtBuilder.append("密码区：" + searchResult.getWords_result().getPassword() + "\n");
		}
		txtBuilder.append("\n");
		txtBuilder.append("货物清单：\n");
		if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityName())) {
			int size = searchResult.getWords_result().getCommodityName().size();
			// One output line per commodity name. Each other column is added only when its list
			// has an element at the same index. For example, 3 names with 2 prices leave the third
			// line without a unit-price column. The loop is driven only by the name list, so extra
			// prices beyond the names are ignored.
			for (int i = 0; i < size; i++) {
				StringBuffer line = new StringBuffer();
				line.append("货物名称：" + searchResult.getWords_result().getCommodityName().get(i).getWord());
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityType()) && searchResult.getWords_result().getCommodityType().size() > i) {
					line.append("  规格型号：" + searchResult.getWords_result().getCommodityType().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityUnit()) && searchResult.getWords_result().getCommodityUnit().size() > i) {
					line.append("  单位：" + searchResult.getWords_result().getCommodityUnit().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityNum()) && searchResult.getWords_result().getCommodityNum().size() > i) {
					line.append("  数量：" + searchResult.getWords_result().getCommodityNum().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityPrice()) && searchResult.getWords_result().getCommodityPrice().size() > i) {
					line.append("  单价：" + searchResult.getWords_result().getCommodityPrice().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityAmount()) && searchResult.getWords_result().getCommodityAmount().size() > i) {
					line.append("  金额：" + searchResult.getWords_result().getCommodityAmount().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityTaxRate())
						&& searchResult.getWords_result().getCommodityTaxRate().size() > i) {
					line.append("  税率：" + searchResult.getWords_result().getCommodityTaxRate().get(i).getWord());
				}
				if (!ListUtils.isEmpty(searchResult.getWords_result().getCommodityTax()) && searchResult.getWords_result().getCommodityTax().size() > i) {
					line.append("  税额：" + searchResult.getWords_result().getCommodityTax().get(i).getWord());
				}
				txtBuilder.append(line.toString() + "\n");
			}
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getTotalAmount())) {
			txtBuilder.append("合计金额：" + searchResult.getWords_result().getTotalAmount() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getTotalTax())) {
			txtBuilder.append("合计税额：" + searchResult.getWords_result().getTotalTax() + "\n");
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getAmountInWords())) {
			txtBuilder.append("价税合计(大写)：" + searchResult.getWords_result().getAmountInWords() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getAmountInFiguers())) {
			txtBuilder.append("价税合计(小写)：" + searchResult.getWords_result().getAmountInFiguers() + "\n");
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getSellerName())) {
			txtBuilder.append("销售方名称：" + searchResult.getWords_result().getSellerName() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getSellerRegisterNum())) {
			txtBuilder.append("销售方纳税人识别号：" + searchResult.getWords_result().getSellerRegisterNum() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getSellerAddress())) {
			txtBuilder.append("销售方地址及电话：" + searchResult.getWords_result().getSellerAddress() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getSellerBank())) {
			txtBuilder.append("销售方开户行及账号：" + searchResult.getWords_result().getSellerBank() + "\n");
		}
		txtBuilder.append("\n");
		if (!TextUtils.isEmpty(searchResult.getWords_result().getPayee())) {
			txtBuilder.append("收款人：" + searchResult.getWords_result().getPayee() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getChecker())) {
			txtBuilder.append("复核：" + searchResult.getWords_result().getChecker() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getNoteDrawer())) {
			txtBuilder.append("开票人：" + searchResult.getWords_result().getNoteDrawer() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getRemarks())) {
			txtBuilder.append("备注：" + searchResult.getWords_result().getRemarks() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	private ObservableSource_2 scanTaxiReceiptFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanTaxiReceipt(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<TaxiReceiptBean>ioToMainSingle())
				.flatMap(searchResult -> buildTaxiReceiptText(fileId, searchResult));
	}

	/**
	 * Fails when words_result is null, or when all six of fare, invoice number, invoice code, taxi
	 * number, time and date are empty; the two surcharge fields do not count. Because && binds
	 * tighter than ||, the emptiness chain is read only when words_result is non-null. A receipt
	 * with only a fare passes and stores the single line "金额：F\n".
	 */
	public static ObservableSource_2 buildTaxiReceiptText(long fileId, TaxiReceiptBean searchResult) throws Exception {
		if (searchResult.getWords_result() == null || TextUtils.isEmpty(searchResult.getWords_result().getFare()) && TextUtils
				.isEmpty(searchResult.getWords_result().getInvoiceNum()) && TextUtils.isEmpty(searchResult.getWords_result().getInvoiceCode()) && TextUtils
				.isEmpty(searchResult.getWords_result().getTaxiNum()) && TextUtils.isEmpty(searchResult.getWords_result().getTime()) && TextUtils
				.isEmpty(searchResult.getWords_result().getDate())) {
			return Observable.error(new BaiduServerException("识别失败"));
		}
		StringBuffer txtBuilder = new StringBuffer();
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceCode())) {
			txtBuilder.append("发票代号：" + searchResult.getWords_result().getInvoiceCode() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getInvoiceNum())) {
			txtBuilder.append("发票号码：" + searchResult.getWords_result().getInvoiceNum() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getTaxiNum())) {
			txtBuilder.append("车牌号：" + searchResult.getWords_result().getTaxiNum() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getDate())) {
			txtBuilder.append("日期：" + searchResult.getWords_result().getDate() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getTime())) {
			txtBuilder.append("上下车时间：" + searchResult.getWords_result().getTime() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getFare())) {
			txtBuilder.append("金额：" + searchResult.getWords_result().getFare() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getFuelOilSurcharge())) {
			txtBuilder.append("燃油附加费：" + searchResult.getWords_result().getFuelOilSurcharge() + "\n");
		}
		if (!TextUtils.isEmpty(searchResult.getWords_result().getCallServiceSurcharge())) {
			txtBuilder.append("叫车服务费：" + searchResult.getWords_result().getCallServiceSurcharge() + "\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return Observable.just(fileId);
	}

	/**
	 * Same compression and encoding, but the request also sends a classify code taken from
	 * CLASSIFY_CODES at the index returned by IdGenerator.getCurrentType(), so that index must be
	 * within the array. The builder returns a Long directly, so map is used here instead of
	 * flatMap.
	 */
	private ObservableSource_2 scanGeneralFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanGeneral(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)), IdcClassifyConstants.CLASSIFY_CODES[IdGenerator.getCurrentType()])
				.compose(RxSchedulers.<GeneralScanBean>ioToMainSingle())
				.map(searchResult -> buildGeneralText(fileId, searchResult));
	}

	/**
	 * Joins every recognized words entry in response order, each followed by a newline. For
	 * example, entries "a" and "b" store "a\nb\n", and an empty list stores an empty string. No
	 * emptiness check turns this into an error, so any successful response counts as a successful
	 * scan.
	 */
	public static Long buildGeneralText(long fileId, GeneralScanBean searchResult) throws Exception {
		StringBuilder txtBuilder = new StringBuilder();
		int size = searchResult.getWords_result().size();
		for (int i = 0; i < size; i++) {
			txtBuilder.append(searchResult.getWords_result().get(i).getWords());
			txtBuilder.append("\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return fileId;
	}

	/**
	 * Same compress-encode sequence for the location endpoint, without a classify code, mapping
	 * through buildLocationText.
	 */
	private ObservableSource_2 scanLocationFlow(final long fileId, String imageFilePath) throws Exception {
		String compressImagePath = imageFilePath;
		if (FileUtils.getFileSize(compressImagePath) > AppConstants.MAX_SIZE_A_BYTES) {
			compressImagePath = FileBytesUtil
					.compressImage(view.getViewContext_2(), compressImagePath, FileNameUtil.tmpOcrDir(), FileNameUtil.imageBaseFileName());
		}
		return ApiClient.scanLocationInfo(ApiRequestHelper.encodeFileToBase64(FileUtils.getFile(compressImagePath)))
				.compose(RxSchedulers.<LocationInfoScanBean>ioToMainSingle())
				.map(searchResult -> buildLocationText(fileId, searchResult));
	}

	/**
	 * Joins the words entries line by line, the same way as buildGeneralText, and returns the file
	 * id after storing the text and clearing tmpOcrDir.
	 */
	public static Long buildLocationText(long fileId, LocationInfoScanBean searchResult) throws Exception {
		StringBuffer txtBuilder = new StringBuffer();
		int size = searchResult.getWords_result().size();
		for (int i = 0; i < size; i++) {
			txtBuilder.append(searchResult.getWords_result().get(i).getWords());
			txtBuilder.append("\n");
		}
		DBFileUtils.updataOcrContentByFileId(fileId, txtBuilder.toString());
		FileUtils.clearDir(FileNameUtil.tmpOcrDir());
		return fileId;
	}

	/**
	 * Writes the PDF from the image beans to the output directory under the title name. Logged-in
	 * users get that file as is. The returned value is the title-based path computed here in both
	 * branches.
	 */
	public static String buildPdfFile(String title, String mark, String des, List<FileBean> images) throws Exception {
		final String filePath = FileNameUtil.outPathDir() + title + ".pdf";
		PdfBuilder.buildPdf(filePath, images);
		// Users who are not logged in get a copy merged with the mark image
		if ((!UserManager.isLoggedIn())) {
			String freeMarkImage = AppConstants.QRCODE_FILE_PATH;
			// The mark image is fetched and saved once to QRCODE_FILE_PATH and reused by later
			// exports while that file exists.
			if (!FileUtils.isFileExists(freeMarkImage)) {
				AppLinks.saveImage(mark, freeMarkImage);
			}
			// The merged file gets a timestamp name so it cannot overwrite the source PDF during
			// the merge. The source is then deleted and the merged file renamed to the title name.
			final String outPutFilePath = FileNameUtil.outPathDir() + System.currentTimeMillis() + ".pdf";
			PdfBuilder.mergePdf(filePath, outPutFilePath, freeMarkImage, des);
			FileUtils.deleteFile(filePath);
			FileUtils.renameFile(outPutFilePath, title + ".pdf");
		}
		return filePath;
	}

	/**
	 * Collects one path per image, preferring the processed image and falling back to the source
	 * image, in list order. For example, three images where only the second lacks a processed path
	 * give [op1, src2, op3]. The archive goes to the ZIP directory under the title name; an empty
	 * list passes an empty path list to zipFiles.
	 */
	public static String buildZipFile(String title, List<FileBean> images) throws Exception {
		String zipPath = FileNameUtil.zipDir() + title + ".zip";
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < images.size(); i++) {
			if (!TextUtils.isEmpty(images.get(i).getOpImgPath())) {
				paths.add(images.get(i).getOpImgPath());
			} else {
				paths.add(images.get(i).getSrcImgPath());
			}
		}
		ZipUtils.zipFiles(paths, zipPath);
		return zipPath;
	}

	/**
	 * Picks the processed image when present, otherwise the source image. The bitmap is decoded
	 * only to read its width and height for writeImageMeta, which writes to a new path from
	 * pdfFilePath along with the bean's picture type. The returned path is that new file, not the
	 * image.
	 */
	public static String createPicCopy(FileBean picMeta, FileBean it) throws Exception {
		String imagePath;
		if (!TextUtils.isEmpty(picMeta.getOpImgPath())) {
			imagePath = picMeta.getOpImgPath();
		} else {
			imagePath = picMeta.getSrcImgPath();
		}
		Bitmap bitmap = ImageUtils.getBitmap(imagePath);
		String title = FileNameUtil.pdfFilePath();
		PdfBuilder.writeImageMeta(title, imagePath, bitmap.getWidth(), bitmap.getHeight(), picMeta.getPicType());
		return title;
	}

	/**
	 * Reports one use of the given type code to the server. On success, the local free count rises
	 * by 1, a user-info refresh event is posted and the server's response is saved under the same
	 * type. On failure, a logged-out user gets the pay dialog for that type and the local count
	 * still rises by 1. A logged-in user gets only the base error handling.
	 */
	public void consumeFreeCount(final int type) {
		addSubscription(ApiClient.addUserAppNum1(String.valueOf(type), 1)
				.compose(RxSchedulers.singleIoTransformer())
				.compose(RxSchedulers.mainTransformer())
				.subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (!UserManager.isLoggedIn()) {
							LoginNavigator.openPayDialog(type);
							UserManager.addFreeCount(1);
							EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
						}
					}

					@Override
					public void onNext(AddUserAppNum1Bean bean) {
						UserManager.addFreeCount(1);
						EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
						AccountNumSaver.saveAccountNumByType(type, bean);
					}
				}));
	}

	/**
	 * Same as consumeFreeCount with the fixed code 101. When the request fails for a logged-out
	 * user, it opens the free page with argument 1 instead of the pay dialog.
	 */
	public void consumeDefaultFreeCount() {
		addSubscription(ApiClient.addUserAppNum1(String.valueOf(101), 1)
				.compose(RxSchedulers.singleIoTransformer())
				.compose(RxSchedulers.mainTransformer())
				.subscribeWith(new ErrorHandlingObserver<AddUserAppNum1Bean>(view) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (!UserManager.isLoggedIn()) {
							LoginNavigator.openFreePage(1);
							UserManager.addFreeCount(1);
							EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
						}
					}

					@Override
					public void onNext(AddUserAppNum1Bean bean) {
						UserManager.addFreeCount(1);
						EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
						AccountNumSaver.saveAccountNumByType(101, bean);
					}
				}));
	}
}

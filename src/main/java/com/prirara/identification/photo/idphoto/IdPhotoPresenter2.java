/*
 * Turns camera captures and album picks into saved image files for ID photo and card scans, and
 * hands each result to the view. Each public entry point wraps a worker method in an Observable.
 * The worker reads the size parameters, decodes and stands the image upright, detects and crops,
 * filters, scales, and lays the result on white paper. It then emits a PicBean, a List of PicBeans
 * or a CardScanBean, and the observer first dismisses the loading dialog and then calls a view
 * method. The rest of the class stores beans as document rows, forwards event-bus events, and runs
 * the storage-permission dialogs.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.DocFilesBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBDocumentUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.PicUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TakePicturesCardUpdataEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TakePicturesUpdataEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Every asynchronous job is registered through addSubscription, and every result goes back through
 * the view reference these methods call into.
 */
public class IdPhotoPresenter2 extends BasePresenter<IdPhotoContract.IdPhotoView> implements IdPhotoContract.Presenter {

    /**
     * Created on the first showWriteDialog call and reused after that; requestWritePermission
     * dismisses it, when it is not null, as soon as a permission result arrives.
     */
    public PermissionApplyHintPop photoDialog;
    /**
     * Created on the first showConfirmDialog call and reused after that, so its button labels and
     * message are fixed at that first creation.
     */
    public ConfirmDialog confirmDialog;

    // 构建证件照图片Bean
    private ObservableSource2 buildPicBean(int sizeType, byte[] data, byte[] emittedData) throws Exception {
        // As read across this class, sizeParams holds width, height, corner ratio, paper ratio,
        // aspect ratio, crop scale and an orientation flag, at indexes 0 to 6; only the last three
        // shape the crop here.
        float[] sizeParams = PhotoSpecs.getSizeParams(sizeType);
        float width = sizeParams[0];
        float height = sizeParams[1];
        float cornerRatio = sizeParams[2];

        float paperRatio = sizeParams[3];
        float aspectRatio = sizeParams[4];
        float cropScale = sizeParams[5];
        // An orientation flag of 0 inverts the ratio, so 1.4 becomes about 0.714 and the crop
        // comes out wider than it is tall.
        if (((int) sizeParams[6]) == 0) aspectRatio = 1.0f / aspectRatio;
        Bitmap decoded = ImageUtils.getBitmap(data, 0);
        // A landscape decode is turned 90 degrees so its long side is vertical; a portrait or
        // square decode is used as is, so upright may be the same object as decoded.
        Bitmap upright = decoded.getWidth() > decoded.getHeight() ? ImageUtils.rotate(decoded, 90, 0.0f, 0.0f) : decoded;
        // Example: an upright 1000x1500 image with cropScale 0.8 and aspectRatio 1.4 gives a crop
        // of 800x1120.
        float cropWidth = upright.getWidth() * cropScale;
        float cropHeight = cropWidth * aspectRatio;
        // The crop box is centred. With the numbers above, x is (1000-800)/2 = 100 and y is
        // (1500-1120)/2 = 190. A cropScale above 1, or a cropHeight taller than the image, makes
        // an offset negative.
        Bitmap clipped = ImageUtils.clip(upright, (int) ((upright.getWidth() - cropWidth) / 2.0f), (int) ((upright.getHeight() - cropHeight) / 2.0f), (int) cropWidth, (int) cropHeight);
        String srcPath = FileNameUtil.image2TextImageFilePath();
        // The false flag keeps clipped alive, because applyBackground needs it next; a failed
        // write returns error -10 before the second file is made.
        if (!ImageUtils.save(clipped, srcPath, Bitmap.CompressFormat.JPEG, false)) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        Bitmap withBackground = BitmapUtils.applyBackground(view.getViewContext_2(), clipped);
        String opPath = FileNameUtil.image2TextImageFilePath();
        // Here the true flag asks ImageUtils to recycle withBackground once it is written, since
        // nothing else draws from it.
        if (!ImageUtils.save(withBackground, opPath, Bitmap.CompressFormat.JPEG, true)) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }

        BitmapUtils.recycle(decoded);
        BitmapUtils.recycle(upright);
        BitmapUtils.recycle(clipped);
        BitmapUtils.recycle(withBackground);
        // The source path holds the plain crop and the processed path holds the version with the
        // background; the point JSON is empty because no corner detection runs on this path.
        PicBean picBean = new PicBean(srcPath, opPath, "", IdGenerator.getPicMode());
        return Observable.just(picBean);
    }

    // 保存文档列表
    public static void saveNewDocument(final String name, final long id, final List list, final int flag, final SafeEmitter2 emitter) throws Exception {
        // The document row is inserted first because every file row below needs its docId.
        long docId = DBDocumentUtils.inster(name, id, "");
        List fileIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long fileId;
            // Both branches pass the same four PicBean fields; flag 2 picks the six-argument
            // insert ending in 1, and any other flag picks the seven-argument insert ending in 0,
            // 2.
            if (flag == 2) {
                fileId = DBFileUtils.inster(((PicBean) list.get(i)).getSrcPicPath(), ((PicBean) list.get(i)).getOpPicPath(), ((PicBean) list.get(i)).getCropPic4PonitJson(), ((PicBean) list.get(i)).getFilter(), docId, 1);
            } else {
                fileId = DBFileUtils.inster(((PicBean) list.get(i)).getSrcPicPath(), ((PicBean) list.get(i)).getOpPicPath(), ((PicBean) list.get(i)).getCropPic4PonitJson(), ((PicBean) list.get(i)).getFilter(), docId, 0, 2);
            }

            // Only the first picture sets the document thumbnail, using its processed path and
            // falling back to the source path when the processed path is empty.
            if (i == 0) {
                String path = TextUtils.isEmpty(((PicBean) list.get(i)).getOpPicPath()) ? ((PicBean) list.get(i)).getSrcPicPath() : ((PicBean) list.get(i)).getOpPicPath();
                DBDocumentUtils.updataDocumentThumb(docId, path);
            }
            fileIds.add(fileId);
        }

        DocFilesBean docFilesBean = new DocFilesBean();
        docFilesBean.doctmentid = docId;
        // The ids are kept in list order as a JSON array, for example [41,42]. An empty list still
        // creates the document but leaves the thumbnail unset and gives "[]".
        docFilesBean.ids = new Gson().toJson(fileIds);
        // Exactly one DocFilesBean is emitted; a database exception thrown above skips both calls
        // and reaches the observer through Observable.create as an error.
        emitter.onNext(docFilesBean);
        emitter.onComplete();
    }

    // 保存文档图片
    public static void saveDocumentFiles(List list, int flag, long doctmentId, SafeEmitter2 emitter) throws Exception {
        // Works like saveNewDocument but adds the files to an existing document: no document row
        // is created and its thumbnail is not touched.
        List fileIds = new ArrayList();

        for (int i = 0; i < list.size(); i++) {
            long fileId;
            long docId = doctmentId;
            // The flag chooses the insert overload by the same rule as in saveNewDocument, so
            // saving to a new or an existing document stores rows the same way.
            if (flag == 2) {
                fileId = DBFileUtils.inster(((PicBean) list.get(i)).getSrcPicPath(), ((PicBean) list.get(i)).getOpPicPath(), ((PicBean) list.get(i)).getCropPic4PonitJson(), ((PicBean) list.get(i)).getFilter(), docId, 1);
            } else {

                fileId = DBFileUtils.inster(((PicBean) list.get(i)).getSrcPicPath(), ((PicBean) list.get(i)).getOpPicPath(), ((PicBean) list.get(i)).getCropPic4PonitJson(), ((PicBean) list.get(i)).getFilter(), docId, 0, 2);
            }
            fileIds.add(fileId);
        }
        // The id passed in is returned unchanged next to the JSON array of new file ids, which
        // showDocumentSaved receives.
        DocFilesBean docFilesBean = new DocFilesBean();
        docFilesBean.doctmentid = doctmentId;
        docFilesBean.ids = new Gson().toJson(fileIds);
        emitter.onNext(docFilesBean);
        emitter.onComplete();
    }

    // 加载相册图片
    private ObservableSource2 loadAlbumPics(List albumList, List list) throws Exception {
        // An album list that ListUtils reports as empty gives error -13 before any file is copied.
        if (ListUtils.isEmpty(albumList)) {
            return Observable.error(new LocalDisposeException("图片数据异常", -13));
        }

        List picBeans = new ArrayList();

        // 处理第一张图片
        String imgPath = ((AlbumFile) albumList.get(0)).getPath();
        // Detection, cropping and filtering all read the copy returned by copyImage, and that copy
        // becomes the bean's source path.
        String copyPath = BitmapUtils.copyImage(view.getViewContext_2(), imgPath, FileNameUtil.imageBaseFileName(), FileNameUtil.imageFileName());
        String outputPath1 = FileNameUtil.image2TextImageFilePath();
        // The detected corners drive the crop into outputPath1, filter mode 1 is then applied to
        // that file, and the same points are kept as JSON in the bean.
        Point[] points = PointDetector.getInstance().detectPointsFromFile(copyPath);
        PointDetector.getInstance().saveCroppedFromFile(copyPath, points, outputPath1);
        FilterManager.getInstance().applyFilterToFile(outputPath1, 1);
        String json1 = JsonUtils.toJson(points);
        PicBean picBean1 = new PicBean(copyPath, outputPath1, json1, 1);
        picBeans.add(picBean1);

        // 处理第二张图片（如果有）
        if (albumList.size() > 1) {
            // Only indexes 0 and 1 are handled, so picking three images yields two beans and the
            // third is dropped.
            imgPath = ((AlbumFile) albumList.get(1)).getPath();
            copyPath = BitmapUtils.copyImage(view.getViewContext_2(), imgPath, FileNameUtil.imageBaseFileName(), FileNameUtil.imageFileName());
            String outputPath2 = FileNameUtil.image2TextImageFilePath();
            Point[] points2 = PointDetector.getInstance().detectPointsFromFile(copyPath);
            PointDetector.getInstance().saveCroppedFromFile(copyPath, points2, outputPath2);
            FilterManager.getInstance().applyFilterToFile(outputPath2, 1);
            String json2 = JsonUtils.toJson(points2);
            PicBean picBean2 = new PicBean(copyPath, outputPath2, json2, 1);
            picBeans.add(picBean2);
        }
        // The emitted list always holds one or two beans, in album order.
        return Observable.just(picBeans);
    }

    // 处理相册列表
    private ObservableSource2 processAlbumList(ArrayList list) throws Exception {
        List picBeans = new ArrayList();
        // Each entry is checked on its own, so bad entries are skipped while the good ones are
        // still processed.
        for (int i = 0; i < list.size(); i++) {
            String path = ((AlbumFile) list.get(i)).getPath();
            // An empty path or a file that no longer exists is skipped. For example, three picks
            // with one deleted file give two beans.
            if (!TextUtils.isEmpty(path) && LocalFileUtils.exists(path)) {
                // Only a copy is made here, with no cropping; the processed path and point JSON
                // stay empty and the mode comes from IdGenerator.getPicMode().
                PicBean picBean = new PicBean(BitmapUtils.copyImage(view.getViewContext_2(), path, FileNameUtil.imageBaseFileName(), FileNameUtil.imageFileName()), "", "", IdGenerator.getPicMode());
                picBeans.add(picBean);
            }
        }
        // The error is raised only when every entry was skipped, so a partly valid selection still
        // succeeds.
        if (ListUtils.isEmpty(picBeans)) {
            return Observable.error(new LocalDisposeException("图片数据异常", -13));
        }
        return Observable.just(picBeans);
    }

    // 加载单张图片
    private ObservableSource2 loadSinglePic(String path) throws Exception {
        // Both an empty path and a missing file give error -13 before anything is copied.
        if (TextUtils.isEmpty(path) || !LocalFileUtils.exists(path)) {
            return Observable.error(new LocalDisposeException("图片数据异常", -13));
        }
        String imgPath = BitmapUtils.copyImage(view.getViewContext_2(), path, FileNameUtil.imageBaseFileName(), FileNameUtil.imageFileName());
        // Unlike processAlbumList, the mode is fixed at 1 here, not read from IdGenerator.
        PicBean picBean = new PicBean(imgPath, "", "", 1);
        return Observable.just(picBean);
    }

    // 处理相机图片字节
    private ObservableSource2 processCameraBytes(int takeFrom, byte[] data) throws Exception {
        // Turns raw camera bytes into a bean: the upright full image is always saved, and takeFrom
        // 5 or 6 may also produce a cropped or background version.
        Bitmap decoded = ImageUtils.getBitmap(data, 0);
        // A landscape decode is turned 90 degrees, the same rule as in buildPicBean; otherwise
        // bitmap is the decoded object itself.
        Bitmap bitmap = decoded.getWidth() > decoded.getHeight() ? ImageUtils.rotate(decoded, 90, 0.0f, 0.0f) : decoded;
        String outputPath = FileNameUtil.image2TextImageFilePath();
        // The false flag keeps bitmap alive for the crop and background steps below; a failed
        // write returns error -10.
        if (!ImageUtils.save(bitmap, outputPath, Bitmap.CompressFormat.JPEG, false)) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        String crop = "";
        String json = "";
        Bitmap scannedImage = null;

        PicBean picBean;
        // Only takeFrom 5 and 6 get extra processing; any other value keeps the empty processed
        // path and empty JSON set above.
        if (takeFrom == 5 || takeFrom == 6) {
            Bitmap resizedBitmap = null;
            // With cropping off, resizedBitmap stays null, and the picture mode alone decides
            // below whether a background version is made.
            if (IdGenerator.isCropEnabled()) {
                // 启用裁剪功能
                Point[] detectedPoints = PointDetector.getInstance().detectPoints(BitmapUtils.toBytes(bitmap));
                CropImageView cropImageView = new CropImageView(view.getViewContext_2());
                cropImageView.setImageToCrop(bitmap);
                cropImageView.setCropPoints(detectedPoints);
                Bitmap cropped = cropImageView.crop();
                json = JsonUtils.toJson(detectedPoints);
                // The output width is the distance from point 0 to point 1 and the height is the
                // distance from point 0 to point 3. Points (0,0), (300,400) and (0,600) give a
                // 500x600 result.
                resizedBitmap = BitmapUtils.resizeTo(cropped, (int) Math.sqrt(Math.abs(detectedPoints[1].x - detectedPoints[0].x) * Math.abs(detectedPoints[1].x - detectedPoints[0].x) + Math.abs(detectedPoints[1].y - detectedPoints[0].y) * Math.abs(detectedPoints[1].y - detectedPoints[0].y)), (int) Math.sqrt(Math.abs(detectedPoints[3].y - detectedPoints[0].y) * Math.abs(detectedPoints[3].y - detectedPoints[0].y) + Math.abs(detectedPoints[3].x - detectedPoints[0].x) * Math.abs(detectedPoints[3].x - detectedPoints[0].x)));
            }
            Bitmap scannedBitmap = null;
            // With no crop result, a background version of the whole image is made only when the
            // picture mode is not 0; in mode 0 nothing is made and crop stays empty.
            if (resizedBitmap == null) {
                if (IdGenerator.getPicMode() != 0) {
                    scannedBitmap = BitmapUtils.applyBackground(view.getViewContext_2(), bitmap);
                }
            } else {
                scannedBitmap = BitmapUtils.applyBackground(view.getViewContext_2(), resizedBitmap);
            }

            if (scannedBitmap != null) {
                crop = FileNameUtil.image2TextImageFilePath();
                // The true flag recycles the background bitmap after writing it, and a failed
                // write returns error -10.
                if (!ImageUtils.save(scannedBitmap, crop, Bitmap.CompressFormat.JPEG, true)) {
                    return Observable.error(new LocalDisposeException("图片保存失败", -10));
                }
                scannedImage = scannedBitmap;
            }

            // 创建PicBean
            picBean = new PicBean(outputPath, crop, json, IdGenerator.getPicMode());
            // This bean and the default one below have the same fields; only the 5 or 6 branch can
            // fill crop and json.
            BitmapUtils.recycle(resizedBitmap);
            BitmapUtils.recycle(scannedImage);
        } else {
            // 默认情况，创建简单的PicBean
            picBean = new PicBean(outputPath, crop, json, IdGenerator.getPicMode());
        }

        // 回收位图
        BitmapUtils.recycle(decoded);
        // decoded and bitmap may be the same object when no rotation happened.
        BitmapUtils.recycle(bitmap);
        return Observable.just(picBean);
    }

    // 制作扫描图片
    public static void makeScanPic(int sizeType, byte[] bytes, final SafeEmitter2 emitter) throws Exception {
        // Builds one scan bean from camera bytes: upright source, corner detection, crop, filter
        // mode 1, then a turn to match the spec's orientation.
        float[] sizeParams = PhotoSpecs.getSizeParams(sizeType);
        int width = (int) sizeParams[0];
        int height = (int) sizeParams[1];
        float cornerRatio = sizeParams[2];
        float paperRatio = sizeParams[3];
        float aspectRatio = sizeParams[4];
        float cropScale = sizeParams[5];
        float orientation = sizeParams[6];
        Bitmap decoded = ImageUtils.getBitmap(bytes, 0);
        String path = FileNameUtil.image2TextImageFilePath();
        Bitmap imageRotate;
        // After a rotation, bytes is replaced by the rotated image's bytes, so detection and
        // cropping use the same upright image saved at path.
        if (decoded.getWidth() > decoded.getHeight()) {
            // 旋转图片
            imageRotate = ImageUtils.rotate(decoded, 90, 0.0f, 0.0f);
            // The result of this save is not checked; only the save of the filtered image decides
            // success.
            ImageUtils.save(imageRotate, path, Bitmap.CompressFormat.JPEG);
            bytes = BitmapUtils.toBytes(imageRotate);
            BitmapUtils.recycle(imageRotate);
        } else {
            ImageUtils.save(decoded, path, Bitmap.CompressFormat.JPEG);
        }

        // 检测关键点
        Point[] detectedPoints = PointDetector.getInstance().detectPoints(bytes);
        // The crop is written to a temp path and read back as a bitmap so the filter can run on
        // it.
        String croppedPath = FileNameUtil.tmpImageFilePath();
        PointDetector.getInstance().saveCropped(bytes, detectedPoints, croppedPath);
        Bitmap imageLoad = ImageUtils.getBitmap(croppedPath);

        // 应用滤镜
        Bitmap filtered = FilterManager.getInstance().applyFilter(imageLoad, 1);
        // It is turned -90 degrees when the spec and the image disagree in orientation. For
        // example, a spec with width above height and a 500x800 filtered image gives 800x500. A
        // square spec is never rotated.
        Bitmap rotatedFiltered = (width > height && filtered.getWidth() < filtered.getHeight()) || (width < height && filtered.getWidth() > filtered.getHeight()) ? ImageUtils.rotate(filtered, -90, filtered.getWidth() / 2.0f, filtered.getHeight() / 2.0f) : filtered;
        String tmpImageFilePath2 = FileNameUtil.image2TextImageFilePath();
        boolean saveImage = ImageUtils.save(rotatedFiltered, tmpImageFilePath2, Bitmap.CompressFormat.JPEG);
        // The bean pairs the upright source with the filtered result and stores the corners as
        // JSON, with mode 1.
        PicBean bean = new PicBean(path, tmpImageFilePath2, JsonUtils.toJson(detectedPoints), 1);
        BitmapUtils.recycle(decoded);
        BitmapUtils.recycle(filtered);
        BitmapUtils.recycle(rotatedFiltered);

        // The bean is built before this check, but it is emitted only when the filtered file was
        // written.
        if (!saveImage) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            emitter.onNext(bean);
            emitter.onComplete();
        }
    }

    // 处理拍照更新事件
    private void onTakePicturesUpdate(TakePicturesUpdataEvent event) throws Exception {
        // Passes the event's paths straight to the view; these handlers run on the scheduler
        // chosen in subscribeEvents.
        view.updateTakePictures(event.getPathsData());
    }

    // 处理卡片更新事件
    private void onTakeCardUpdate(TakePicturesCardUpdataEvent event) throws Exception {
        // Same pass-through as onTakePicturesUpdate, for the card-capture list.
        view.updateTakeCardPictures(event.getPathsData());
    }

    // 处理FinishActy事件
    private void onFinishActy(FinishActyEvent event) throws Exception {
        // Gives the view the event's string so it can decide whether to finish.
        view.finishActy(event.getActyStr());
    }

    // 处理图片更新事件
    private void onPicUpdate(PicUpdateEvent event) throws Exception {
        // The event's position and item are passed to updatePic unchanged.
        view.updatePic(event.postion, event.item);
    }

    // 制作证件照对
    public static void makeIdCardPair(int sizeType, PicBean picBean1, PicBean picBean2, SafeEmitter2 emitter) throws Exception {
        // Lays two existing card images, one above the other, on a white sheet sized from the
        // spec's paper ratio.
        float[] sizeParams = PhotoSpecs.getSizeParams(sizeType);
        int width = (int) sizeParams[0];
        int height = (int) sizeParams[1];
        float cornerRatio = sizeParams[2];
        float paperRatio = sizeParams[3];

        // 处理第一张图片
        Bitmap front;
        // The processed path is used when it is non-empty and exists; otherwise the source path is
        // used. If neither is usable, the method emits error -10 and returns before building
        // anything.
        if (!TextUtils.isEmpty(picBean1.getOpPicPath()) && LocalFileUtils.exists(picBean1.getOpPicPath())) {
            front = ImageUtils.getBitmap(picBean1.getOpPicPath());
        } else {
            if (TextUtils.isEmpty(picBean1.getSrcPicPath()) || !LocalFileUtils.exists(picBean1.getSrcPicPath())) {
                emitter.onError(new LocalDisposeException("图片数据异常", -10));
                emitter.onComplete();
                return;
            }
            front = ImageUtils.getBitmap(picBean1.getSrcPicPath());
        }

        Bitmap frontRotated;
        // The -90 degree turn happens only when the image and the spec disagree in orientation,
        // the same rule as in makeScanPic.
        if ((width > height && front.getWidth() < front.getHeight()) || (width < height && front.getWidth() > front.getHeight())) {
            frontRotated = ImageUtils.rotate(front, -90, front.getWidth() / 2.0f, front.getHeight() / 2.0f);
        } else {
            frontRotated = front;
        }

        // compressByScale scales to exactly width by height. Both sides therefore end up the same
        // size, which is why the back image's size alone sets the layout below.
        Bitmap frontScaled = ImageUtils.compressByScale(frontRotated, width, height);
        // The corner radius is the scaled width times cornerRatio; a width of 600 with ratio 0.05
        // gives 30. A ratio of 0 keeps square corners.
        Bitmap frontRounded = cornerRatio != 0.0f ? ImageUtils.toRoundCorner(frontScaled, frontScaled.getWidth() * cornerRatio) : frontScaled;

        // 处理第二张图片
        Bitmap back;
        // The back image is chosen and checked by the same rules as the front.
        if (!TextUtils.isEmpty(picBean2.getOpPicPath()) && LocalFileUtils.exists(picBean2.getOpPicPath())) {
            back = ImageUtils.getBitmap(picBean2.getOpPicPath());
        } else {
            if (TextUtils.isEmpty(picBean2.getSrcPicPath()) || !LocalFileUtils.exists(picBean2.getSrcPicPath())) {
                emitter.onError(new LocalDisposeException("图片数据异常", -10));
                emitter.onComplete();
                return;
            }
            back = ImageUtils.getBitmap(picBean2.getSrcPicPath());
        }

        Bitmap backRotated = (width > height && back.getWidth() < back.getHeight()) || (width < height && back.getWidth() > back.getHeight()) ? ImageUtils.rotate(back, -90, back.getWidth() / 2.0f, back.getHeight() / 2.0f) : back;

        Bitmap backScaled = ImageUtils.compressByScale(backRotated, width, height);
        Bitmap backRounded = cornerRatio != 0.0f ? ImageUtils.toRoundCorner(backScaled, backScaled.getWidth() * cornerRatio) : backScaled;

        // The paper width scales the card width, and its height is that width times 1.4151261 with
        // the fraction cut off. For example, 600 times 1.5 is 900 wide, and 900 times 1.4151261 is
        // 1273 high.
        int paperWidth = (int) (backRounded.getWidth() * paperRatio);
        int paperHeight = (int) (paperWidth * 1.4151261f);
        Bitmap paper = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888);
        paper.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        int left = (paperWidth - backRounded.getWidth()) / 2;
        // Three equal gaps share the height left over by the two cards. With cards 380 high, gap
        // is (1273-760)/3 = 171 and top is (1273-760-171)/2 = 171.
        int gap = (paperHeight - (backRounded.getHeight() * 2)) / 3;
        int top = (paperHeight - (backRounded.getHeight() * 2) - gap) / 2;
        // The front goes at (left, top) and the back at (left, top + card height + gap); with the
        // numbers above that is (150,171) and (150,722).
        Bitmap merged = BitmapUtils.drawOverlay(paper, frontRounded, backRounded, left, top, left, top + backRounded.getHeight() + gap, 255, false);
        String s = FileNameUtil.image2TextImageFilePath();
        // The sheet is saved before any bitmap is recycled, but its result is only acted on after
        // the cleanup below.
        boolean saveImage = ImageUtils.save(merged, s, Bitmap.CompressFormat.JPEG);

        // 回收位图资源
        BitmapUtils.recycle(front);
        BitmapUtils.recycle(frontRotated);
        BitmapUtils.recycle(frontScaled);
        BitmapUtils.recycle(frontRounded);
        BitmapUtils.recycle(back);
        BitmapUtils.recycle(backRotated);
        BitmapUtils.recycle(backRounded);
        BitmapUtils.recycle(backScaled);
        BitmapUtils.recycle(paper);
        BitmapUtils.recycle(merged);

        if (!saveImage) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // The CardScanBean carries both input beans unchanged plus the path of the combined
            // sheet.
            emitter.onNext(new CardScanBean(picBean1, picBean2, s));
            emitter.onComplete();
        }
    }

    /**
     * Scans a new side from camera bytes the way makeScanPic does, then places the existing
     * picBean's image above it on one sheet. Both the scan bean and the combined result are
     * emitted together.
     */
    public static void makeCardA4(int sizeType, byte[] bytes, PicBean picBean, SafeEmitter2 emitter) throws Exception {
        float[] sizeParams = PhotoSpecs.getSizeParams(sizeType);
        int width = (int) sizeParams[0];
        int height = (int) sizeParams[1];
        float cornerRatio = sizeParams[2];
        float paperRatio = sizeParams[3];
        float aspectRatio = sizeParams[4];
        float cropScale = sizeParams[5];
        float orientation = sizeParams[6];
        Bitmap decoded = ImageUtils.getBitmap(bytes, 0);
        String srcPath = FileNameUtil.image2TextImageFilePath();
        // Same upright step as makeScanPic: a landscape capture is turned, saved as the source,
        // and its bytes replace the input for detection.
        if (decoded.getWidth() > decoded.getHeight()) {
            Bitmap rotated = ImageUtils.rotate(decoded, 90, 0f, 0f);
            ImageUtils.save(rotated, srcPath, Bitmap.CompressFormat.JPEG);
            bytes = BitmapUtils.toBytes(rotated);
            BitmapUtils.recycle(rotated);
        } else {
            ImageUtils.save(decoded, srcPath, Bitmap.CompressFormat.JPEG);
        }
        // The corners are found on the upright bytes, so the JSON stored later matches the image
        // saved at srcPath.
        Point[] points = PointDetector.getInstance().detectPoints(bytes);
        String croppedPath = FileNameUtil.tmpImageFilePath();
        PointDetector.getInstance().saveCropped(bytes, points, croppedPath);
        Bitmap cropped = ImageUtils.getBitmap(croppedPath);
        Bitmap filtered = FilterManager.getInstance().applyFilter(cropped, 1);
        Bitmap oriented = (width > height && filtered.getWidth() < filtered.getHeight()) || (width < height && filtered.getWidth() > filtered.getHeight())
                ? ImageUtils.rotate(filtered, -90, filtered.getWidth() / 2f, filtered.getHeight() / 2f) : filtered;
        String opPath = FileNameUtil.image2TextImageFilePath();
        // If the filtered scan cannot be saved, the method stops here with error -10, before any
        // sheet is built.
        boolean saved = ImageUtils.save(oriented, opPath, Bitmap.CompressFormat.JPEG);
        if (!saved) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        // The new scan is scaled to the spec size and rounded when cornerRatio is not 0, exactly
        // like each card in makeIdCardPair.
        Bitmap scanned = ImageUtils.compressByScale(oriented, width, height);
        if (cornerRatio != 0.0f) scanned = ImageUtils.toRoundCorner(scanned, scanned.getWidth() * cornerRatio);
        int paperWidth = (int) (scanned.getWidth() * paperRatio);
        int paperHeight = (int) (paperWidth * 1.4151261f);
        Bitmap paper = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888);
        paper.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));

        Bitmap other;
        // The existing image uses its processed path whenever that path is non-empty, without the
        // file-exists check used in makeCardSingle, and falls back to the source path otherwise.
        if (!TextUtils.isEmpty(picBean.getOpPicPath())) {
            other = ImageUtils.getBitmap(picBean.getOpPicPath());
        } else {
            other = ImageUtils.getBitmap(picBean.getSrcPicPath());
        }
        Bitmap otherRotated = (width > height && other.getWidth() < other.getHeight()) || (width < height && other.getWidth() > other.getHeight())
                ? ImageUtils.rotate(other, -90, other.getWidth() / 2f, other.getHeight() / 2f) : other;
        Bitmap otherScaled = ImageUtils.compressByScale(otherRotated, width, height);
        Bitmap otherRounded = cornerRatio != 0.0f ? ImageUtils.toRoundCorner(otherScaled, otherScaled.getWidth() * cornerRatio) : otherScaled;
        // The layout uses the new scan's size, which matches otherRounded because both were scaled
        // to width by height; the same gap rule as in makeIdCardPair applies.
        int left = (paperWidth - scanned.getWidth()) / 2;
        int gap = ((paperHeight - (scanned.getHeight() * 2)) / 3);
        int top = (paperHeight - (scanned.getHeight() * 2) - gap) / 2;

        // The existing bean's image is drawn in the top slot and the new scan in the bottom slot.
        Bitmap overlay = BitmapUtils.drawOverlay(paper, otherRounded, scanned, left, top, left, top + scanned.getHeight() + gap, 255, false);
        String resultPath = FileNameUtil.image2TextImageFilePath();
        saved = ImageUtils.save(overlay, resultPath, Bitmap.CompressFormat.JPEG);
        BitmapUtils.recycle(decoded);
        BitmapUtils.recycle(filtered);
        BitmapUtils.recycle(oriented);
        BitmapUtils.recycle(scanned);
        BitmapUtils.recycle(paper);
        BitmapUtils.recycle(other);
        BitmapUtils.recycle(otherScaled);
        BitmapUtils.recycle(otherRounded);
        BitmapUtils.recycle(overlay);
        if (!saved) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }

        // The scan bean is created only after both saves succeed; it pairs the upright source with
        // the filtered scan and stores the corners with mode 1.
        PicBean scanPictureBean = new PicBean(srcPath, opPath, JsonUtils.toJson(points), 1);
        // The order is the existing bean first and the new scan second, so the earlier capture
        // stays first in the result.
        CardScanBean cardScanBean = new CardScanBean(picBean, scanPictureBean, resultPath);
        emitter.onNext(cardScanBean);
        emitter.onComplete();
    }

    /**
     * Puts one card image, centred, on a white sheet, using the same source-path rules and scaling
     * as makeIdCardPair.
     */
    public static void makeCardSingle(int psEnum, PicBean picBean, SafeEmitter2 emitter) throws Exception {
        float[] sizeParams = PhotoSpecs.getSizeParams(psEnum);
        int width = (int) sizeParams[0];
        int height = (int) sizeParams[1];
        float radioRet = sizeParams[2];
        float paperRatio = sizeParams[3];

        Bitmap srcBitmap;
        // The processed path must be non-empty and exist; if not, a usable source path is needed,
        // or error -10 is emitted and the method returns.
        if (!TextUtils.isEmpty(picBean.getOpPicPath()) && LocalFileUtils.exists(picBean.getOpPicPath())) {
            srcBitmap = ImageUtils.getBitmap(picBean.getOpPicPath());
        } else {
            if (TextUtils.isEmpty(picBean.getSrcPicPath()) || !LocalFileUtils.exists(picBean.getSrcPicPath())) {
                emitter.onError(new LocalDisposeException("图片数据异常", -10));
                emitter.onComplete();
                return;
            }
            srcBitmap = ImageUtils.getBitmap(picBean.getSrcPicPath());
        }
        Bitmap rotatedBitmap;
        if ((width > height && srcBitmap.getWidth() < srcBitmap.getHeight()) || (width < height && srcBitmap.getWidth() > srcBitmap.getHeight())) {
            rotatedBitmap = ImageUtils.rotate(srcBitmap, -90, srcBitmap.getWidth() / 2f, srcBitmap.getHeight() / 2f);
        } else {
            rotatedBitmap = srcBitmap;
        }
        Bitmap resizedBitmap = ImageUtils.compressByScale(rotatedBitmap, width, height);
        Bitmap roundedBitmap = radioRet != 0.0f ? ImageUtils.toRoundCorner(resizedBitmap, resizedBitmap.getWidth() * radioRet) : resizedBitmap;
        // The paper size follows the card width; a card 600 wide with paperRatio 1.5 gives a
        // 900x1273 sheet.
        int paperWidth = (int) (roundedBitmap.getWidth() * paperRatio);
        int paperHeight = (int) (paperWidth * 1.4151261f);
        Bitmap emptyBitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888);
        emptyBitmap.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        // The card is centred on the sheet. For a 600x380 card on 900x1273 paper, it is drawn at
        // ((900-600)/2, (1273-380)/2) = (150, 446), fully opaque.
        Bitmap mergedBitmap = ImageUtils.addImageWatermark(emptyBitmap, roundedBitmap, (paperWidth - roundedBitmap.getWidth()) / 2, (paperHeight - roundedBitmap.getHeight()) / 2, 255);
        String s = FileNameUtil.image2TextImageFilePath();
        boolean success = ImageUtils.save(mergedBitmap, s, Bitmap.CompressFormat.JPEG);
        BitmapUtils.recycle(srcBitmap);
        BitmapUtils.recycle(resizedBitmap);
        BitmapUtils.recycle(rotatedBitmap);
        BitmapUtils.recycle(emptyBitmap);
        BitmapUtils.recycle(roundedBitmap);
        BitmapUtils.recycle(mergedBitmap);
        // On success the second bean is null, because a single card has no partner.
        if (success) {
            CardScanBean cardScanBean = new CardScanBean(picBean, null, s);
            emitter.onNext(cardScanBean);
            emitter.onComplete();

            return;
        }
        emitter.onError(new LocalDisposeException("图片保存失败", -10));
        emitter.onComplete();
    }

    // A4扫描裁剪
    private void makeA4WithCrop(int sizeType, byte[] bytes, SafeEmitter2 emitter) throws Exception {
        // Captures one side from camera bytes, detects, crops and filters it like makeScanPic,
        // then centres it alone on a white sheet as makeCardSingle does.
        float[] sizeParams = PhotoSpecs.getSizeParams(sizeType);
        int width = (int) sizeParams[0];
        int height = (int) sizeParams[1];
        float cornerRatio = sizeParams[2];
        float paperRatio = sizeParams[3];
        float aspectRatio = sizeParams[4];
        float cropScale = sizeParams[5];
        float orientation = sizeParams[6];

        Bitmap decoded = ImageUtils.getBitmap(bytes, 0);
        String tempPath1 = FileNameUtil.image2TextImageFilePath();
        byte[] uprightBytes;
        // uprightBytes holds either the rotated image's bytes or the original bytes, so detection
        // always sees the same image that was saved at tempPath1.
        if (decoded.getWidth() > decoded.getHeight()) {
            Bitmap rotated1 = ImageUtils.rotate(decoded, 90, 0.0f, 0.0f);
            ImageUtils.save(rotated1, tempPath1, Bitmap.CompressFormat.JPEG);
            uprightBytes = BitmapUtils.toBytes(rotated1);
            BitmapUtils.recycle(rotated1);
        } else {
            uprightBytes = bytes;
            ImageUtils.save(decoded, tempPath1, Bitmap.CompressFormat.JPEG);
        }

        // The corners are found on uprightBytes and also kept for the bean's JSON, so they match
        // the source saved at tempPath1.
        Point[] points = PointDetector.getInstance().detectPoints(uprightBytes);
        String croppedPath = FileNameUtil.tmpImageFilePath();
        PointDetector.getInstance().saveCropped(uprightBytes, points, croppedPath);
        Bitmap loaded = ImageUtils.getBitmap(croppedPath);
        Bitmap filtered = FilterManager.getInstance().applyFilter(loaded, 1);

        Bitmap oriented = filtered;
        if ((width > height && oriented.getWidth() < oriented.getHeight()) || (width < height && oriented.getWidth() > oriented.getHeight())) {
            oriented = ImageUtils.rotate(oriented, -90, oriented.getWidth() / 2.0f, decoded.getHeight() / 2.0f);
        }

        // 保存
        String tempPath = FileNameUtil.image2TextImageFilePath();
        // A failed save of the filtered scan stops here with error -10, before the sheet is made.
        boolean saved = ImageUtils.save(oriented, tempPath, Bitmap.CompressFormat.JPEG);
        if (!saved) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }

        // Scaling to width by height makes the card size depend only on the spec, whatever size
        // the crop was.
        Bitmap resized = ImageUtils.compressByScale(oriented, width, height);
        // 圆角
        Bitmap roundCorner = (cornerRatio == 0.0f) ? resized : ImageUtils.toRoundCorner(resized, resized.getWidth() * cornerRatio);
        // 生成白色a4纸
        // The paper size follows the rounded card width, the same rule as in makeCardSingle.
        int a4Width = (int) (roundCorner.getWidth() * paperRatio);
        int a4Height = (int) (a4Width * 1.4151261f);
        Bitmap a4Bg = Bitmap.createBitmap(a4Width, a4Height, Bitmap.Config.ARGB_8888);
        a4Bg.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        // Both offsets centre the card, using the same arithmetic as makeCardSingle.
        int a4Left = (a4Width - roundCorner.getWidth()) / 2;
        int a4Top = (a4Bg.getHeight() - roundCorner.getHeight()) / 2;
        Bitmap a4Merged = ImageUtils.addImageWatermark(a4Bg, roundCorner, a4Left, a4Top, 255);

        // 最终保存
        String tempPath2 = FileNameUtil.image2TextImageFilePath();
        boolean mergedSaved = ImageUtils.save(a4Merged, tempPath2, Bitmap.CompressFormat.JPEG);

        // 回收资源
        BitmapUtils.recycle(decoded);
        BitmapUtils.recycle(resized);
        BitmapUtils.recycle(oriented);
        BitmapUtils.recycle(a4Bg);
        BitmapUtils.recycle(roundCorner);
        BitmapUtils.recycle(a4Merged);

        if (!mergedSaved) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        // The bean links the upright source at tempPath1 to the filtered scan at tempPath and
        // stores the detected corners, with mode 1.
        PicBean frontPicBean = new PicBean(tempPath1, tempPath, JsonUtils.toJson(points), 1);
        // As in makeCardSingle, the second bean is null and the sheet path is the combined result.
        CardScanBean cardScanBean = new CardScanBean(frontPicBean, null, tempPath2);
        emitter.onNext(cardScanBean);
        emitter.onComplete();
    }

    // 制作卡片扫描
    @Override
    public void makeCardScan(byte[] bytes, int sizeType) {
        // Does not show the loading dialog itself, but dismisses it on both result and error. The
        // result goes to showCardResult.
        addSubscription(Observable.create(emitter -> makeA4WithCrop(sizeType, bytes, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(CardScanBean cardscan) {
                        view.dismissLoadingDialog();
                        view.showCardResult(cardscan);
                    }
                }));
    }

    // 与已有图片合成的卡片扫描
    @Override
    public void makeCardScanWithBean(byte[] bytes, int size, final PicBean picBean) {
        // Same wrapper as makeCardScan but runs makeCardA4, so the result pairs picBean with the
        // new scan and goes to showCardResultWithBean.
        addSubscription(Observable.create(s -> makeCardA4(size, bytes, picBean, s))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(CardScanBean cardscan) {
                        view.dismissLoadingDialog();
                        view.showCardResultWithBean(cardscan);
                    }
                }));
    }

    // 处理相册图片
    @Override
    public void processAlbumPics(List<AlbumFile> albums, final int flag) {
        // The loading dialog is shown before the job starts, and each outcome below dismisses it.
        view.showLoadingDialog();
        // Observable.just emits albums once, so both arguments to loadAlbumPics are the same list,
        // and the list or error it returns is passed on to the observer.
        addSubscription(Observable.just(albums)
                .flatMap(emitted -> loadAlbumPics(albums, emitted))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<PicBean>>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<PicBean> picBeans) {
                        view.dismissLoadingDialog();
                        view.showAlbumPics(picBeans, flag);
                    }
                }));
    }

    @Override
    public void processSinglePath(String s, final int flag) {
        // Same pattern for one path: an empty or missing path arrives in onError as error -13.
        view.showLoadingDialog();
        addSubscription(Observable.just(s)
                .flatMap(path -> loadSinglePic(path))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PicBean picbean) {
                        view.dismissLoadingDialog();
                        view.showSinglePic(picbean, flag);
                    }
                }));
    }

    @Override
    public void saveDocumentList(final List<PicBean> picList, String name, final long docId, final int mode) {
        view.showLoadingDialog();
        // The worker emits exactly one DocFilesBean, and the observer is given a failure message
        // for errors.
        addSubscription(Observable.create(emitter -> saveNewDocument(name, docId, picList, mode, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<DocFilesBean>(view, "执行失败") {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(DocFilesBean docBean) {
                        view.dismissLoadingDialog();
                        // The document-list event is posted before the view is told, so listeners
                        // refresh even if showDocumentSaved leaves the screen.
                        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(true));
                        view.showDocumentSaved(docBean.doctmentid, docBean.ids);
                    }
                }));
    }

    @Override
    public void saveDocumentListById(final List<PicBean> picList, final long documentId, final int mode) {
        view.showLoadingDialog();
        // Unlike saveDocumentList, a success here posts no UpdataDocumentListEvent; only the view
        // is told.
        addSubscription(Observable.create(emitter -> saveDocumentFiles(picList, mode, documentId, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<DocFilesBean>(view, "执行失败") {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(DocFilesBean doc) {
                        view.dismissLoadingDialog();
                        view.showDocumentSaved(doc.doctmentid, doc.ids);
                    }
                }));
    }

    @Override
    public void makeScanPicAsync(byte[] bs, final int sizeType) {
        // No loading dialog is shown here, but it is dismissed on both outcomes; the bean from
        // makeScanPic goes to showScanPic.
        addSubscription(Observable.create(emitter -> makeScanPic(sizeType, bs, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PicBean picbean) {
                        view.dismissLoadingDialog();
                        view.showScanPic(picbean);
                    }
                }));
    }

    @Override
    public void makeCardScanSingle(final PicBean picBean, final int sizeType) {
        view.showLoadingDialog();
        // Runs makeCardSingle; both a missing source and a failed save arrive in onError with code
        // -10.
        addSubscription(Observable.create(emitter -> makeCardSingle(sizeType, picBean, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        th.printStackTrace();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(CardScanBean cardscan) {
                        view.dismissLoadingDialog();
                        view.showCardResult(cardscan);
                    }
                }));
    }

    @Override
    public void makeIdCardPairAsync(PicBean frontBean, PicBean picBean, final int sizeType) {
        view.showLoadingDialog();
        // frontBean fills the top slot and picBean the bottom slot of the sheet built by
        // makeIdCardPair.
        addSubscription(Observable.create(emitter -> makeIdCardPair(sizeType, frontBean, picBean, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(CardScanBean cardscan) {
                        view.dismissLoadingDialog();
                        view.showCardResultWithBean(cardscan);
                    }
                }));
    }

    @Override
    public void processAlbumListAsync(ArrayList<AlbumFile> list, final int flag) {
        view.showLoadingDialog();
        // The whole selection goes to processAlbumList, which emits one list of the entries that
        // are still valid.
        addSubscription(Observable.just(list)
                .flatMap(albums -> processAlbumList(albums))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<PicBean>>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<PicBean> picBeans) {
                        view.dismissLoadingDialog();
                        view.showAlbumPicsList(picBeans);
                    }
                }));
    }

    @Override
    public void attachView(IdPhotoContract.IdPhotoView idPhotoView) {
        // The base attach runs first so that view is set before any event can reach the handlers
        // registered by subscribeEvents.
        super.attachView(idPhotoView);
        subscribeEvents();
    }

    // 订阅事件
    public final void subscribeEvents() {
        // 订阅拍照更新事件
        addSubscription(EventBusHelper.getInstance().toObservable(TakePicturesUpdataEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(event -> onTakePicturesUpdate(event)));

        // 订阅卡片更新事件
        addSubscription(EventBusHelper.getInstance().toObservable(TakePicturesCardUpdataEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(event -> onTakeCardUpdate(event)));

        // 订阅FinishActy事件
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(event -> onFinishActy(event)));

        // Each of the four event streams is switched to SchedulerProvider.mainThread() and
        // forwarded to one handler, and each is registered through addSubscription like the jobs
        // above.
        addSubscription(EventBusHelper.getInstance().toObservable(PicUpdateEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(event -> onPicUpdate(event)));
    }


    // 写权限点击事件
    public void onWritePermissionClick(View v) {
        // When storage access is already granted the view is told at once; otherwise the
        // explanation or settings dialog takes over.
        if (PermissionFlags.isStorageGranted()) {
            view.showRegisterWritePermissionsSuccess(v);
        } else {
            showWriteDialog(v);
        }
    }

    // 请求写权限
    public final void requestWritePermission(View v) {
        // requestEach reports a result per permission, and only the write permission is asked for
        // here.
        addSubscription(rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.showPermissionDenied();
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        // The explanation popup is closed on any result, whether the permission
                        // was granted or refused.
                        if (photoDialog != null) {
                            photoDialog.dismiss();
                        }
                        // Granted tells the view; never-ask-again only records preferences; a
                        // plain refusal also opens the settings dialog.
                        if (result.granted) {
                            view.showRegisterWritePermissionsSuccess(v);
                        } else if (result.neverAskAgain) {
                            // Never-ask-again sets the counter to 1 rather than adding to it, and
                            // marks the permission as refused.
                            ConfigPrefs.putPreference("permission_readwrite_granted", 1);
                            ConfigPrefs.putPreference("is_refuse_write_permission", Boolean.TRUE);
                        } else {
                            // A plain refusal adds one to the stored counter, so 2 becomes 3, and
                            // then sends the user to the settings dialog.
                            int intValue = (Integer) ConfigPrefs.getPreference("permission_readwrite_granted", 0);
                            ConfigPrefs.putPreference("permission_readwrite_granted", intValue + 1);
                            AppLinks.showGoSettingDialog(view.getViewContext_2(), view.getViewContext_2().getResources().getString(R.string.permission_refuse_write_and_read));
                            ConfigPrefs.putPreference("is_refuse_write_permission", Boolean.TRUE);
                        }
                    }
                }));
    }

    // 显示写权限对话框
    public void showWriteDialog(View v) {
        // The refusal flag is written by requestWritePermission; it is read as false until then.
        boolean refused = (Boolean) ConfigPrefs.getPreference("is_refuse_write_permission", Boolean.FALSE);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE"));
        // After an earlier refusal, with read access still missing, only the settings dialog is
        // shown and no new request is made.
        if (!rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE") && refused) {
            AppLinks.showGoSettingDialog(view.getViewContext_2(), view.getViewContext_2().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        // The popup is built once, with the storage dialog config, and reused on later calls.
        if (photoDialog == null) {
            photoDialog = new PermissionApplyHintPop(view.getViewContext_2(), PermissionFlags.storageDialogConfig());
        }
        // The listener is set again on each call, so confirming always requests the permission for
        // the latest v.
        photoDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(v);
            }

            @Override
            public void onCancel() {
            }
        });
        photoDialog.showPopupWindow();
    }

    // 显示确认对话框
    public void showConfirmDialog(View v) {
        // Built once; its message and the cancel and confirm labels are fixed at that point.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(view.getViewContext_2(), view.getViewContext_2().getString(R.string.permission_write_and_read),
                    "取消", "好的");
        }
        // Setting the listener on each call keeps the captured v current; both buttons dismiss the
        // dialog, and only confirm goes on to the request.
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestWritePermission(v);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void processCameraPic(byte[] bytes, final int takeFrom) {
        // The bytes go through processCameraBytes with takeFrom, which decides whether a crop or
        // background version is made; no loading dialog is shown here, but it is dismissed on both
        // outcomes.
        addSubscription(Observable.just(bytes)
                .flatMap(data -> processCameraBytes(takeFrom, data))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PicBean picbean) {
                        view.dismissLoadingDialog();
                        view.showCameraPic(picbean);
                    }
                }));
    }

    @Override
    public void processCropPic(byte[] bp, final int sizeType) {
        // Both arguments to buildPicBean are the same array here, since just(bp) emits bp itself;
        // the bean with the centred crop goes to showCropPic.
        addSubscription(Observable.just(bp)
                .flatMap(data -> buildPicBean(sizeType, bp, data))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PicBean picbean) {
                        view.dismissLoadingDialog();
                        view.showCropPic(picbean);
                    }
                }));
    }

}

/*
 * Background job that builds the processed image for one stored scan file. The constructor loads
 * the file record once, and onRun works on that snapshot. onRun picks crop corners in one of three
 * ways: from points saved earlier, by detection when auto crop is on, or none. It then saves the
 * result as a JPEG, applies the record's filter to that file and writes the paths and points back
 * to the database. Progress goes out as FileUpdateEvent codes: 0 when queued, 1 when started, 2
 * when finished and 3 when a run throws.
 */
package cn.daltaro.zldkj.baselibrary.scaner.job;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FileUpdateEvent;

import com.birbit.android.jobqueue.Job;
import com.blankj.utilcode.util.ImageUtils;
import com.prirara.identification.photo.idphoto.AppLinks;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.IdGenerator;
import com.prirara.identification.photo.idphoto.JobParams;
import com.prirara.identification.photo.idphoto.JsonUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.PointDetector;
import com.prirara.identification.photo.idphoto.RetryConstraint;

/**
 * 生成扫描滤镜框
 *
 */
public class ScanFilterJob extends Job {
    public static String TAG = ScanFilterJob.class.getSimpleName();

    /**
     * Null when no record exists for the id; onRun then returns early, so listeners only ever see
     * the code 0 event posted from onAdded.
     */
    private FileBean fileBean;

    public ScanFilterJob(long id, int priority) {
        super(new JobParams(priority).persistent().groupTag(TAG));
        this.fileBean = DBFileUtils.queryFileBeanByFileId(id);
    }

    @Override
    public void onAdded() {
        EventBusHelper.getInstance().post(new FileUpdateEvent(fileBean, 0));
    }

    @Override
    public void onRun() throws Throwable {
        if (fileBean == null) {
            return;
        }
        Bitmap srcBitmap = null;
        Bitmap opBitmap = null;
        Point[] crop4Points = null;
        String crop4PointsJson = null;
        String opImgPath = null;
        EventBusHelper.getInstance().post(new FileUpdateEvent(fileBean, 1));
        srcBitmap = BitmapUtils.getBitmap(fileBean.getSrcImgPath());
        // Stored points take priority; detection only runs for a record that has no saved corners
        // yet.
        if (TextUtils.isEmpty(fileBean.getCrop4PointsJson())){
            if (IdGenerator.isAutoCrop()) {
                opImgPath = FileNameUtil.tmpImageFilePath();
                // Detection and cropping each get their own Mat built from the same source bitmap;
                // the cropped file is then read back from the temporary path.
                crop4Points = PointDetector.getInstance().detectPoints(BitmapUtils.toMat(srcBitmap));
                PointDetector.getInstance().cropAndSave(BitmapUtils.toMat(srcBitmap), crop4Points, opImgPath);
                opBitmap = ImageUtils.getBitmap(opImgPath);
                crop4PointsJson = JsonUtils.toJson(crop4Points);
            } else {
                // Without auto crop nothing is cut, so the source bitmap itself becomes the output
                // image and an empty point array is stored.
                crop4Points = new Point[0];
                crop4PointsJson = JsonUtils.toJson(crop4Points);
                opBitmap = srcBitmap;
            }
        }else{
            // The saved JSON is parsed for cropping and is also written back unchanged, so the
            // stored corners stay as they were.
            crop4Points = AppLinks.parsePoints(fileBean.getCrop4PointsJson());
            opImgPath = FileNameUtil.tmpImageFilePath();
            PointDetector.getInstance().cropAndSave(BitmapUtils.toMat(srcBitmap), crop4Points, opImgPath);
            opBitmap = ImageUtils.getBitmap(opImgPath);
            crop4PointsJson = fileBean.getCrop4PointsJson();
        }

        // The output bitmap is null if the cropped file could not be read; an empty path is then
        // stored instead of an image path.
        if (opBitmap != null){
            // The temporary crop path is replaced by the final path. The filter works on the saved
            // JPEG file rather than on the bitmap.
            opImgPath = FileNameUtil.image2TextImageFilePath();
            ImageUtils.save(opBitmap, opImgPath, Bitmap.CompressFormat.JPEG, false);
            //制作滤镜矫正
            BitmapUtils.applyFilter(getApplicationContext(), opImgPath, fileBean.getFilter());
        }else{
            opImgPath = "";
        }


        fileBean.setOpImgPath(opImgPath);
        fileBean.setCrop4PointsJson(crop4PointsJson);
        // Status 0 goes both into the in-memory record carried by the events and into the database
        // row.
        fileBean.setScanStatus(0);
        DBFileUtils.updatPicByFileId(
                fileBean.getDocumentId(),
                fileBean.getFileId(),
                fileBean.getSrcImgPath(),
                opImgPath,
                crop4PointsJson,
                fileBean.getFilter(),
                0);

        EventBusHelper.getInstance().post(new FileUpdateEvent(fileBean, 2));

        // In the no-crop case the source and output are the same bitmap, so that object is
        // recycled by both calls.
        srcBitmap.recycle();
        if (opBitmap != null) {
            opBitmap.recycle();
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Any exception during onRun shows up to listeners as status 3 for this record.
        EventBusHelper.getInstance().post(new FileUpdateEvent(fileBean, 3));
        return null;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }


}

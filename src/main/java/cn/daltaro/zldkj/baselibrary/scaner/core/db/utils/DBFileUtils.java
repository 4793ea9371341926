/*
 * Stores scanned image records (FileBean rows) through GreenDAO and keeps each document's page
 * order and cover thumbnail in step with them. Every method takes a FileBeanDao from a new
 * session, then finds rows by document id or file id. Insert methods append after the highest sort
 * value in the document. Update, move and delete methods compare the affected file's image paths
 * with the document's picPath and, on a match, point the thumbnail at another file through
 * DBDocumentUtils. Deletes remove the image files from disk after the row, and some paths delete
 * the document once it has no rows.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.utils;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.FileBeanDao;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.GreenDaoManager;

import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only static helpers; no state is kept between calls apart from what is written to the database.
 */
public class DBFileUtils {

    public static String TAG = "打印--DBFile";

    //插入一张图片返回fileId
    public static long inster(String srcImgPath, String opImgPath, String cropjson, int filter, long documentId, int pictype) {
        // Each call gets its own session from GreenDaoManager, so every method here reads and
        // writes through a fresh DAO.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        List<FileBean> list = fileBeanDao.queryBuilder()
                .where(FileBeanDao.Properties.DocumentId.eq(documentId))
                .list();
        long sort = 0;
        if (!ListUtils.isEmpty(list)) {
            // Sorting by sort ascending puts the largest value last, so sort becomes the
            // document's maximum: existing sorts 1, 3, 2 give 3 and the new row gets 4. With no
            // rows, sort stays 0 and the first file gets 1.
            Collections.sort(list, (fileBean1, fileBean2) -> (int) (+(fileBean1.getSort() < fileBean2.getSort() ? -1 : (fileBean1.getSort() == fileBean2.getSort() ? 0 : 1))));
            sort = list.get(list.size() - 1).getSort();
        }
        FileBean fileBean = new FileBean();
        // One timestamp is used for both creation and modification, so a fresh row has equal
        // times.
        long createTime = System.currentTimeMillis();
        fileBean.setPicType(pictype);
        fileBean.setFileTitle("");
        fileBean.setContent("");
        // New rows start with empty content and OCR status 0; updataOcrContentByFileId later
        // writes content and sets the status to 1.
        fileBean.setOcrStatus(0);
        fileBean.setModifiedTime(createTime);
        fileBean.setCreateTime(createTime);
        // Rows are owned by the current user id; defFile2UserFile later moves rows whose owner is
        // "tmp" to a real id.
        fileBean.setCreatorUid(UserManager.getUserId());
        fileBean.setSrcImgPath(srcImgPath);
        fileBean.setOpImgPath(opImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBean.setContentTranslation("");
        fileBean.setDocumentId(documentId);
        fileBean.setScanStatus(0);
        fileBean.setFilter(filter);
        fileBean.setSort(sort + 1);
        // Returns the key GreenDAO assigns to the new row, which callers use as the fileId.
        return fileBeanDao.insert(fileBean);
    }

    //插入一张图片返回fileId
    public static long inster(String srcImgPath, String opImgPath, String cropjson, int filter, long documentId, int pictype, int scanStatus) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // Same append-at-end logic as the overload above; the only difference is that scanStatus
        // comes from the caller instead of 0.
        List<FileBean> list = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).list();

        long sort = 0;
        if (!ListUtils.isEmpty(list)) {
            Collections.sort(list, (fileBean1, fileBean2) -> (int) (+(fileBean1.getSort() < fileBean2.getSort() ? -1 : (fileBean1.getSort() == fileBean2.getSort() ? 0 : 1))));
            sort = list.get(list.size() - 1).getSort();
        }

        FileBean fileBean = new FileBean();
        long createTime = System.currentTimeMillis();
        fileBean.setPicType(pictype);
        fileBean.setFileTitle("");
        fileBean.setContent("");
        fileBean.setOcrStatus(0);
        fileBean.setModifiedTime(createTime);
        fileBean.setCreateTime(createTime);
        fileBean.setCreatorUid(UserManager.getUserId());
        fileBean.setSrcImgPath(srcImgPath);
        fileBean.setOpImgPath(opImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBean.setContentTranslation("");
        fileBean.setDocumentId(documentId);
        fileBean.setScanStatus(scanStatus);
        fileBean.setFilter(filter);
        fileBean.setSort(sort + 1);

        return fileBeanDao.insert(fileBean);
    }

    //插入一张图片返回fileId
    public static long inster(String srcImgPath, String opImgPath, String cropjson, long documentId, String content) {
        // This overload is for rows that already have text: content is stored with OCR status 1,
        // while picType and filter are fixed to 0 and scanStatus is not set.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        List<FileBean> list = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).list();

        long sort = 0;
        if (!ListUtils.isEmpty(list)) {
            Collections.sort(list, (fileBean1, fileBean2) -> (int) (+(fileBean1.getSort() < fileBean2.getSort() ? -1 : (fileBean1.getSort() == fileBean2.getSort() ? 0 : 1))));
            sort = list.get(list.size() - 1).getSort();
        }

        FileBean fileBean = new FileBean();
        long createTime = System.currentTimeMillis();
        fileBean.setFileTitle("");
        fileBean.setPicType(0);
        fileBean.setContent(content);
        fileBean.setOcrStatus(1);
        fileBean.setModifiedTime(createTime);
        fileBean.setCreateTime(createTime);
        fileBean.setCreatorUid(UserManager.getUserId());
        fileBean.setSrcImgPath(srcImgPath);
        fileBean.setOpImgPath(opImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBean.setContentTranslation("");
        fileBean.setDocumentId(documentId);
        fileBean.setFilter(0);
        // Example: if the document's highest sort is 4, this row gets 5.
        fileBean.setSort(sort + 1);
        return fileBeanDao.insert(fileBean);
    }

    /**
     * Reassigns every row whose creator is "tmp" to the given user, one update per row; returns at
     * once when there are none.
     */
    public static void defFile2UserFile(String userId) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        List<FileBean> fileBeanList = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.CreatorUid.eq("tmp")).list();
        if (ListUtils.isEmpty(fileBeanList)) {
            return;
        }

        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean fileBean = fileBeanList.get(i);
            fileBean.setCreatorUid(userId);
            fileBeanDao.update(fileBean);
        }
    }

    //复制一张图片记录到目标doc
    public static void copyFile2Document(long dstDocumentId, FileBean fileBean, String dstSrcImgPath) {
        // A null source bean inserts nothing.
        if (fileBean == null) {
            return;
        }
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();

        // Builds a new row from the source's metadata with new timestamps and the caller's image
        // path; the image file itself is not copied here, and opImgPath is not set in this
        // overload.
        FileBean fb = new FileBean();
        long createTime = System.currentTimeMillis();
        fb.setFileTitle(fileBean.getFileTitle());
        fb.setPicType(fileBean.getPicType());
        fb.setContent(fileBean.getContent());
        fb.setOcrStatus(fileBean.getOcrStatus());
        fb.setModifiedTime(createTime);
        fb.setCreateTime(createTime);
        fb.setCreatorUid(fileBean.getCreatorUid());
        fb.setSrcImgPath(dstSrcImgPath);
        fb.setContentTranslation(fileBean.getContentTranslation());
        fb.setDocumentId(dstDocumentId);
        fb.setFilter(fileBean.getFilter());
        fb.setCrop4PointsJson(fileBean.getCrop4PointsJson());
        // The source's sort value is kept as is, so the copy can share a sort value with rows
        // already in the target document.
        fb.setSort(fileBean.getSort());
        fileBeanDao.insert(fb);
    }

    //复制一张图片记录到目标doc
    public static void copyFile2Document(long dstDocumentId, FileBean fileBean, String dstSrcImgPath, String dstOpImgPath) {
        // Same as the overload above, except the processed image path is also set on the copy.
        if (fileBean == null) {
            return;
        }
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();

        FileBean fb = new FileBean();
        long createTime = System.currentTimeMillis();
        fb.setFileTitle(fileBean.getFileTitle());
        fb.setPicType(fileBean.getPicType());
        fb.setContent(fileBean.getContent());
        fb.setOcrStatus(fileBean.getOcrStatus());
        fb.setModifiedTime(createTime);
        fb.setCreateTime(createTime);
        fb.setCreatorUid(fileBean.getCreatorUid());
        fb.setSrcImgPath(dstSrcImgPath);
        fb.setOpImgPath(dstOpImgPath);
        fb.setFilter(fileBean.getFilter());
        fb.setCrop4PointsJson(fileBean.getCrop4PointsJson());
        fb.setContentTranslation(fileBean.getContentTranslation());
        fb.setDocumentId(dstDocumentId);
        fb.setSort(fileBean.getSort());
        fileBeanDao.insert(fb);
    }

    //根据fileId删除文件
    public static boolean delFileBeanByFielId(long documentId, long fileId) {//删除文件记录 返回是否删除成功
        // Looks the row up by fileId; returns false when none exists, and in that case nothing is
        // deleted.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();
        if (null == fileBean) {
            return false;
        }
        String srcImageFilePath = fileBean.getSrcImgPath();
        String opImgPath = fileBean.getOpImgPath();
        // The row is deleted before the document check so the query below counts only the rows
        // that remain.
        fileBeanDao.delete(fileBean);

        //如果该文件是doc的缩略图
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(documentId);
        String oldThumbPath = null;
        if (documentBean != null) {
            oldThumbPath = documentBean.getPicPath();
            // The removed file was the document's cover if either its source or processed path
            // equals picPath; a null processed path only matches through the source path.
            if (srcImageFilePath.equals(oldThumbPath) || (opImgPath != null && opImgPath.equals(oldThumbPath))) {
                List<FileBean> fileBeanList = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).list();
                // When no rows remain, the whole document record is removed instead of getting a
                // new thumbnail.
                if (ListUtils.isEmpty(fileBeanList)) {//最后一个 删除doc
                    DBDocumentUtils.delDocumentBeanById(documentId);
                } else {
                    // The query has no ordering, so the new cover is the first remaining row in
                    // database order, not the lowest sort; its processed image is preferred over
                    // the source.
                    fileBean = fileBeanList.get(0);
                    if (TextUtils.isEmpty(fileBean.getOpImgPath())) {
                        DBDocumentUtils.updataDocumentThumb(documentId, fileBean.getSrcImgPath());
                    } else {
                        DBDocumentUtils.updataDocumentThumb(documentId, fileBean.getOpImgPath());
                    }
                }
            }

        }

        // Image files are deleted last, whether or not the document was found.
        FileUtils.deleteFile(srcImageFilePath);
        FileUtils.deleteFile(opImgPath);
        return true;
    }

    //根据fileId删除文件
    public static boolean delFileBeanByFielId(long fileId) {//删除文件记录 返回是否删除成功
        // Removes the row and its image files only; the document's thumbnail and existence are
        // left to the caller.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();
        if (null == fileBean) {
            return false;
        }
        String srcImageFilePath = fileBean.getSrcImgPath();
        String opImgPath = fileBean.getOpImgPath();
        fileBeanDao.delete(fileBean);

        FileUtils.deleteFile(srcImageFilePath);
        FileUtils.deleteFile(opImgPath);
        return true;
    }

    //从document中批量删除图片
    public static void delFileBeanList(long documentId, List<FileBean> fileBeanList, boolean delDoc) {
        //根据fileId删除文件
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // An empty list returns before the document is read.
        if (ListUtils.isEmpty(fileBeanList)) {
            return;
        }
        boolean reUpThumb = false;
        //如果该文件是doc的缩略图
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(documentId);
        String oldthumb = null;
        if (documentBean != null) {
            oldthumb = documentBean.getPicPath();
        }
        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean fileBean = fileBeanList.get(i);
            // Each entry is read again by fileId, so paths come from the database and ids that no
            // longer exist are skipped.
            fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileBean.getFileId())).unique();
            if (null == fileBean) {
                continue;
            }
            String srcImageFilePath = fileBean.getSrcImgPath();
            String opImgPath = fileBean.getOpImgPath();
            // An empty processed path is replaced by the source path, so the thumbnail comparison
            // and the file deletion below use the source path twice.
            if (TextUtils.isEmpty(opImgPath)) {
                opImgPath = srcImageFilePath;
            }
            fileBeanDao.delete(fileBean);
            if (!TextUtils.isEmpty(oldthumb)) {
                // The flag only records that some deleted file was the cover; the thumbnail is
                // replaced once, after all deletions.
                if (srcImageFilePath.equals(oldthumb) || opImgPath.equals(oldthumb)) {
                    reUpThumb = true;
                }
            }

            FileUtils.deleteFile(srcImageFilePath);
            FileUtils.deleteFile(opImgPath);
        }

        if (reUpThumb) {
            // The first remaining row, in database order, becomes the cover; if none remain, the
            // thumbnail is not changed here.
            List<FileBean> fileBeanList2 = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).list();
            if (!ListUtils.isEmpty(fileBeanList2)) {
                if (TextUtils.isEmpty(fileBeanList2.get(0).getOpImgPath())) {
                    DBDocumentUtils.updataDocumentThumb(documentId, fileBeanList2.get(0).getSrcImgPath());
                } else {
                    DBDocumentUtils.updataDocumentThumb(documentId, fileBeanList2.get(0).getOpImgPath());
                }
            }
        }

        // With delDoc set, the document is deleted whatever rows remain in it.
        if (delDoc) {
            DBDocumentUtils.delDocumentBeanById(documentId);
        }
    }

    //根据fileId查询图片
    public static FileBean queryFileBeanByFileId(long fileId) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // unique() gives null when no row has this fileId.
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();
        return fileBean;
    }

    //查询doc中的图片列表
    public static List<FileBean> queryFileBeanList(long documentId) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        List<FileBean> list = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).list();
        // Returns the document's pages in ascending sort order, e.g. sorts 5, 1, 3 come back as 1,
        // 3, 5.
        Collections.sort(list, (fileBean1, fileBean2) -> (int) (+(fileBean1.getSort() < fileBean2.getSort() ? -1 : (fileBean1.getSort() == fileBean2.getSort() ? 0 : 1))));
        return list;
    }

    //根据docid获取doc的fileBean数量
    public static int queryFileBeanNumByDocumentId(long documentId) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // A count query avoids loading the rows; the long result is narrowed to int.
        long count = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(documentId)).buildCount().count();
        return (int) count;
    }

    //根据fileId更新文件
    public static void updatPicByFileId(long documentId, long fileId, String newSrcImgPath, String newOpImgPath, String cropjson, int filter) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // Replaces image paths, crop points and filter on an existing row; the old image files are
        // not deleted.
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();

        // Old paths are read before they are overwritten because the thumbnail check below needs
        // them.
        String oldSrcImgPath = fileBean.getSrcImgPath();
        String oldOpImgPath = fileBean.getOpImgPath();

        fileBean.setSrcImgPath(newSrcImgPath);
        fileBean.setOpImgPath(newOpImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBean.setFilter(filter);
        fileBeanDao.update(fileBean);

        //如果该文件是doc的缩略图
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(documentId);
        String oldThumbPath = null;
        // With no document, oldThumbPath stays null and neither comparison below can match, so no
        // thumbnail is touched.
        if (documentBean != null) {
            oldThumbPath = documentBean.getPicPath();
        }

        // Example: picPath is "a_op.jpg" and the old processed path was "a_op.jpg"; if the new
        // processed path is empty, the cover becomes the new source path, otherwise the new
        // processed path.
        if (oldSrcImgPath.equals(oldThumbPath) || (oldOpImgPath != null && oldOpImgPath.equals(oldThumbPath))) {
            if (!TextUtils.isEmpty(newOpImgPath)) {
                DBDocumentUtils.updataDocumentThumb(documentId, newOpImgPath);
            } else {
                DBDocumentUtils.updataDocumentThumb(documentId, newSrcImgPath);
            }
        }
    }

    //根据fileId更新文件
    public static void updatPicByFileId(long documentId, long fileId, String newSrcImgPath, String newOpImgPath, String cropjson, int filter, int scanStatus) {
        // Same as the overload above, plus it stores the given scanStatus.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();

        String oldSrcImgPath = fileBean.getSrcImgPath();
        String oldOpImgPath = fileBean.getOpImgPath();

        fileBean.setSrcImgPath(newSrcImgPath);
        fileBean.setOpImgPath(newOpImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBean.setFilter(filter);
        fileBean.setScanStatus(scanStatus);
        fileBeanDao.update(fileBean);

        //如果该文件是doc的缩略图
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(documentId);
        String oldThumbPath = null;
        if (documentBean != null) {
            oldThumbPath = documentBean.getPicPath();
        }

        if (oldSrcImgPath.equals(oldThumbPath) || (oldOpImgPath != null && oldOpImgPath.equals(oldThumbPath))) {
            if (!TextUtils.isEmpty(newOpImgPath)) {
                DBDocumentUtils.updataDocumentThumb(documentId, newOpImgPath);
            } else {
                DBDocumentUtils.updataDocumentThumb(documentId, newSrcImgPath);
            }
        }
    }

    //根据fileId更新图片路径和裁剪信息
    public static void updatScanStatusByFileId(long documentId, long fileId, String newSrcImgPath, String newOpImgPath, String cropjson) {
        // Updates only the two paths and crop points; filter and scanStatus are left as they are.
        // The thumbnail follows the same rule as updatPicByFileId.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileId)).unique();

        String oldSrcImgPath = fileBean.getSrcImgPath();
        String oldOpImgPath = fileBean.getOpImgPath();

        fileBean.setSrcImgPath(newSrcImgPath);
        fileBean.setOpImgPath(newOpImgPath);
        fileBean.setCrop4PointsJson(cropjson);
        fileBeanDao.update(fileBean);

        //如果该文件是doc的缩略图
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(documentId);
        String oldThumbPath = null;
        if (documentBean != null) {
            oldThumbPath = documentBean.getPicPath();
        }

        // Matches on the old paths, so a cover that pointed at this file follows it to the new
        // image.
        if (oldSrcImgPath.equals(oldThumbPath) || (oldOpImgPath != null && oldOpImgPath.equals(oldThumbPath))) {
            if (!TextUtils.isEmpty(newOpImgPath)) {
                DBDocumentUtils.updataDocumentThumb(documentId, newOpImgPath);
            } else {
                DBDocumentUtils.updataDocumentThumb(documentId, newSrcImgPath);
            }
        }
    }

    //把图片移动到目标doc 原doc为空时删除原doc
    public static void updataDocumentIdByFileIds(long oldDocumentId, long dstDocumentId, List<Long> fileIds) {
        // Moves the listed rows to another document and refreshes their modified time; each row
        // keeps its sort value and the target's thumbnail is not changed.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        if (ListUtils.isEmpty(fileIds)) {
            return;
        }

        //如果该文件是doc的缩略图
        boolean reUpThumb = false;
        // The cover is taken from the source document, since moving a file out of it can leave it
        // pointing at a page it no longer holds.
        DocumentBean documentBean = DBDocumentUtils.queryDocumentBeanById(oldDocumentId);
        String oldthumb = null;
        if (documentBean != null) {
            oldthumb = documentBean.getPicPath();
        }

        for (int i = 0; i < fileIds.size(); i++) {
            // Each id is looked up separately; the row is updated in place with the new document
            // id.
            FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileIds.get(i))).unique();//单张照片

            String oldSrcImgPath = fileBean.getSrcImgPath();
            String oldOpImgPath = fileBean.getOpImgPath();

            fileBean.setDocumentId(dstDocumentId);
            long modifyTime = System.currentTimeMillis();
            fileBean.setModifiedTime(modifyTime);
            fileBeanDao.update(fileBean);

            if (!TextUtils.isEmpty(oldthumb)) {
                // oldthumb.equals(oldOpImgPath) is written this way round so a null processed path
                // does not need a separate check.
                if (oldSrcImgPath.equals(oldthumb) || oldthumb.equals(oldOpImgPath)) {
                    reUpThumb = true;
                }
            }
        }

        if (reUpThumb) {//重设缩略图
            // After the moves, the first remaining row of the source document, in database order,
            // becomes its cover.
            List<FileBean> fileBeanList2 = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(oldDocumentId)).list();
            if (!ListUtils.isEmpty(fileBeanList2)) {
                if (TextUtils.isEmpty(fileBeanList2.get(0).getOpImgPath())) {
                    DBDocumentUtils.updataDocumentThumb(oldDocumentId, fileBeanList2.get(0).getSrcImgPath());
                } else {
                    DBDocumentUtils.updataDocumentThumb(oldDocumentId, fileBeanList2.get(0).getOpImgPath());
                }
            }
        }
        //如果fileBean已经空了 则删除document
        if (fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(oldDocumentId)).buildCount().count() <= 0) {
            // Reached when the count, taken after the moves, shows the source document has no rows
            // left.
            DBDocumentUtils.delDocumentBeanById(oldDocumentId);
        }
    }

    //更新fileBeanList的sort
    public static void updataFileBeanListSort(List<FileBean> list) {
        // Renumbers sort from 0 in list order, so the caller's order becomes the stored order: [C,
        // A, B] gives C=0, A=1, B=2. Later inserts still append at max + 1.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        for (int i = 0; i < list.size(); i++) {
            FileBean fileBean = list.get(i);
            fileBean.setSort(i);
            fileBeanDao.update(fileBean);
        }
    }

    //更新卡片ocr信息
    public static void updataOcrContentByFileId(long fielId, String content) {
        // Stores recognised text and marks OCR status 1; an unknown fileId is ignored.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        FileBean fileBean = fileBeanDao.queryBuilder()
                .where(FileBeanDao.Properties.FileId.eq(fielId))
                .unique();
        if (fileBean != null) {
            fileBean.setContent(content);
            fileBean.setOcrStatus(1);
            fileBeanDao.update(fileBean);
        }
    }

    //查询fileId列表对应的fileBeanList
    public static List<FileBean> queryFileBeanList(List<Long> fileIds) {
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        // The result has one entry per id, in the same order as fileIds; ids with no row give null
        // entries.
        List<FileBean> fileBeanList = new ArrayList<>();
        for (int i = 0; i < fileIds.size(); i++) {
            FileBean fileBean = fileBeanDao
                    .queryBuilder()
                    .where(FileBeanDao.Properties.FileId.eq(fileIds.get(i)))
                    .unique();
            fileBeanList.add(fileBean);
        }
        return fileBeanList;
    }

    public static void copyFile2DocumentByFileIds(long dstDocumentId, List<Long> fileIds) {
        // Copies rows and their image files into the target document, placing them after its
        // current last page.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        if (ListUtils.isEmpty(fileIds)) {
            return;
        }

        //获取最大排序值
        long maxsort = 0;
        // Finds the target's highest sort the same way the insert methods do; an empty target
        // gives 0.
        List<FileBean> fileBeanList2 = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.DocumentId.eq(dstDocumentId)).list();
        if (!ListUtils.isEmpty(fileBeanList2)) {
            Collections.sort(fileBeanList2, (file1, file2) -> (int) (+(file1.getSort() < file2.getSort() ? -1 : (file1.getSort() == file2.getSort() ? 0 : 1))));
            maxsort = fileBeanList2.get(fileBeanList2.size() - 1).getSort();
        }

        for (int i = 0; i < fileIds.size(); i++) {
            FileBean fileBean = fileBeanDao.queryBuilder().where(FileBeanDao.Properties.FileId.eq(fileIds.get(i))).unique();//单张照片
            // Ids whose source image is missing on disk are skipped entirely, so no row or file
            // copy is made for them.
            if (FileUtils.isFileExists(fileBean.getSrcImgPath())) {
                // Each copy gets a new path from FileNameUtil, so the copy and the original never
                // share an image file.
                String dstSrcImgPath = FileNameUtil.image2TextImageFilePath();
                FileUtils.copyFile(fileBean.getSrcImgPath(), dstSrcImgPath);//图片复制

                FileBean fb = new FileBean();
                long createTime = System.currentTimeMillis();
                fb.setFileTitle(fileBean.getFileTitle());
                fb.setPicType(fileBean.getPicType());
                fb.setContent(fileBean.getContent());
                fb.setOcrStatus(fileBean.getOcrStatus());
                fb.setModifiedTime(createTime);
                fb.setCreateTime(createTime);
                fb.setCreatorUid(fileBean.getCreatorUid());
                fb.setCrop4PointsJson(fileBean.getCrop4PointsJson());
                fb.setFilter(fileBean.getFilter());
                fb.setSrcImgPath(dstSrcImgPath);
                // The processed image is copied only when the path is non-empty; whether that file
                // exists is not checked.
                if (!TextUtils.isEmpty(fileBean.getOpImgPath())) {//处理后的图片存在时一并复制
                    String dstOpImgPath = FileNameUtil.image2TextImageFilePath();
                    FileUtils.copyFile(fileBean.getOpImgPath(), dstOpImgPath);//图片复制
                    fb.setOpImgPath(dstOpImgPath);
                }
                fb.setContentTranslation(fileBean.getContentTranslation());
                fb.setDocumentId(dstDocumentId);
                // The offset uses the index in fileIds, not the count of copies made, so skipped
                // ids leave gaps: maxsort 5 and ids [x, y, z] with y skipped give x=6 and z=8.
                fb.setSort(maxsort + 1 + i);
                fileBeanDao.insert(fb);
            }
        }
    }


}

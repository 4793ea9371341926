/*
 * Static greenDAO helpers for document-set rows: create, list by user or folder, rename, set
 * cover, move, copy, delete, and hand temporary-user rows over to a logged-in account. Every
 * method opens a new DaoSession from GreenDaoManager instead of reusing one. The list and by-id
 * queries overwrite each returned document's fileNum with a live count of FileBean rows sharing
 * its documentId. Deletes remove a cover image from disk only when no other document row points at
 * the same path, then delete child files through DBFileUtils.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.utils;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.DocumentBeanDao;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.FileBeanDao;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.GreenDaoManager;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataDocumentListEvent;

import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.TimeUtils;
import com.prirara.identification.photo.idphoto.UserManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 实现功能：文档集数据库操作类
 */
public class DBDocumentUtils {
    public static String TAG = "打印--DBDocument";

    /**
     * 新建一个文档集
     *
     * @param documentName 文档名称
     * @param folderId     文件夹id
     * @param path         图片路径
     *
     */
    public static long inster(String documentName, long folderId, String path) {
        // Returns the row id greenDAO assigns to the inserted document.
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean bean = new DocumentBean();
        // TextUtils.isEmpty is true for both null and "". Either case gets a default name made of
        // a fixed prefix plus the formatted current time.
        if (TextUtils.isEmpty(documentName)) {
            bean.setDocumentName("图片扫描仪" + TimeUtils.formatTime(System.currentTimeMillis()));
        } else {
            bean.setDocumentName(documentName);
        }

        bean.setFolderId(folderId);
        bean.setPicPath(path);
        bean.setCreatorUid(UserManager.getUserId());
        // Create and modified times come from two separate clock reads, so they can differ by a
        // millisecond.
        bean.setCreateTime(System.currentTimeMillis());
        bean.setModifiedTime(System.currentTimeMillis());
        bean.setFileNum(0);
        // The new document starts with fileNum 0. Its files are counted later by the query
        // methods.
        long insert = instance.insert(bean);
        return insert;
    }


    /**
     * 查询文档集
     */
    public static void query() {
        DocumentBeanDao studentDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        List<DocumentBean> studentsList = studentDao.queryBuilder().list();
        for (int i = 0; i < studentsList.size(); i++) {
            String log = "query: " + studentsList.get(i).toString();
        }
    }


    /**
     * 查询当前用户的所有文档集
     */
    public static List<DocumentBean> queryDocument() {
        DocumentBeanDao studentDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        // Only rows whose creatorUid equals the current user id are returned.
        List<DocumentBean> studentsList = studentDao.queryBuilder()
                .where(DocumentBeanDao.Properties.CreatorUid.eq(UserManager.getUserId())).list();

        // A null or empty result becomes a new empty list, so callers never receive null.
        if (ListUtils.isEmpty(studentsList)) {
            return new ArrayList<>();
        }

        // One count query per document replaces the stored fileNum. The long count is cast to int.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        for (int i = 0; i < studentsList.size(); i++) {
            long fileNum = fileBeanDao.queryBuilder()
                    .where(FileBeanDao.Properties.DocumentId.eq(studentsList.get(i).getDocumentId()))
                    .buildCount()
                    .count();
            studentsList.get(i).setFileNum((int) fileNum);
        }
        return studentsList;
    }


    /**
     * 根据文件夹ID查询文档集
     */
    public static List<DocumentBean> queryDocumentByFolderId(Long id) {
        DocumentBeanDao studentDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        List<DocumentBean> studentsList = studentDao.queryBuilder()
                .where(DocumentBeanDao.Properties.FolderId.eq(id)).list();

        // Sort type 0 puts the newest first, 1 the oldest first, and 2 orders by name under
        // Chinese collation. Any other value keeps the database order. For example, creation times
        // 100, 300 and 200 become 300, 200, 100 under type 0 and 100, 200, 300 under type 1.
        if (UserManager.getSortType() == 0) {
            //根据用户设置的排序方式，按时间排序

            Collections.sort(studentsList, (o1, o2) -> {
                //根据创建时间进行逆序排列 -反序
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return -1;
                }
                // Equal times return 0. Collections.sort is stable, so documents created in the
                // same millisecond keep their query order.
                return o1.getCreateTime() == o2.getCreateTime() ? 0 : 1;
            });

        } else if (UserManager.getSortType() == 1) {
            //根据用户设置的排序方式，按时间排序
            Collections.sort(studentsList, (o1, o2) -> {
                //根据创建时间进行正序排列
                if (o1.getCreateTime() < o2.getCreateTime()) {
                    return -1;
                }
                return o1.getCreateTime() == o2.getCreateTime() ? 0 : 1;
            });
        } else if (UserManager.getSortType() == 2) {
            //根据用户设置的排序方式，按名字排序

            Collections.sort(studentsList, (o1, o2) -> {
                //根据文档名称按中文排序
                Collator instance = Collator.getInstance(Locale.CHINA);
                // Collation keys compare names by Chinese-locale rules rather than by raw
                // character codes. A Collator is fetched for every comparison.
                return instance.getCollationKey(o1.getDocumentName()).compareTo(instance.getCollationKey(o2.getDocumentName()));
            });
        }

        // Counts are filled in after sorting. No sort order depends on fileNum.
        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();
        for (int i = 0; i < studentsList.size(); i++) {
            long fileNum = fileBeanDao.queryBuilder()
                    .where(FileBeanDao.Properties.DocumentId.eq(studentsList.get(i).getDocumentId()))
                    .buildCount()
                    .count();
            studentsList.get(i).setFileNum((int) fileNum);
        }

        return studentsList;
    }

    /**
     * 修改文档集文档名称
     */
    public static void updataDocumentName(long documentId, String documentName) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        // unique() gives null when no row has this id. A missing id is then silently ignored.
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).unique();
        if (uniqueDocumentBean != null) {
            uniqueDocumentBean.setDocumentName(documentName);
            uniqueDocumentBean.setModifiedTime(System.currentTimeMillis());
            // update writes the whole entity, so every field of the loaded row is saved back along
            // with the changed ones.
            instance.update(uniqueDocumentBean);
        }
    }


    /**
     * 设置缩略图
     */
    public static void updataDocumentThumb(long documentId, String thumb) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).unique();
        if (uniqueDocumentBean != null) {
            uniqueDocumentBean.setPicPath(thumb);
            uniqueDocumentBean.setModifiedTime(System.currentTimeMillis());
            instance.update(uniqueDocumentBean);
        }

        // The list-update event is posted after every call, whether or not a row matched.
        EventBusHelper.getInstance().post(new UpdataDocumentListEvent(false));
    }

    /**
     * 修改文档集类别
     */
    public static void updataDocumentFolder(long documentId, long folderId) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).unique();
        if (uniqueDocumentBean != null) {
            // This move does not post any event, unlike the cover update above.
            uniqueDocumentBean.setFolderId(folderId);
            uniqueDocumentBean.setModifiedTime(System.currentTimeMillis());
            instance.update(uniqueDocumentBean);
        }
    }

    /**
     * 修改多个文档集类别
     */
    public static void updataDocumentsFolder(List<DocumentBean> documentBeans, long folderId) {
        // A null or empty list does nothing.
        if (ListUtils.isEmpty(documentBeans)) {
            return;
        }

        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();


        for (int i = 0; i < documentBeans.size(); i++) {

            DocumentBean documentBean = documentBeans.get(i);
            documentBean.setFolderId(folderId);
            documentBean.setModifiedTime(System.currentTimeMillis());
            // Each bean is updated by its own documentId as passed in. Every update is a separate
            // write, with no enclosing transaction.
            instance.update(documentBean);

        }


    }


    /**
     * 修改文档集张数
     */
    public static DocumentBean updataDocumentNumById(long documentId, int fileNum) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).build().unique();
        // Only the returned object changes. Nothing is written back to the table.
        uniqueDocumentBean.setFileNum(fileNum);
        return uniqueDocumentBean;
    }

    /**
     * 根据文档集ID 获取文档集名称
     */
    public static String queryDocumentNameById(long documentId) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).build().unique();
        if (uniqueDocumentBean != null) {
            return uniqueDocumentBean.getDocumentName();
        } else {
            // Fixed fallback name used when no document has this id.
            return "未知文档";
        }

    }

    /**
     * 获取文件夹下文档集的数量
     */
    public static int queryDocumentNumByFolderId(long folderId) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();

        // Counts every document in the folder regardless of creatorUid. The result is truncated to
        // int.
        long count = instance.queryBuilder().where(DocumentBeanDao.Properties.FolderId.eq(folderId)).buildCount().count();

        return (int) count;
    }

    /**
     * 根据ID 获取文档集
     */
    public static DocumentBean queryDocumentBeanById(long documentId) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).build().unique();

        FileBeanDao fileBeanDao = GreenDaoManager.getInstance().getNewSession().getFileBeanDao();

        // fileNum is recounted from file rows, the same way as in the list queries.
        long fileNum = fileBeanDao.queryBuilder()
                .where(FileBeanDao.Properties.DocumentId.eq(uniqueDocumentBean.getDocumentId()))
                .buildCount()
                .count();

        uniqueDocumentBean.setFileNum((int) fileNum);

        return uniqueDocumentBean;
    }

    /**
     * 删除一个文档及其下的文件
     */
    public static void delDocumentBeanById(long documentId) {
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        DocumentBean uniqueDocumentBean = instance.queryBuilder().where(DocumentBeanDao.Properties.DocumentId.eq(documentId)).build().unique();
        // An unknown id deletes nothing, so no files or images are touched.
        if (uniqueDocumentBean == null) {
            return;
        }

        //图片
        if (!isPicShared(instance, uniqueDocumentBean.getPicPath())) {
            FileUtils.deleteFile(uniqueDocumentBean.getPicPath());
        }

        instance.delete(uniqueDocumentBean);

        //根据当前文档id查询所有的文件

        List<FileBean> fileBeanList = DBFileUtils.queryFileBeanList(documentId);

        if (ListUtils.isEmpty(fileBeanList)) {
            return;
        }

        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean tmpBean = fileBeanList.get(i);
            // Removal of each file is delegated to DBFileUtils, one call per file.
            DBFileUtils.delFileBeanByFielId(tmpBean.getFileId());
        }
    }


    /**
     * 删除文档集
     */
    public static void delDocuments(List<DocumentBean> documentBeans) {
        if (ListUtils.isEmpty(documentBeans)) {
            return;
        }

        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();


        for (int i = 0; i < documentBeans.size(); i++) {

            //查询文档所有文件
            long key = documentBeans.get(i).getDocumentId();
            // Files are listed before the document row is removed, using the key taken from the
            // passed bean.
            List<FileBean> fileBeanList = DBFileUtils.queryFileBeanList(key);

            //删除文档封面图片
            if (!isPicShared(instance, documentBeans.get(i).getPicPath())) {
                FileUtils.deleteFile(documentBeans.get(i).getPicPath());
            }

            //删除所有的信息
            instance.deleteByKey(key);

            if (ListUtils.isEmpty(fileBeanList)) {
                continue;
            }

            for (int j = 0; j < fileBeanList.size(); j++) {
                DBFileUtils.delFileBeanByFielId(fileBeanList.get(j).getFileId());
            }

        }

    }


    private static boolean isPicShared(DocumentBeanDao dao, String path) {
        // A null or empty path counts as not shared.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Strictly more than one row means some other document still uses this image.
        return dao.queryBuilder().where(DocumentBeanDao.Properties.PicPath.eq(path)).buildCount().count() > 1;
    }


    /**
     * 复制文档集
     */
    public static void copyeDocument(DocumentBean documentBean, long folderId) {
        // The copy gets the source's name and cover, the target folder, the current user, fresh
        // times and fileNum 0. No FileBean rows are copied, so the copy starts with no files.
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();

        DocumentBean bean = new DocumentBean();

        bean.setDocumentName(documentBean.getDocumentName());
        bean.setFolderId(folderId);
        // Both rows share one cover file path. The file is removed from disk only when the last
        // document using it is deleted.
        bean.setPicPath(documentBean.getPicPath());
        bean.setCreatorUid(UserManager.getUserId());
        bean.setCreateTime(System.currentTimeMillis());
        bean.setModifiedTime(System.currentTimeMillis());
        bean.setFileNum(0);
        instance.insert(bean);
    }


    /**
     * Same copy as copyeDocument for each bean, but all inserts go through a single session.
     */
    public static void copyeDocuments(List<DocumentBean> beans, long folderId) {
        if (ListUtils.isEmpty(beans)) {
            return;
        }
        DocumentBeanDao instance = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        for (int i = 0; i < beans.size(); i++) {

            DocumentBean documentBean = beans.get(i);
            DocumentBean bean = new DocumentBean();

            bean.setDocumentName(documentBean.getDocumentName());
            bean.setFolderId(folderId);
            bean.setPicPath(documentBean.getPicPath());
            bean.setCreatorUid(UserManager.getUserId());
            bean.setCreateTime(System.currentTimeMillis());
            bean.setModifiedTime(System.currentTimeMillis());
            bean.setFileNum(0);
            instance.insert(bean);
        }

    }


    /**
     * 将临时用户的文档集转接到登录账号下
     */
    public static void defDocument2UserFile(String uid, Long anaDocumentId) {
        //修改数据库中文档集的数据
        DocumentBeanDao documentBeanDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        // Rows with creatorUid "tmp" belong to the temporary user and are the only ones
        // reassigned.
        List<DocumentBean> documentBeanList = documentBeanDao.queryBuilder().where(DocumentBeanDao.Properties.CreatorUid.eq("tmp")).list();
        if (ListUtils.isEmpty(documentBeanList)) {
            return;
        }

        for (int i = 0; i < documentBeanList.size(); i++) {
            DocumentBean documentBean = documentBeanList.get(i);
            documentBean.setCreatorUid(uid);
            // With a null folder id only the owner changes. Otherwise every reassigned row is also
            // moved into the given folder id.
            if (anaDocumentId == null) {
                documentBeanDao.update(documentBean);
            } else {
                documentBean.setFolderId(anaDocumentId);
                documentBeanDao.update(documentBean);
            }

        }
    }
}

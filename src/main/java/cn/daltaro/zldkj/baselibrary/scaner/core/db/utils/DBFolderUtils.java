/*
 * Reads and writes folder rows in the local greenDAO database, scoped by user id, and posts
 * folder-change events for documents. insertDefFolder creates a type 2 folder owned by the user id
 * "tmp", and updataFolderUserId can later hand every "tmp" folder to a real user. insertNewFolder
 * creates type 1 folders for the current user, each with a sort value one above that user's
 * highest. The two listing methods fill in each folder's file count by counting document rows per
 * folder. sendUpdateEvent compares a document's folder id with UserManager's current and save
 * folder ids to pick the event code.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.utils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.DocumentBeanDao;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.FolderBeanDao;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.GreenDaoManager;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.FolderUpdateEvent;

import com.prirara.identification.photo.idphoto.AppInitializer;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.UserManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : Folder表相关数据库操作工具类
 */
public class DBFolderUtils {
    public static String TAG = "打印--DBFolder";

    public static long insertNewFolder(String demo) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        List<FolderBean> sortList = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq(UserManager.getUserId())).build().list();
        // Sorts in descending order of sort, so index 0 holds the highest value.
        Collections.sort(sortList, (FolderBean o1, FolderBean o2) -> {
            if (o1.getSort() > o2.getSort()) {
                return -1;
            } else if (o1.getSort() == o2.getSort()) {
                return 0;
            } else {
                return 1;
            }
        });
        // An empty list starts at 0; otherwise it takes the highest plus one, e.g. sorts 0, 3, 1
        // sort to 3, 1, 0 and the new folder gets 4.
        int sort = ListUtils.isEmpty(sortList) ? 0 : sortList.get(0).getSort() + 1;
        FolderBean folderBean = new FolderBean();
        folderBean.setCreateTime(System.currentTimeMillis());
        folderBean.setModifiedTime(System.currentTimeMillis());
        folderBean.setFolderName(demo);
        folderBean.setUserId(UserManager.getUserId());
        folderBean.setSort(sort);
        folderBean.setFolderType(1);
        // Returns the SQLite row id, which query(rowId) accepts.
        long rowId = folderBeanDao.insert(folderBean);
        return rowId;
    }

    public static long insertDefFolder(int flag) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // Inserts only while no folder owned by "tmp" exists, so repeated calls add at most one
        // such row until those rows are reassigned by updataFolderUserId.
        List<FolderBean> find = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq("tmp")).build().list();
        if (ListUtils.isEmpty(find)) {
            FolderBean folderBean = new FolderBean();
            folderBean.setFolderName(AppInitializer.getApplication().getString(R.string.default_folder));
            folderBean.setSort(0);
            folderBean.setCreateTime(System.currentTimeMillis());
            folderBean.setModifiedTime(System.currentTimeMillis());
            folderBean.setUserId("tmp");
            folderBean.setFolderFileNum(0);
            folderBean.setFolderType(2);
            long rowId = folderBeanDao.insert(folderBean);
            // With flag 1 the new row is stored in preferences as both the current and the save
            // folder, under the id and name keys; any other flag only inserts.
            if (flag == 1) {
                //未登录状态下的默认文件夹
                SpUtil.putPreference("cur_folder_id", rowId);
                SpUtil.putPreference("cur_folder_name", AppInitializer.getApplication().getString(R.string.default_folder));
                SpUtil.putPreference("save_folder_id", rowId);
                SpUtil.putPreference("save_folder_name", AppInitializer.getApplication().getString(R.string.default_folder));
            }
            return rowId;
        } else {
            // -1 signals that a "tmp" folder already existed and nothing was inserted.
            return -1;
        }
    }

    public static void deleteFolderByFolderId(long folderId) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // unique() gives null when no folder has this id, so unknown ids are ignored. Only the
        // folder row is removed; document rows that carry this folder id are not touched here.
        FolderBean folderBean = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.FolderId.eq(folderId)).unique();
        if (folderBean != null) {
            folderBeanDao.delete(folderBean);
        }
    }

    public static void updataFolderNameByFolderId(String folderName, long folderId) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        FolderBean folderBean = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.FolderId.eq(folderId)).unique();
        if (folderBean != null) {
            folderBean.setFolderName(folderName);
            folderBeanDao.update(folderBean);
        }
    }

    /**
     * Moves every folder owned by "tmp" to newUserId, issuing one update per row. After this,
     * insertDefFolder finds no "tmp" row and would insert a new default folder.
     */
    public static void updataFolderUserId(String newUserId) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        List<FolderBean> find = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq("tmp")).build().list();
        if (!ListUtils.isEmpty(find)) {
            for (int i = 0; i < find.size(); i++) {
                FolderBean folderBean = find.get(i);
                folderBean.setUserId(newUserId);
                folderBeanDao.update(folderBean);
            }
        }
    }

    public static Map queryDefFolderId(String demo) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // Matches only type 2 folders of the given user, and if several match, the first returned
        // row is used.
        List<FolderBean> list = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq(demo), FolderBeanDao.Properties.FolderType.eq(2)).build().list();
        if (!ListUtils.isEmpty(list)) {
            Map map = new HashMap();
            map.put("defFolderId", list.get(0).getFolderId());
            map.put("defFolderName", list.get(0).getFolderName());
            return map;
        }
        // Null when the user has no type 2 folder, so callers must check before reading the
        // "defFolderId" and "defFolderName" keys.
        return null;
    }

    /**
     * 发送更新事件
     *
     * @param update
     */
    public static void sendUpdateEvent(DocumentBean document, boolean update) {
        //同步数据
        if (UserManager.getCurFolderId() == document.getFolderId() && UserManager.getSaveFolderId() == document.getFolderId()) {
            // The branches are checked in order, so a document in a folder that is both current
            // and save gets 6 or 3, e.g. current 5, save 5, document folder 5 and update true
            // gives 6.
            EventBusHelper.getInstance().post(new FolderUpdateEvent(update ? 6 : 3));
        } else if (UserManager.getCurFolderId() == document.getFolderId()) {
            //更新当前的文件夹
            EventBusHelper.getInstance().post(new FolderUpdateEvent(update ? 4 : 1));
        } else if (UserManager.getSaveFolderId() == document.getFolderId()) {
            // Reached only when the folder is the save folder but not the current one. The final
            // else posts 0 whatever update is.
            EventBusHelper.getInstance().post(new FolderUpdateEvent(update ? 5 : 2));
        } else {
            //刷新数据
            EventBusHelper.getInstance().post(new FolderUpdateEvent(0));
        }
    }

    /**
     * 查询指定用户的全部文件夹及其文件数
     *
     * @param demo 用户id
     */
    public static List<FolderBean> queryAllFolderByUserId(String demo) {
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        List<FolderBean> list = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq(demo)).build().list();
        DocumentBeanDao documentBeanDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        for (int i = 0; i < list.size(); i++) {
            // Runs one count query per folder against document rows with this folder id.
            long count = documentBeanDao.queryBuilder().where(DocumentBeanDao.Properties.FolderId.eq(list.get(i).getFolderId())).buildCount().count();
            // The count is only set on the returned objects; no update call writes it back to the
            // folder table. It is narrowed to int.
            list.get(i).setFolderFileNum((int) count);
        }
        return list;
    }

    public static List<FolderBean> queryFolderByUserId() {
        //查询当前用户的文件夹
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // Same as queryAllFolderByUserId, but for UserManager's current user id.
        List<FolderBean> list = folderBeanDao.queryBuilder().where(FolderBeanDao.Properties.UserId.eq(UserManager.getUserId())).build().list();
        DocumentBeanDao documentBeanDao = GreenDaoManager.getInstance().getNewSession().getDocumentBeanDao();
        for (int i = 0; i < list.size(); i++) {
            long count = documentBeanDao.queryBuilder().where(DocumentBeanDao.Properties.FolderId.eq(list.get(i).getFolderId())).buildCount().count();
            list.get(i).setFolderFileNum((int) count);
        }
        return list;
    }

    public static FolderBean query(long rowId){
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // Looks up by SQLite row id rather than the FolderId property.
        return folderBeanDao.loadByRowId(rowId);
    }

    public static void queryAll(){
        FolderBeanDao folderBeanDao = GreenDaoManager.getInstance().getNewSession().getFolderBeanDao();
        // Loads every folder row without a user filter.
        List<FolderBean> folderBeans = folderBeanDao.queryBuilder().list();
        for (int i=0;i<folderBeans.size();i++){
        }
    }
}

/*
 * Groups a folder's id, name, file count and DocumentBean list through setters only, with no
 * getters. folderFileNum is set apart from the list, so nothing here keeps it equal to the list's
 * size. The list is stored by reference.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;

import java.util.List;

public class LocalDocumentBean {
    private long folderId;
    private String folderName;
    private int folderFileNum;
    private List<DocumentBean> list;

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderFileNum(int folderFileNum) {
        this.folderFileNum = folderFileNum;
    }

    public void setList(List<DocumentBean> list) {
        this.list = list;
    }
}

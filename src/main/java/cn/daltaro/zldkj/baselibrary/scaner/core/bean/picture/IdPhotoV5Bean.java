/*
 * The field named list holds a single IdPhotoBean, not a collection. getList returns null if it is
 * absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;

public class IdPhotoV5Bean {
    private IdPhotoBean list;

    public IdPhotoBean getList() {
        return list;
    }
}

/*
 * Stores and queries signature template rows in the local greenDAO database, each tied to the
 * current user id from UserManager. A row is added only for a path whose file exists, the user's
 * templates are listed by creator id, and a single template is removed by its id.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.utils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.SignatureTemplateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.GreenDaoManager;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.SignatureTemplateBeanDao;

import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.UserManager;

import java.util.ArrayList;
import java.util.List;

public class DBSignatureTemplateUtils {

    /**
     * @param filePath 文件路径
     */
    public static boolean inster(String filePath) {
        SignatureTemplateBeanDao signatureTemplateBeanDao = GreenDaoManager.getInstance().getNewSession().getSignatureTemplateBeanDao();
        // When the file is missing, nothing is inserted and false is returned.
        if (FileUtils.isFileExists(filePath)) {
            SignatureTemplateBean bean = new SignatureTemplateBean();
            bean.setCreatorUid(UserManager.getUserId());
            bean.setModifiedTime(System.currentTimeMillis());
            bean.setCreateTime(System.currentTimeMillis());
            bean.setSignaturePath(filePath);
            signatureTemplateBeanDao.insert(bean);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据当前用户id 查询 模板表中的数据
     */
    public static List<SignatureTemplateBean> queryByUserId() {
        SignatureTemplateBeanDao signatureTemplateBeanDao = GreenDaoManager.getInstance().getNewSession().getSignatureTemplateBeanDao();
        List<SignatureTemplateBean> list = signatureTemplateBeanDao.queryBuilder()
                .where(SignatureTemplateBeanDao.Properties.CreatorUid.eq(UserManager.getUserId()))
                .build().list();
        // Returns a new empty list when the query yields none, so callers always get a list.
        return ListUtils.isEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * 根据id 删除对应的签名模板记录
     */
    public static void delById(long templateId) {
        SignatureTemplateBeanDao templateBeanDao = GreenDaoManager.getInstance().getNewSession().getSignatureTemplateBeanDao();
        SignatureTemplateBean bean =
                templateBeanDao.queryBuilder()
                        .where(SignatureTemplateBeanDao.Properties.SignatureId.eq(templateId))
                        .build().unique();
        if (bean != null) {
            templateBeanDao.delete(bean);
        }
    }

}

/*
 * Holds one DAO per entity for a single unit of work. The constructor takes the per-DAO configs
 * built by DaoMaster and clones each, so this session gets its own identity cache of the chosen
 * scope type. It then creates the DAOs on those clones and registers each under its entity class.
 * Callers reach tables through the getters or through the base class's entity-class lookups.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.DocumentBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.SignatureTemplateBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig documentBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig folderBeanDaoConfig;
    private final DaoConfig signatureTemplateBeanDaoConfig;

    private final DocumentBeanDao documentBeanDao;
    private final FileBeanDao fileBeanDao;
    private final FolderBeanDao folderBeanDao;
    private final SignatureTemplateBeanDao signatureTemplateBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone matters: calling initIdentityScope on the shared config would make all
        // sessions share one entity cache. A missing map entry throws NullPointerException here,
        // so every DAO used must be registered in DaoMaster's constructor.
        documentBeanDaoConfig = daoConfigMap.get(DocumentBeanDao.class).clone();
        documentBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        folderBeanDaoConfig = daoConfigMap.get(FolderBeanDao.class).clone();
        folderBeanDaoConfig.initIdentityScope(type);

        signatureTemplateBeanDaoConfig = daoConfigMap.get(SignatureTemplateBeanDao.class).clone();
        signatureTemplateBeanDaoConfig.initIdentityScope(type);

        documentBeanDao = new DocumentBeanDao(documentBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        folderBeanDao = new FolderBeanDao(folderBeanDaoConfig, this);
        signatureTemplateBeanDao = new SignatureTemplateBeanDao(signatureTemplateBeanDaoConfig, this);

        // Maps entity class to DAO so base-class calls such as insert(entity) find the right DAO
        // from the object's class.
        registerDao(DocumentBean.class, documentBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(FolderBean.class, folderBeanDao);
        registerDao(SignatureTemplateBean.class, signatureTemplateBeanDao);
    }

    public DocumentBeanDao getDocumentBeanDao() {
        return documentBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public FolderBeanDao getFolderBeanDao() {
        return folderBeanDao;
    }

    public SignatureTemplateBeanDao getSignatureTemplateBeanDao() {
        return signatureTemplateBeanDao;
    }

}

/*
 * Runs the manifest's Application onCreate again after the stored consent flag is set, to check
 * what starting does in each case. Without consent only the instance is kept; AppInitializer's
 * application and apiClient stay null. With consent both are set, and the database then works for
 * inserting and querying folders.
 */
package com.prirara.identification.photo.idphoto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FolderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFolderUtils;

import com.prirara.identification.photo.idphoto.AppInitializer;
import com.prirara.identification.photo.idphoto.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application from the manifest, started again after the consent setting is fixed: without
 * consent only the pre-init runs; with it the database and the upload client are set up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The Application Robolectric created for this test, cast to App so onCreate can be called
     * again.
     */
    private App app;

    @Before
    public void setUp() {
        // Robolectric has already run onCreate once here; the tests call it again after the
        // consent flag is stored.
        app = (App) RuntimeEnvironment.getApplication();
        // Static state may be left by an earlier test in this JVM.
        AppInitializer.application = null;
        // Both fields are cleared, so the null checks in the first test see only what this run of
        // onCreate did.
        AppInitializer.apiClient = null;
    }

    @Test
    public void withoutConsentOnlyThePreInitRuns() {
        // The flag is written before onCreate, because onCreate reads it to decide what to set up.
        SpUtil.putPreference(SpUtil.IS_AGREE_PRIVACY, false);
        app.onCreate();

        // The instance is kept even without consent.
        assertSame(app, App.getInstance());
        assertNull(AppInitializer.application);
        assertNull(AppInitializer.apiClient);
    }

    @Test
    public void withConsentTheStartSetsUpDatabaseAndApiClient() {
        SpUtil.putPreference(SpUtil.IS_AGREE_PRIVACY, true);
        app.onCreate();

        assertSame(app, AppInitializer.application);
        assertNotNull(AppInitializer.apiClient);

        // A default folder is inserted first, before the new folder.
        DBFolderUtils.insertDefFolder(0);
        // insertNewFolder returns the row id, which query looks the folder up by.
        long rowId = DBFolderUtils.insertNewFolder("证件照");
        FolderBean folder = DBFolderUtils.query(rowId);
        assertEquals("证件照", folder.getFolderName());
        // With no user stored, the folder belongs to the "tmp" user id, and the type is 1.
        assertEquals("tmp", folder.getUserId());
        assertEquals(1, folder.getFolderType());
    }
}

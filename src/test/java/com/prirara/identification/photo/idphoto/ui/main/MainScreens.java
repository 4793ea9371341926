package com.prirara.identification.photo.idphoto.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.app.App;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.other.WelComeActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests of the start and the main screens do besides ScreenTestSupport: open the app from
 * the launcher as a user would, and have an ID photo made by the server.
 */
final class MainScreens {

    private MainScreens() {
    }

    /** The activity that answers the launcher intent, opened with that intent. */
    static WelComeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(WelComeActivity.class.getName(), found.activityInfo.name);
        launcher.setClassName(app, found.activityInfo.name);
        return Robolectric.buildActivity(WelComeActivity.class, launcher).setup().get();
    }

    /**
     * Consent was given on an earlier start: the app starts its SDKs as it does then (which puts
     * the real API host, so the stand-in's address is put after this).
     */
    static void consentGiven() {
        SpUtil.put(SpUtil.IS_AGREE_PRIVACY, true);
        App.getInstance().initSdk();
    }

    /** From the launcher to the main screen, consent having been given before. */
    static MainActivity openMain() throws InterruptedException {
        return ScreenTestSupport.next(launch(), MainActivity.class);
    }

    /** An ID photo of size 1 (一寸) made by the server from an uploaded portrait; its id. */
    static String madePhoto() throws Exception {
        AppConfig api = AppConfig.getInstance();
        GetStsAccountBean sts = api.getStsAccount().blockingFirst().getData();
        String key = sts.getFile_dir() + "portrait.jpg";
        new OSSClient(RuntimeEnvironment.getApplication(), sts.getEndpoint(),
                new OSSStsTokenCredentialProvider(sts.getAccesskey(), sts.getAccesskeysecret(), sts.getSecuritytoken()),
                new ClientConfiguration()).putObject(new PutObjectRequest(sts.getBucketname(), key, portrait().getPath()));
        return String.valueOf(api.getIdPhotoV2ByKey("1", sts.getRes_base_url() + key).blockingFirst().getData().getPic_id());
    }

    private static File portrait() throws Exception {
        BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 235, 235));
        g.fillRect(0, 0, 600, 800);
        g.setColor(new Color(60, 40, 30));
        g.fillOval(190, 180, 220, 280);
        g.fillRect(100, 560, 400, 240);
        g.dispose();
        File file = File.createTempFile("portrait", ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }
}

package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.IdPhotoServer;

/**
 * The API through AppConfig, as the app reaches it, against the ID-photo server stand-in. The
 * "id_photo" domain is put after the app has started; every API call names that domain, so each
 * request goes to the URL put last, whenever AppConfig was first built.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoServerTest {

    private IdPhotoServer server;
    private AppConfig api;

    @Before
    public void setUp() throws Exception {
        server = new IdPhotoServer().start();
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        api = AppConfig.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sizeListComesFromTheDataFile() {
        BaseResponse<List<PhotoSizeBean>> answer = api.getPhotoSizesById("1").blockingFirst();

        assertEquals(1, answer.getStatus());
        PhotoSizeBean first = answer.getData().get(0);
        assertEquals("一寸", first.getTitle());
        assertEquals("295*413px", first.getPixel_size());
        assertEquals("25*35mm", first.getPrint_size());
    }

    @Test
    public void uploadedPhotoComesBackAsIdPhotoOfTheSizeOnTheChosenColour() throws Exception {
        GetStsAccountBean sts = api.getStsAccount().blockingFirst().getData();
        String key = sts.getFile_dir() + "portrait.jpg";
        new OSSClient(RuntimeEnvironment.getApplication(), sts.getEndpoint(),
                new OSSStsTokenCredentialProvider(sts.getAccesskey(), sts.getAccesskeysecret(), sts.getSecuritytoken()),
                new ClientConfiguration()).putObject(new PutObjectRequest(sts.getBucketname(), key, portrait().getPath()));

        // size 1 is 一寸 (295 x 413 px); colour 2 is blue #438EDB
        IdPhotoV2Bean made = api.getIdPhotoV2ByKey("1", sts.getRes_base_url() + key).blockingFirst().getData();
        PhotoResultBean blue = api.getPhotoResult(String.valueOf(made.getPic_id()), 2).blockingFirst().getData();
        BufferedImage photo = ImageIO.read(new URL(blue.getUrl()));

        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
        assertNear(0x438EDB, photo.getRGB(4, 4));
        assertNear(0x438EDB, photo.getRGB(290, 200));
        assertNear(0x3C281E, photo.getRGB(147, 150));
    }

    @Test
    public void newOrderReadsUnpaidUntilMarkedPaid() {
        String orderSn = api.makeGoodsOrder("101", "1").blockingFirst().getData().getOrder_sn();

        assertNotEquals(2, api.getCallbackOrderDetail(orderSn).blockingFirst().getData().getPay_status());
        assertTrue(server.markPaid(orderSn));
        assertEquals(2, api.getCallbackOrderDetail(orderSn).blockingFirst().getData().getPay_status());
    }

    @Test
    public void smsLoginSucceedsWithTheIssuedCodeOnly() {
        String phone = "13800138000";
        assertEquals(1, api.verifyCode(phone).blockingFirst().getStatus());
        String code = server.issuedSmsCode(phone);

        assertNotEquals(1, login(phone, "0000".equals(code) ? "1111" : "0000").getStatus());
        BaseResponse<LoginBean> answer = login(phone, code);
        assertEquals(1, answer.getStatus());
        assertNotNull(answer.getData().getToken());
        assertEquals(1, api.getUserDetail().blockingFirst().getStatus());
    }

    /** In the order the login screen passes them: type 3, name, gender, icon, province, city, ids, code. */
    private BaseResponse<LoginBean> login(String phone, String code) {
        return api.login("3", phone, "男", "", "渝北", "重庆", phone, phone, phone, code).blockingFirst();
    }

    /** 600 x 800, grey background, a dark head and shoulders. */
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

    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int diff = Math.abs((expected >> shift & 255) - (actual >> shift & 255));
            assertTrue(String.format("#%06X vs #%06X", expected, actual & 0xFFFFFF), diff <= 12);
        }
    }
}

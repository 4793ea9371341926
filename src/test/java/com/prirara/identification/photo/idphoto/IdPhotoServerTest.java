package com.prirara.identification.photo.idphoto;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.assertColourNear;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The API through AppConfig, as the app reaches it, against the ID-photo server stand-in. The
 * "id_photo" domain is put after the app has started; every API call names that domain, so each
 * request goes to the URL put last, whenever AppConfig was first built.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoServerTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    private AppConfig api;

    @Before
    public void setUp() throws Exception {
        api = AppConfig.getInstance();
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
        // size 1 is 一寸 (295 x 413 px); colour 2 is blue #438EDB
        IdPhotoV2Bean made = ScreenTestSupport.madePhoto();
        PhotoResultBean blue = api.getPhotoResult(String.valueOf(made.getPic_id()), 2).blockingFirst().getData();
        BufferedImage photo = ImageIO.read(new URL(blue.getUrl()));

        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
        assertColourNear("#438EDB", photo.getRGB(4, 4), 12);
        assertColourNear("#438EDB", photo.getRGB(290, 200), 12);
        assertColourNear("#3C281E", photo.getRGB(147, 150), 12);
    }

    @Test
    public void newOrderReadsUnpaidUntilMarkedPaid() {
        String orderSn = api.makeGoodsOrder("101", "1").blockingFirst().getData().getOrder_sn();

        assertNotEquals(2, ScreenTestSupport.payStatus(orderSn));
        assertTrue(app.server.markPaid(orderSn));
        assertEquals(2, ScreenTestSupport.payStatus(orderSn));
    }

    @Test
    public void smsLoginSucceedsWithTheIssuedCodeOnly() {
        String phone = "13800138000";
        assertEquals(1, api.verifyCode(phone).blockingFirst().getStatus());
        String code = app.server.issuedSmsCode(phone);

        assertNotEquals(1, login(phone, "0000".equals(code) ? "1111" : "0000").getStatus());
        BaseResponse<LoginBean> answer = login(phone, code);
        assertEquals(1, answer.getStatus());
        assertNotNull(answer.getData().getToken());
        assertEquals(1, api.getUserDetail().blockingFirst().getStatus());
    }
}

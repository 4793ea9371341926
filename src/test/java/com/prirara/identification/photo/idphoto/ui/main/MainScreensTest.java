/*
 * Exercises the main screen under Robolectric with consent given on an earlier start. Each test
 * first sets up server state through AppConfig and the rule: signing in, making photos, placing
 * orders and marking them paid, and saving an address. That happens before `openMain`, so the
 * screens' first loads already see it. The tests then tap tabs and rows, and use `await` on
 * fragment fields and adapter data, because lists and details fill asynchronously.
 */
package com.prirara.identification.photo.idphoto.ui.main;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.assertSentToSavedAddress;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.clickRow;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.madePhoto;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.openMain;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.saveAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.misatix.recover.business.ad.dialog.SystemExitAppDialog;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import com.prirara.identification.photo.idphoto.LoadingDialog;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.ui.identification.activity.IdcOrderDetailActivity;
import com.prirara.identification.photo.idphoto.ui.identification.activity.OrderPrintActivity;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.main.fragment.PicOrderListFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.PrintOrderListFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.SizeListChildFragment;
import com.prirara.identification.photo.idphoto.ui.main.fragment.SizeListFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen reached from the launcher (consent given on an earlier start): the back key,
 * the Size and order tabs, the My tab, and a print order placed from an ID-photo order.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The rule signs no one in; the tests that need an account call `app.signIn()` themselves, and
     * the back-key test runs signed out.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().consentGiven();

    @Test
    public void backKeyAsksBeforeLeaving() throws Exception {
        MainActivity main = openMain();

        main.onBackPressed();
        // Idling lets the dialog fragment's transaction commit, so the lookup by tag can find it.
        idle();

        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(ExitDialogHelper.TAG_EXIT_DIALOG);
        assertTrue(dialog instanceof SystemExitAppDialog);
        // Back only shows the exit dialog; the screen must stay open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void sizeTabListsItsFirstCategoryAndOrderTabThePaidPhoto() throws Exception {
        app.signIn();
        String photoId = String.valueOf(madePhoto().getPic_id());
        // A second photo is made but never paid for, and the order tab must leave it out.
        madePhoto();
        // The print order for the first photo is marked paid below, which makes that photo a
        // listed order.
        String printSn = AppConfig.getInstance().makeOrder("901", photoId, "王小明", "13800138000", "重庆市渝北区金开大道1号",
                "1", "1", "1", "1").blockingFirst().getData().getOrder_sn();
        app.server.markPaid(printSn);
        MainActivity main = openMain();

        // the Size tab opens on its first category, 常用尺寸, with its sizes
        main.findViewById(R.id.ll_tab_size).performClick();
        SizeListFragment sizes = (SizeListFragment) main.sizeListFragment;
        // Waits until the child fragments exist and the first one has a view, since `rvSize` is
        // read from it.
        await(() -> !sizes.fragments.isEmpty() && sizes.fragments.get(0).getView() != null);
        SizeListChildFragment first = (SizeListChildFragment) sizes.fragments.get(0);
        await(() -> first.rvSize.getChildCount() > 0);
        // The page showing in the ViewPager maps to the first classification.
        assertEquals("常用尺寸", sizes.classifications.get(sizes.viewPager.getCurrentItem()).getName());
        assertEquals("一寸", ((TextView) first.rvSize.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        click(main, R.id.ll_tab_order);
        PicOrderListFragment photos = main.orderListFragment.picOrderFragment;
        // Only the photo paid for is an order; the other, unpaid, is not listed to be saved from.
        await(() -> photos.adapter.getData().size() == 1);
        idle();
        // Checked again after idling, so that a later load adding the unpaid photo would still be
        // caught.
        assertEquals(1, photos.adapter.getData().size());
        assertEquals(photoId, photos.adapter.getData().get(0).getId());
        assertEquals("一寸", photos.adapter.getData().get(0).getTitle());

        // its detail loads, and the loading dialog closes
        clickRow(photos.rvOrder, 0, R.id.tv_detail);
        IdcOrderDetailActivity detail = next(main, IdcOrderDetailActivity.class);
        await(() -> "一寸".equals(detail.tvName.getText().toString()));
        // Goes over every dialog shown during the test; none may be a LoadingDialog that is still
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }

        // Switches the order tab to its print orders list.
        main.orderListFragment.tvPrintOrder.performClick();
        PrintOrderListFragment prints = main.orderListFragment.printOrderFragment;
        await(() -> prints.adapter.getData().size() == 1);
        assertTrue(prints.isVisible());
        assertEquals("一寸", prints.adapter.getData().get(0).getTitle());
    }

    @Test
    public void myTabShowsTheProfile() throws Exception {
        app.signIn();
        // The nickname is read from the server first, so the My tab can be compared against it.
        String nickname = AppConfig.getInstance().getUserDetail().blockingFirst().getData().getNickname();
        MainActivity main = openMain();

        main.findViewById(R.id.ll_tab_my).performClick();

        await(() -> nickname.equals(main.myFragment.tvName.getText().toString()));
        assertEquals(View.VISIBLE, main.myFragment.llContainerLogin.getVisibility());
        assertEquals(View.GONE, main.myFragment.tvLogout.getVisibility());
        // The uid label begins with "uid" followed by a full-width colon.
        assertTrue(main.myFragment.tvUid.getText().toString().startsWith("uid："));
    }

    @Test
    public void idPhotoOrderShowsItsPaidColourAndItsPrintOrderCarriesTheAddress() throws Exception {
        app.signIn();
        String photoId = String.valueOf(madePhoto().getPic_id());
        // paid in blue (colour 2), not the photo's first colour
        app.server.markPaid(AppConfig.getInstance().makeOrderWithDetails("801", "2", "", "", photoId, "1", "2", "", "")
                .blockingFirst().getData().getOrder_sn());
        saveAddress();
        MainActivity main = openMain();
        main.findViewById(R.id.ll_tab_order).performClick();
        PicOrderListFragment photos = main.orderListFragment.picOrderFragment;
        // Waits for the first row's view to be laid out, because the print button inside it is
        // tapped below.
        await(() -> photos.rvOrder.getLayoutManager().findViewByPosition(0) != null);
        IdcOrdeListBean row = photos.adapter.getData().get(0);
        assertEquals(2, row.getPhoto_url().get(0).getColor_id());
        // The single final photo is the first paid-colour photo's url.
        assertEquals(row.getPhoto_url().get(0).getUrl(), row.getFinal_photo_url_single());

        photos.rvOrder.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_print).performClick();
        OrderPrintActivity print = next(main, OrderPrintActivity.class);
        await(() -> print.selectedGoods != null && print.orderDetail != null);
        print.findViewById(R.id.tv_save).performClick();
        // Choosing the second pay type places the print order.
        print.payPopup.findViewById(R.id.ll_pay_type2).performClick();

        AppConfig api = AppConfig.getInstance();
        // A one-element array, because the lambda cannot assign a local; it keeps the last list
        // fetched, for the checks after the wait.
        List<PrintOrdeListBean>[] orders = new List[1];
        // Polls the server until the print order appears, since it is placed asynchronously after
        // the pay-type click.
        await(() -> !(orders[0] = api.getPrintOrderList().blockingFirst().getData()).isEmpty());
        assertEquals("一寸", orders[0].get(0).getTitle());
        assertSentToSavedAddress(orders[0].get(0));
    }
}

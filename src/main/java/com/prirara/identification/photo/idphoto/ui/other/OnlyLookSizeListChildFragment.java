/*
 * Shows a fixed, read-only list of photo size specifications in a vertical RecyclerView. When its
 * views are set up, the fragment parses a JSON array embedded in the code with Gson and passes the
 * result to a SizeAdapter. It never reads sizes from the network or from storage. The rvSize field
 * is filled by OnlyLookSizeListChildFragment_ViewBinding, so initView depends on that binding
 * having run first.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.identification.photo.idphoto.BaseLoadingFragment;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ui.main.adapter.SizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlyLookSizeListChildFragment extends BaseLoadingFragment {

    /**
     * Set by the binding class from R.id.rv_size; it stays null until binding runs and becomes
     * null again after unbind.
     */
    @BindView(R.id.rv_size)
    public RecyclerView rvSize;

    /**
     * Created fresh in initView, so it is null before the views are set up.
     */
    public SizeAdapter sizeAdapter;

    /**
     * Takes no arguments and sets no Bundle, so every instance shows the same built-in list.
     */
    public static OnlyLookSizeListChildFragment newInstance() {
        return new OnlyLookSizeListChildFragment();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain a RecyclerView with id rv_size, or the required-view lookup in
        // the binding fails.
        return R.layout.fragment_size_list_child;
    }

    @Override
    public void initViews() {
        // Creates the presenter only when none exists, so a repeated call keeps the presenter
        // already set.
        if (presenter == null) {
            presenter = new BasePresenter<>();
        }
    }

    @Override
    public void initView() {
        // The false argument keeps normal top-to-bottom order.
        rvSize.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sizeAdapter = new SizeAdapter();
        rvSize.setAdapter(sizeAdapter);
        // Eleven size entries with code_id values from 1 to 460. For example, the first entry's
        // 25*35 mm at 300 dpi gives 25 / 25.4 * 300 ≈ 295 px wide, which matches its 295*413 px;
        // not every entry follows this rule. Gson accepts the leading space before the array.
        String list = " [{\"bg_color\":\"1,2,3,4,5,6,7\",\"code_id\":1,\"file_size\":\"\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"295*413 px\",\"print_size\":\"25*35 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u4e00\u5bf8\"},{\"bg_color\":\"2\",\"code_id\":5,\"file_size\":\"9~20kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"358*441 px\",\"print_size\":\"26*32 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u793e\u4fdd\u8bc1\"},{\"bg_color\":\"2\",\"code_id\":7,\"file_size\":\"\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"260*378 px\",\"print_size\":\"22*32 mm\",\"resolution\":\"500 dpi\",\"title\":\"\u9a7e\u9a76\u8bc1\u3001\u9a7e\u7167\uff08\u65e0\u56de\u6267\u3001\u5c0f\u4e00\u5bf8\uff09\"},{\"bg_color\":\"1,2,3,4,5\",\"code_id\":8,\"file_size\":\"\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"295*413 px\",\"print_size\":\"25*35 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u7b80\u5386\u7167\u7247\"},{\"bg_color\":\"1,2\",\"code_id\":30,\"file_size\":\"\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"295*413 px\",\"print_size\":\"25*35 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u4e2d\u56fd\u4eba\u4e8b\u7f51\u62a5\u540d\"},{\"bg_color\":\"2\",\"code_id\":33,\"file_size\":\"\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"295*413 px\",\"print_size\":\"25*35 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u6559\u5e08\u8d44\u683c\u8bc1\"},{\"bg_color\":\"1,2\",\"code_id\":49,\"file_size\":\"20~200kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"390*567 px\",\"print_size\":\"33*48 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u5728\u804c\u7814\u7a76\u751f\u8003\u8bd5\uff08\u5927\u4e00\u5bf8\uff09\"},{\"bg_color\":\"1,2,3\",\"code_id\":66,\"file_size\":\"\u4e0d\u5927\u4e8e20kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"295*413 px\",\"print_size\":\"25*35 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u6210\u4eba\u81ea\u8003\uff08\u4e00\u5bf8\uff09\"},{\"bg_color\":\"2,1\",\"code_id\":439,\"file_size\":\"35~100kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"472*630 px\",\"print_size\":\"40*53 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u4e00\u7ea7\u5efa\u9020\u5e08\u8bc1\uff08\u7535\u5b50\u7248\uff09\"},{\"bg_color\":\"1,2,3\",\"code_id\":441,\"file_size\":\"\u4e0d\u5c0f\u4e8e50kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"126*168 px\",\"print_size\":\"11*14 mm\",\"resolution\":\"300 dpi\",\"title\":\"\u4e8c\u7ea7\u5efa\u9020\u5e08\u8bc1\uff08\u7535\u5b50\u7248\uff09\"},{\"bg_color\":\"2\",\"code_id\":460,\"file_size\":\"30~140kb\",\"isSelect\":false,\"is_hot\":2,\"pixel_size\":\"358*441 px\",\"print_size\":\"26*32 mm\",\"resolution\":\"350 dpi\",\"title\":\"\u5c45\u4f4f\u8bc1\"}]";
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds PhotoSizeBean objects rather than generic maps.
        List<PhotoSizeBean> ll = new Gson().fromJson(list, new TypeToken<ArrayList<PhotoSizeBean>>(){}.getType());
        // The adapter takes this list as its whole data set.
        sizeAdapter.setNewInstance(ll);
    }
}

/*
 * A popup that slides up from the bottom with a list of PhotoSizeBean entries and tracks a single
 * selection through each bean's select flag plus selectedIndex. setSizes() marks the first entry
 * and hands the same list to the adapter, so flags flipped in sizes show up in the rows. A tap
 * moves the selection, refreshes both rows, reports the bean to the listener and dismisses the
 * popup.
 */
package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ui.main.adapter.PopSizeAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 照片尺寸选择弹窗
 */
public class PhotoSizeSelectPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public View contentView;
    public PopSizeAdapter adapter;
    public List<PhotoSizeBean> sizes;
    public OnPhotoSizeSelectedListener listener;
    /**
     * Must point at the bean that is currently flagged; setSizes() flags index 0 to match this
     * default.
     */
    public int selectedIndex = 0; // 默认选中第一个

    // 尺寸选择回调接口
    public interface OnPhotoSizeSelectedListener {
        void onSizeSelected(PhotoSizeBean size);
    }

    /**
     * initView reads contentView, which only onCreateContentView() assigns, so onCreateContentView() must have run before this call.
     */
    public PhotoSizeSelectPopup(Context context) {
        super(context);
        initView();
    }

    // 实现基类方法，创建内容视图
    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.pop_photo_size_select);
        return contentView;
    }

    // 初始化视图和事件
    public final void initView() {
        recyclerView = contentView.findViewById(R.id.rv_size);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 创建适配器
        adapter = new PopSizeAdapter();
        recyclerView.setAdapter(adapter);

        // 设置RecyclerView项点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 获取点击的尺寸对象
                PhotoSizeBean selectedSize = (PhotoSizeBean) adapter.getItem(position);

                // 取消之前选中项的选中状态
                sizes.get(selectedIndex).setSelect(false);
                // Example: with selectedIndex 0 and a tap on row 2, row 0 is unflagged and
                // redrawn, row 2 is flagged and redrawn, and selectedIndex becomes 2. Tapping the
                // already selected row clears and then resets the same flag, so it stays selected.
                adapter.notifyItemChanged(selectedIndex);

                // 设置新选中项的选中状态
                selectedSize.setSelect(true);
                adapter.notifyItemChanged(position);
                // The listener runs before dismiss() is called.
                selectedIndex = position;
                // 触发选择回调
                if (listener != null) {
                    listener.onSizeSelected(selectedSize);
                }

                // 关闭弹窗
                PhotoSizeSelectPopup.this.dismiss();
            }
        });

        // Set inside initView(), so the bottom gravity applies from construction on.
        setPopupGravity(Gravity.BOTTOM);
    }

    // 设置尺寸数据
    public void setSizes(List<PhotoSizeBean> sizes) {
        this.sizes = sizes;
        // 默认选中第一个尺寸
        sizes.get(0).setSelect(true);
        adapter.setNewInstance(sizes);
    }

    // 设置尺寸选择监听器
    public void setOnSizeSelectedListener(OnPhotoSizeSelectedListener listener) {
        this.listener = listener;
    }
}

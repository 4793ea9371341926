/*
 * Shows a list of address strings in a RecyclerView inside a transparent popup.
 * onCreateContentView() builds the view and creates the adapter, and setAddressList() then fills
 * it. Tapping a row dismisses the popup. If a listener was registered through
 * setOnAddressSelectedListener(), it then receives the tapped string and its position.
 */
package com.prirara.identification.photo.idphoto.ui.identification.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.AddressSelectAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 地址选择
 */
public class AddressSelectPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    /**
     * Stays null until initView() runs from onCreateContentView(), and setAddressList() depends on
     * it.
     */
    public AddressSelectAdapter adapter;
    public OnAddressSelectedListener listener;

    // 地址选择回调接口
    public interface OnAddressSelectedListener {
        void onAddressSelected(String address, int position);
    }

    public AddressSelectPopup(Context context) {
        super(context);
        // 设置背景为透明色
        setBackground(R.color.transparent);
    }

    // 实现基类方法，创建内容视图
    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_select_address);
        initView(view);
        return view;
    }

    // 初始化视图和事件
    public final void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建适配器
        adapter = new AddressSelectAdapter();
        recyclerView.setAdapter(adapter);

        // 设置RecyclerView项点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // dismiss() is called whether or not a listener is set.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点击后关闭弹窗
                dismiss();

                // 触发地址选择回调
                if (listener != null) {
                    // The adapter holds the List<String> given to setAddressList(), so the item at
                    // the tapped position is read back and cast to String.
                    String selectedAddress = (String) adapter.getItem(position);
                    listener.onAddressSelected(selectedAddress, position);
                }
            }
        });
    }

    // 设置地址列表数据
    public void setAddressList(List<String> addresses) {
        // Replaces the adapter's whole data set with this list rather than appending to it, so a
        // later call discards the earlier addresses.
        adapter.setNewInstance(addresses);
    }

    // 设置地址选择监听器
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}

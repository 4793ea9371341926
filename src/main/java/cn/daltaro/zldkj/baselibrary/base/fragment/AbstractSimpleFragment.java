/*
 * Base for fragments that inflate getLayoutId(), bind views with ButterKnife and call initView(),
 * then load data once per view. onResume calls loadData() only while isDataLoaded is false, and
 * onDestroyView clears that flag and releases the bindings, so a rebuilt view loads again.
 */
package cn.daltaro.zldkj.baselibrary.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbstractSimpleFragment extends Fragment {

    public Unbinder unbinder;
    public boolean isDataLoaded = false;    // 页面数据是否已经加载,防止重复加载

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    //初始化界面
    public void initView() {
    }

    //获取布局文件
    public abstract int getLayoutId();

    // 加载数据接口
    public abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that after the view is rebuilt, for example on return from the back stack,
        // the next onResume calls loadData() again.
        isDataLoaded = false;
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view skip loading.
        if (!isDataLoaded) {
            loadData();
            isDataLoaded = true;
        }
    }

}

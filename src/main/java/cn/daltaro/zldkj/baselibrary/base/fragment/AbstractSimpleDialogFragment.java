/*
 * Gives dialog fragments a layout-id-driven view with ButterKnife binding: onCreateView inflates
 * getLayoutId(), binds this fragment to it and only then calls initViews(), so bound views are
 * ready there. The Unbinder it keeps lives until onDestroyView.
 */
package cn.daltaro.zldkj.baselibrary.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbstractSimpleDialogFragment extends DialogFragment {

    public Unbinder unbinder;
    public View rootView;//这是内容布局

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped, and the field is cleared so a second onDestroyView call does
        // nothing.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    public abstract int getLayoutId();

    public abstract void initViews();




    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment first clears any earlier transaction holding it before super.show
        // adds it again. Any exception from either step is printed and swallowed, so the dialog
        // just does not appear.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

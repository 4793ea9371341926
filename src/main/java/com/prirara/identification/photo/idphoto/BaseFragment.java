/*
 * Base class for the app's fragments that turns several lifecycle callbacks into a single
 * visibility signal for subclasses. The views are bound through ButterKnife, and the Unbinder is
 * kept until onDestroyView. onResume, onPause and onHiddenChanged all call the final setVisible
 * method. setVisible compares each call against the last reported state, so subclasses only see
 * real changes.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates and binds getLayoutId(); once the view is created (and subclasses have
 * set up their presenter in onViewCreated) runs initView() and then initData(). Reports when the
 * page becomes visible or hidden (resume/pause, show/hide), and the first time it is seen.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder viewUnbinder;
    /**
     * Cleared the first time the page becomes visible and never set back, so onFirstVisible runs
     * once per fragment instance, even when the view is recreated.
     */
    public boolean firstVisible = true;
    /**
     * The last state passed to setVisible; it starts false, so the first resume while not hidden
     * counts as a change.
     */
    public boolean visible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createRootView(inflater, container, savedInstanceState);
    }

    public View createRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void onFirstVisible() {
    }

    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden stays reported as invisible.
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed() stops a show() during a paused state from reporting visible; the next
        // onResume reports it instead.
        setVisible(!hidden && isResumed());
    }

    public final void setVisible(boolean isVisible) {
        // Resume and unhide can both report visible, so repeats are dropped here and subclasses
        // get each change once.
        if (visible == isVisible) {
            return;
        }
        visible = isVisible;
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFirstVisible();
        }
        onVisibleChanged(isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY has nothing to unbind; clearing the field makes a second onDestroyView a
        // no-op until createRootView binds again.
        if (viewUnbinder != null && viewUnbinder != Unbinder.EMPTY) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
    }
}

/*
 * Binds PrintAddressActivity's six form views to its fields and sends clicks from five views to
 * its onViewClicked method through debouncing listeners. The constructor looks up each required id
 * in the source view. It keeps its own reference to each clickable view so that unbind can remove
 * the listeners. unbind works only once: it clears the activity reference first, then the fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PrintAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the signal that the bindings have already been cleared.
     */
    public PrintAddressActivity activityTarget;

    /**
     * Held only so unbind can detach click listeners; the back arrow and save button have no
     * matching field on the activity.
     */
    public View provinceView;
    public View cityView;
    public View countyView;
    public View navigationLeftView;
    public View saveView;

    @UiThread
    public PrintAddressActivity_ViewBinding(PrintAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrintAddressActivity_ViewBinding(final PrintAddressActivity activity, View source) {
        this.activityTarget = activity;

        View view;
        // Text inputs only need fields; they get no click handling.
        activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each region text view is found once and used both as the activity field and as the click
        // source that opens its picker.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        activity.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        provinceView = view;
        // The debounce drops a second tap that arrives before the first has been handled, so one
        // tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        activity.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
        activity.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
        countyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The back arrow and save button are bound for clicks only; their handling lives entirely
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navigationLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing the target first makes a second unbind fail at once.
        PrintAddressActivity activity = this.activityTarget;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activityTarget = null;

        // After this the activity's form fields are null, so any later code in the activity that
        // touches them would fail.
        activity.etName = null;
        activity.etPhone = null;
        activity.tvProvince = null;
        activity.tvCity = null;
        activity.tvCounty = null;
        activity.etAddress = null;

        // The listeners capture the activity, so removing them keeps a surviving view from holding
        // the finished screen.
        provinceView.setOnClickListener(null);
        provinceView = null;

        cityView.setOnClickListener(null);
        cityView = null;

        countyView.setOnClickListener(null);
        countyView = null;

        navigationLeftView.setOnClickListener(null);
        navigationLeftView = null;

        saveView.setOnClickListener(null);
        saveView = null;

    }
}

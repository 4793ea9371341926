/*
 * Shows an address form that loads a province, city and county tree from the city.json asset and
 * fills the form from saved preferences. It offers cascading pickers: city names exist only once a
 * province is known, and county names only once a city is known. Saving checks the fields in a
 * fixed order, writes six preference keys, posts an AddressSelectEvent and closes the screen.
 * initEventAndData and the picker callback share provinces, the three name lists and
 * selectedProvince. Picker positions index straight into provinces and the selected province's
 * cities, so each name list must keep the same order as its bean list.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddressBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.AddressSelectEvent;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.PhoneUtils;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.AddressSelectPopup;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ToastUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址填写页
 */
public class PrintAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_county)
    public TextView tvCounty;
    @BindView(R.id.et_address)
    public EditText etAddress;

    /**
     * Parsed tree; the index of a name in provinceNames equals the index of its bean here, because
     * both are filled in the same loop.
     */
    public List<AddressBean> provinces = new ArrayList<>();
    public List<String> provinceNames = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();
    public List<String> countyNames = new ArrayList<>();
    /**
     * Created on first use and reused for all three fields; its selection listener is replaced
     * every time a picker opens.
     */
    public AddressSelectPopup addressPopup;
    /**
     * Province whose cities fill cityNames; the city callback needs it to turn a picked position
     * into that city's county list.
     */
    public AddressBean selectedProvince;


    @Override
    public int getLayoutId() {
        return R.layout.activity_print_address;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
    }

    @Override
    public void inject() {
        // Creates a default presenter only when none exists, so repeated calls keep the first one.
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initEventAndData() {
        String json = ResourceUtils.readAssets2String("city.json");

        // 转成list
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type that Java erases at runtime, so Gson builds
        // AddressBean items rather than generic maps.
        provinces = gson.fromJson(json, new TypeToken<ArrayList<AddressBean>>() {
        }.getType());

        // Every saved value defaults to an empty string, so a first visit shows an empty form; the
        // cast is needed because the preference helper returns a plain Object.
        String reciveName = (String) SpUtil.getPreference("recive_name", "");
        String recivePhone = (String) SpUtil.getPreference("recive_phone", "");
        String reciveProvince = (String) SpUtil.getPreference("recive_province", "");
        String reciveCity = (String) SpUtil.getPreference("recive_city", "");
        String reciveCountry = (String) SpUtil.getPreference("recive_country", "");
        String reciveAddress = (String) SpUtil.getPreference("recive_address", "");

        etName.setText(reciveName);
        etPhone.setText(recivePhone);
        tvProvince.setText(reciveProvince);
        tvCity.setText(reciveCity);
        tvCounty.setText(reciveCountry);
        etAddress.setText(reciveAddress);

        // Rebuilds the cascade for the saved address. Example: saved province P with cities A and
        // B, and saved city B, gives all province names, cityNames = [A, B], countyNames = B's
        // areas and selectedProvince = P. With no saved province only provinceNames is filled, so
        // the city and county pickers refuse to open.
        for (AddressBean province : provinces) {
            provinceNames.add(province.getName());
            if (province.getName().equals(reciveProvince)) {
                selectedProvince = province;
                for (AddressBean.CityBean cityBean : province.getCity()) {
                    cityNames.add(cityBean.getName());
                    if (cityBean.getName().equals(reciveCity)) {
                        // Replaces the county list as a whole rather than appending to it.
                        countyNames = cityBean.getArea();
                    }
                }
            }
        }

    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_province:
                showAddressPicker(tvProvince, provinceNames);
                break;
            case R.id.tv_city:
                // cityNames stays empty until a province is known, so this check stops the picker
                // from opening with no options.
                if (ListUtils.isEmpty(cityNames)) {
                    showToast("请先选择省份");
                    return;
                }
                showAddressPicker(tvCity, cityNames);
                break;
            case R.id.tv_county:
                if (ListUtils.isEmpty(countyNames)) {
                    showToast("请先选择城市");
                    return;
                }
                showAddressPicker(tvCounty, countyNames);
                break;
            case R.id.tv_save:
                // Checks run in order: name, phone present, phone format, all three region fields,
                // then street detail. The first failure shows its message and returns without
                // saving anything.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showToast("请输入收件人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入收件人电话");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(etPhone.getText())) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(tvProvince.getText().toString()) ||
                        TextUtils.isEmpty(tvCity.getText().toString()) ||
                        TextUtils.isEmpty(tvCounty.getText().toString())) {
                    showToast("请选择收件人地址");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("请输入收件人详细地址");
                    return;
                }
                // Writes to the same keys that initEventAndData reads, so the next visit is
                // pre-filled; the event is posted only after all six writes.
                SpUtil.putPreference("recive_name", etName.getText().toString());
                SpUtil.putPreference("recive_phone", etPhone.getText().toString());
                SpUtil.putPreference("recive_province", tvProvince.getText().toString());
                SpUtil.putPreference("recive_city", tvCity.getText().toString());
                SpUtil.putPreference("recive_country", tvCounty.getText().toString());
                SpUtil.putPreference("recive_address", etAddress.getText().toString());
                EventBusHelper.getInstance().post(new AddressSelectEvent());
                finish();
                break;
        }
    }

    /**
     * Opens the shared popup under the tapped field, as wide as that field, listing data. When an
     * item is picked, the popup writes its text into the field and resets the levels below it,
     * based on which field was tapped.
     */
    public final void showAddressPicker(TextView textView, List<String> data) {
        if (addressPopup == null) {
            addressPopup = new AddressSelectPopup(PrintAddressActivity.this);
        }
        addressPopup.setOnAddressSelectedListener(new AddressSelectPopup.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String address, int position) {
                // position indexes the list that was shown. For the province field it matches
                // provinces, and for the city field it matches selectedProvince's cities, because
                // each name list was built from that source in order.
                textView.setText(address);
                switch (textView.getId()) {
                    case R.id.tv_province:
                        // A new province clears the city and county text and lists so stale lower
                        // levels cannot be saved. Example: picking position 3 sets
                        // selectedProvince to provinces.get(3), fills cityNames with its cities
                        // and leaves countyNames empty until a city is chosen.
                        tvCity.setText("");
                        tvCounty.setText("");
                        cityNames.clear();
                        countyNames = new ArrayList<>();
                        selectedProvince = provinces.get(position);
                        for (AddressBean.CityBean city : provinces.get(position).getCity()) {
                            cityNames.add(city.getName());
                        }
                        break;
                    case R.id.tv_city:
                        // A new city clears the county text and loads that city's areas. Picking a
                        // county needs no case, because nothing depends on it.
                        countyNames = new ArrayList<>();
                        tvCounty.setText("");
                        countyNames = selectedProvince.getCity().get(position).getArea();
                        break;
                }
            }
        });
        // The list and width are set on every call because the single popup serves fields with
        // different options and sizes.
        addressPopup.setAddressList(data);
        addressPopup.setWidth(textView.getWidth());
        addressPopup.showPopupWindow(textView);
    }

}

/*
 * Shows the customer-service screen, building its contact options from a JSON config stored in
 * preferences under "customer_service". That config is parsed into a CustomerServiceBean, and each
 * entry's position (1 to 7) picks which views it fills, whether they are shown, and which
 * positionNShown flag it sets. Those flags then decide whether the secondary block stays visible
 * and whether the page gives up and opens a default web page instead. initViews must bind the
 * views before initEventAndData touches them, and the presenter returns the help list through
 * showHelpList. Clicks from every registered view go through onClick, which looks up the matching
 * config entry again from serviceBean.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.HelpListPageBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FeedBackEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other.CommonWebviewActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.adapter.CustomerServiceProblemAdapter;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.adapter.CustomerServiceTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through the HelpContract.View2 callbacks and as the single click
 * handler for the views registered in initViews.
 */
public class CustomerServiceActivity extends BaseActivity<HelpPresenter> implements HelpContract.View2, View.OnClickListener {
    public LinearLayout botLayout;
    public TextView titleText,onlineText,csTimeText,tisText,phoneText,wxText,qywxText,position6Text,position7Text,position3Text,position4Text,position5Text;
    public TextView position2Text,position2SubText,position3SubText,position4SubText,position5SubText,position7SubText;
    public LinearLayout feedbackLayout,phoneLayout,wxLayout,qywxLayout,tisLayout,position7Layout,item2Layout;
    public RecyclerView problemList;
    public CustomerServiceTypeAdapter typeAdapter;
    public CustomerServiceProblemAdapter problemAdapter;
    public List<HelpListPageBean> helpList = new ArrayList<>();
    /**
     * Each flag mirrors is_show of the entry at that position. A flag stays false when its entry
     * is absent or the config is missing or fails to parse.
     */
    public boolean position1Shown=false,position2Shown=false,position3Shown=false,position4Shown=false,position5Shown=false,position6Shown=false,position7Shown=false;
    public CustomerServiceBean serviceBean;
    public TextView moreText;
    public WechatCsDialog wechatDialog,phoneDialog;
    /**
     * Default target of the online-chat entry, replaced by the position 1 entry's realize value
     * plus the common parameters.
     */
    public String helpUrl=FileNameUtils.getCustomerServiceUrl();
    /**
     * These three keys are shared by getBundleData and the two bundle builders, so a caller's
     * extras are read back under the same names.
     */
    public static final  String keyForTitle = "key_for_title";
    public static final  String keyWxId = "key_wx_id";
    public static final  String keyWxCorid = "key_wx_corid";
    /**
     * wxAppId and wxCorpId come from the launch extras but can be overwritten in onClick by a
     * position 3 entry that carries both ids.
     */
    public String wxAppId,wxCorpId,pageTitle;
    /**
     * Leaves all three fields null when the intent has no extras. This has to run before initViews
     * so that pageTitle is available for the title view.
     */
    public final void getBundleData(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            wxAppId=bundle.getString(keyWxId);
            wxCorpId=bundle.getString(keyWxCorid);
            pageTitle=bundle.getString(keyForTitle);
        }
    }
    /**
     * Builds launch extras without a title, so the layout's own title text stays in place.
     */
    public static Bundle buildWxBundle(String appId,String corpId){
        Bundle bundle=new Bundle();
        bundle.putString(keyWxId,appId);
        bundle.putString(keyWxCorid,corpId);
        return bundle;
    }
    public static Bundle buildWxTitleBundle(String appId,String corpId,String title){
        Bundle bundle=new Bundle();
        bundle.putString(keyWxId,appId);
        bundle.putString(keyWxCorid,corpId);
        bundle.putString(keyForTitle,title);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customerservice;
    }

    @Override
    public void inject() {
        // Creates the presenter only when the base class has not already supplied one.
        if (mPresenter == null) {
            mPresenter = new HelpPresenter();
        }
    }

    @Override
    public void refreshList() {
        initEventAndData();
    }

    @Override
    public void finishPage() {

    }

    @Override
    public void initEventAndData() {
        try {
            // An empty default means no config, so no entry is processed and every flag stays
            // false. That leads to the fallback at the end of this method, which opens a web page
            // and finishes.
            String str = (String) SpUtil.getPreference("customer_service", "");
            if (!str.equals("")) {
                Type listType = new TypeToken<CustomerServiceBean>() {
                }.getType();
                serviceBean = new Gson().fromJson(str, listType);
                if(serviceBean==null){

                }else{
                    // Entries are matched by position. If two entries share a position, the later
                    // one overwrites the texts and the flag. A null way list throws inside the try
                    // and lands in the catch below.
                    for (CustomerServiceBean.ServiceConfigBean bean : serviceBean.getWay()) {
                        if(bean.getPosition()==4){
                            if(bean.isIs_show()) {
                                feedbackLayout.setVisibility(View.VISIBLE);
                            }else{
                                feedbackLayout.setVisibility(View.GONE);
                            }
                            position4Shown=bean.isIs_show();
                            position4Text.setText(bean.getText());
                            position4SubText.setText(bean.getRealize());
                        }else  if (bean.getPosition() == 1) {
                            if (bean.isIs_show()) {
                                botLayout.setVisibility(View.VISIBLE);
                            }else{
                                botLayout.setVisibility(View.GONE);
                            }
                             onlineText.setText(bean.getText());
                            String url=bean.getRealize();
                            helpUrl=url+ FileNameUtils.getCommonParams();
                            position1Shown=bean.isIs_show();
                            csTimeText.setText(bean.getOther_text());
                        } else if (bean.getPosition() == 2) {
                            if (bean.isIs_show()) {
                                wxLayout.setVisibility(View.VISIBLE);
                            }else{
                                wxLayout.setVisibility(View.GONE);
                            }
                             position2Text.setText(bean.getText());
                             position2SubText.setText(bean.getRealize());
                             position2Shown=bean.isIs_show();
                        } else if (bean.getPosition() == 3) {
                            if (bean.isIs_show()) {
                                qywxLayout.setVisibility(View.VISIBLE);
                            }else{
                                qywxLayout.setVisibility(View.GONE);
                            }
                             position3Text.setText(bean.getText());
                             position3SubText.setText(bean.getRealize());
                             position3Shown=bean.isIs_show();
                        } else if (bean.getPosition() == 5) {
                            if (bean.isIs_show()) {
                                phoneLayout.setVisibility(View.VISIBLE);
                            }else{
                                phoneLayout.setVisibility(View.GONE);
                            }
                            position5Text.setText(bean.getText());
                            position5SubText.setText(bean.getRealize());
                            position5Shown=bean.isIs_show();
                        } else if (bean.getPosition() == 6) {
                           // For position 6 the tip body comes from realize, while text fills the
                           // heading.
                           tisText.setText(bean.getRealize());
                           if(bean.isIs_show()){
                               tisLayout.setVisibility(View.VISIBLE);
                           }else{
                               tisLayout.setVisibility(View.GONE);
                           }
                           position6Shown=bean.isIs_show();
                            position6Text.setText(bean.getText());
                        } else if (bean.getPosition() == 7) {
                            new Gson().toJson(bean);
                            position7Layout.setVisibility(bean.isIs_show()? View.VISIBLE:View.GONE);
                            position7SubText.setText(bean.getOther_text());
                            position7Text.setText(bean.getText());
                            position7Shown=bean.isIs_show();
                            // The listener captures this entry, so the web page opens realize plus
                            // the uid parameters, titled with the entry's text.
                            position7Layout.setOnClickListener(new ClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(bean.getRealize()+ FileNameUtils.getUidParams(), bean.getText()));
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or null failure stops the loop partway. Flags set before the failure keep
            // their values, later ones stay false, and setup of the list below still runs.
            e.printStackTrace();
        }
        typeAdapter = new CustomerServiceTypeAdapter(R.layout.item_customerservice, null);
        helpList = new ArrayList<>();
        // The problem list starts out bound to an empty list, and showHelpList fills it once the
        // presenter answers.
        problemAdapter = new CustomerServiceProblemAdapter(R.layout.item_customerservice_problem, helpList);
        problemList.setLayoutManager(new LinearLayoutManager(mActivity));
        problemList.setAdapter(problemAdapter);
        // The presenter's result arrives asynchronously through showHelpList.
        mPresenter.loadHelpList("1", "3");
        // For this one package, the secondary block stays visible if positions 1 to 5 or 7 are
        // shown. For every other package only positions 2, 3 and 5 count. Position 6 never keeps
        // the block visible.
        switch (getPackageName()){
            case "cn.zhilianda.identification.photo":
                if(position1Shown||position2Shown||position3Shown||position4Shown||position5Shown||position7Shown){

                }else{
                    item2Layout.setVisibility(View.GONE);
                }
                break;
                default:
                    if(position2Shown||position3Shown||position5Shown){

                    }else{
                        item2Layout.setVisibility(View.GONE);
                    }
        }
        // If no position is shown, the page opens the default customer-service URL and closes
        // itself. For example, a config whose only entry is position 6 with is_show false ends
        // here.
        if(position1Shown||position2Shown||position3Shown||position4Shown||position5Shown||position6Shown||position7Shown){

        }else{
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FileNameUtils.getCustomerServiceUrl(), "官方客服"));
            finish();
        }
    }

    @Override
    public void initToolbar() {
        // Extras are read before initViews so that the title override can be applied while the
        // views are bound.
        getBundleData();
        StatusBarUtils.setStatusBarColor(mActivity, getWindow(), R.color.f2f2f4,R.color.f2f2f4);
        // For this package, the status bar colour is set first and then made transparent with dark
        // icons.
        if(getPackageName().equals("cn.zhilianda.identification.photo")){
            StatusBarUtils.setTransparent(this);
            changStatusDark(true);
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_online || viewId == R.id.ll_bot) {
                // The page title is whatever text the position 1 entry put into the online text
                // view.
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(helpUrl, onlineText.getText().toString()));

        } else if (viewId == R.id.ll_feedback) {
                // Feedback does not navigate here; it only posts a FeedBackEvent on the event bus.
                EventBusHelper.getInstance().post(new FeedBackEvent());

        } else if (viewId == R.id.tv_more) {
                Bundle bundle = new Bundle();
                bundle.putString("key_title", "帮助中心");
                // The common parameters are appended so that the help page gets the same query
                // values as the other web pages.
                bundle.putString("key_link", "http://pictext.example/index/help/helpList"+ FileNameUtils.getCommonParams());
                startActivity(CommonWebviewActivity.class, bundle);

        } else if (viewId == R.id.tv_phone || viewId == R.id.ll_phone) {
                // Only the first position 5 entry is used. One package asks for confirmation in a
                // dialog, while the others open the dialer directly. If no entry has position 5,
                // the click does nothing.
                switch (getPackageName()){
                    case "cn.zhilianda.identification.photo":
                        for(int i=0;i<serviceBean.getWay().size();i++){
                            if (serviceBean.getWay().get(i).getPosition() == 5) {
                                showPhoneDialog(serviceBean.getWay().get(i).getRealize());
                                break;
                            }
                        }
                        break;
                        default:
                            for(int i=0;i<serviceBean.getWay().size();i++){
                                if (serviceBean.getWay().get(i).getPosition() == 5) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + serviceBean.getWay().get(i).getRealize());
                                    intent.setData(data);
                                    startActivity(intent);
                                    break;
                                }
                            }
                }
        } else if (viewId == R.id.tv_wx || viewId == R.id.ll_wx) {
                // One package shows a dialog with the position 2 entry's id. Other packages copy
                // position2SubText, which holds the realize value of position 2, straight to the
                // clipboard.
                switch (getPackageName()){
                    case "cn.zhilianda.identification.photo":
                        for(int i=0;i<serviceBean.getWay().size();i++){
                            if (serviceBean.getWay().get(i).getPosition() == 2) {
                                showWeChatDialog(serviceBean.getWay().get(i).getRealize());
                                break;
                            }
                        }
                        break;
                        default:
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("", position2SubText.getText().toString()));
                            showToast("复制成功（打开微信加好友）");
                            break;
                }
        } else if (viewId == R.id.tv_qywx || viewId == R.id.ll_qywx) {
                // Acts on the first position 3 entry, and each branch breaks out of the loop after
                // handling it.
                for(int i=0;i<serviceBean.getWay().size();i++){
                    if (serviceBean.getWay().get(i).getPosition() == 3) {
                        CustomerServiceBean.ServiceConfigBean  serviceConfig =serviceBean.getWay().get(i);
                        // The config's ids replace the ones from the extras only when both are
                        // non-empty, so a half-filled entry keeps the extras' pair.
                        if(!TextUtils.isEmpty(serviceConfig.getApp_id())&&!TextUtils.isEmpty(serviceConfig.getEnterprise_id())){
                            wxAppId=serviceConfig.getApp_id();
                            wxCorpId=serviceConfig.getEnterprise_id();
                        }
                        if(TextUtils.isEmpty(wxAppId)||TextUtils.isEmpty(wxCorpId)){
                            showToast("暂时不支持企业微信客服!");
                            break;
                        }
                        // Needs a WeChat API client for the chosen app id, and uses it to check
                        // the installed WeChat version before sending the request.
                        IWXAPI api =  WXAPIFactory.createWXAPI(CustomerServiceActivity.this,  wxAppId);
                        int customerServiceSupport = api.getWXAppSupportAPI();
                        // minimum WeChat API level that supports opening customer service chat
                        if (customerServiceSupport>= 671090490){
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = wxCorpId; // 企业ID
                            // The entry's realize value is the customer-service URL, and the
                            // current user id is appended as the userid query parameter.
                            req.url=serviceConfig.getRealize()+"?userid="+ UserManager.getUserId();
                            api.sendReq(req);
                            break;
                        }else{
                            showToast("暂时不支持企业微信客服!");
                            break;
                        }
                    }
                }
        } else if (viewId == R.id.iv_navigation_bar_left) {
                finish();
        }
    }



    @Override
    public void showHelpList(List<HelpListPageBean> helpList) {
        // A null or empty result leaves the list as it is instead of clearing it.
        if (helpList == null || helpList.size() <= 0) {
        } else {
            // The result is copied into the activity's own list, which is then handed to the
            // adapter, so the adapter keeps the same list instance across refreshes.
            this.helpList.clear();
            this.helpList.addAll(helpList);
            problemAdapter.setNewInstance(this.helpList);
            problemAdapter.notifyDataSetChanged();

        }
    }

    public final void initViews() {
        // Every view that initEventAndData and onClick use is bound here, so this must run first;
        // otherwise those methods would dereference null fields.
        botLayout=findViewById(R.id.ll_bot);
        titleText = findViewById(R.id.tv_title);
        // The layout's title is replaced only when the extras carried a non-empty title.
        if(!TextUtils.isEmpty(pageTitle)){
            titleText.setText(pageTitle);
        }
        onlineText = findViewById(R.id.tv_online);
        onlineText.setOnClickListener(this);
        csTimeText = findViewById(R.id.tv_cs_time);
        feedbackLayout = findViewById(R.id.ll_feedback);
        feedbackLayout.setOnClickListener(this);
        problemList = findViewById(R.id.rv_list_problem);
        tisText = findViewById(R.id.tv_tis);
        moreText = findViewById(R.id.tv_more);
        moreText.setOnClickListener(this);
        phoneText = findViewById(R.id.tv_phone);
        phoneText.setOnClickListener(this);
        wxText = findViewById(R.id.tv_wx);
        wxText.setOnClickListener(this);
        qywxText = findViewById(R.id.tv_qywx);
        qywxText.setOnClickListener(this);
        phoneLayout = findViewById(R.id.ll_phone);
        wxLayout = findViewById(R.id.ll_wx);
        qywxLayout = findViewById(R.id.ll_qywx);
        tisLayout = findViewById(R.id.ll_tis);
        position6Text = findViewById(R.id.tv_postion6);
        position7Text = findViewById(R.id.tv_postion7);
        position7Layout = findViewById(R.id.ll_postion7);
        position2Text = findViewById(R.id.tv_postion2);
        position3Text = findViewById(R.id.tv_postion3);
        position5Text = findViewById(R.id.tv_postion5);
        position4Text = findViewById(R.id.tv_postion4);
        position2SubText = findViewById(R.id.tv_postion2_sub);
        position3SubText = findViewById(R.id.tv_postion3_sub);
        position5SubText = findViewById(R.id.tv_postion5_sub);
        position4SubText = findViewById(R.id.tv_postion4_sub);
        position7SubText = findViewById(R.id.tv_postion7_sub);
        item2Layout=findViewById(R.id.ll_item2);
        // The views wired to this handler are the ones onClick dispatches on. position7Layout gets
        // its own listener in initEventAndData instead.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        qywxLayout.setOnClickListener(this);
        botLayout.setOnClickListener(this);
    }

    /**
     * 拉起微信
     */
    public boolean launchWeChatIfInstalled(Context context) {
        // Scans the installed packages for WeChat's package name and starts its launcher activity
        // in a new task. Returns true once it is found, or false if the list is null or WeChat is
        // not installed.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packInfo = installedPackages.get(i);
                if (packInfo.packageName.equals("com.tencent.mm")) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }
    public final void showWeChatDialog(final String wxId){
        // The dialog is created once with the first id passed in. Later calls reuse it and only
        // update its title, content and listener, so the confirm action always uses the latest id.
        if(wechatDialog==null){
            wechatDialog=new WechatCsDialog(mActivity,wxId);
        }
        wechatDialog.setTitle("微信号（"+wxId+"）");
        wechatDialog.setContent("通过微信添加客服好友");
                wechatDialog.setListener(new WechatCsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // On confirm, the id is copied to the clipboard before WeChat is launched,
                        // so the user can paste it when adding the contact.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("", wxId));
                        showToast("复制成功");
                        launchWeChatIfInstalled(CustomerServiceActivity.this);
                    }
                });
        wechatDialog.show();
    }

    public final void showPhoneDialog(final String phone){
        // This reuses a single dialog instance in the same way as the WeChat dialog, replacing its
        // text and listener on each call.
        if(phoneDialog==null){
            phoneDialog=new WechatCsDialog(mActivity,phone);
        }
        phoneDialog.setTitle("联系客服");
        phoneDialog.setContent("客服电话："+phone);
        phoneDialog.setListener(new WechatCsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the
                // call is left for the user to place.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        phoneDialog.show();
    }
}

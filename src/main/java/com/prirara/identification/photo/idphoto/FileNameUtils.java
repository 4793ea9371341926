/*
 * Stateless static helpers for the Android app. Most of them build web URLs by adding query
 * strings with app identity (package name, platform, channel, version, equipment id, and user id
 * or token when logged in) to fixed or stored base URLs. The rest open web pages, the app store or
 * the app's settings screen, parse and shift four-corner point lists from JSON, download an image
 * to a file, and build order ids. Values are read on each call from AppInitializer, UserManager,
 * ChannelUtils and SpUtil preferences, so results follow the current login state.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other.CommonWebviewActivity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FileNameUtils
{
  /**
   * Returns a query string that starts with "?", so it must go on a base URL that has no query
   * yet. Values are inserted as they are.
   */
  public static String getCommonParams()
  {
    return "?package_name=" + AppInitializer.getApplication().getPackageName() + "&platform=android&channel=" + ChannelUtils.getChannel(AppInitializer.getApplication()) +
      "&version=" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "&equipment_id=" + UserManager.getEquipmentId();
  }

  /**
   * Same parameters as getCommonParams, with uid placed first.
   */
  public static String getUidParams()
  {
    String str1 = AppInitializer.getApplication().getPackageName();
    String str2 = ChannelUtils.getChannel(AppInitializer.getApplication());
    String str3 = com.blankj.utilcode.util.AppUtils.getAppVersionName();
    String str4 = UserManager.getEquipmentId();
    return "?uid=" + UserManager.getUserId() + "&package_name=" + str1 + "&platform=android&channel=" + str2 + "&version=" + str3 + "&equipment_id=" + str4;
  }

  public static String getPrivacyUrl()
  {
    return "http://api.example/index/help/privacyDetail" + getCommonParams();
  }

  public static String getRegisterProtocolUrl()
  {
    return "http://api.example/index/help/registerProtocol" + getCommonParams();
  }

  /**
   * Returns "" when the cursor is null, has no rows, or lacks the _data column. The Activity
   * manages the cursor, so it is not closed here.
   */
  public static String getPathFromUri(Uri paramUri, Activity paramActivity)
  {
    String str1 = "";
    String[] arrayOfString = { "_data" };
    Cursor localCursor = paramActivity.managedQuery(paramUri, arrayOfString, null, null, null);
    if (localCursor != null)
    {
      int i = localCursor.getColumnIndex(arrayOfString[0]);
      if (localCursor.moveToFirst() && i > -1) str1 = localCursor.getString(i);
    }
    return str1;
  }

  public static String getFilePath(Context context, Uri uri)
  {
    String str;
    if (uri == null)
    {
      str = null;
    }
    else
    {
      String scheme = uri.getScheme();
      str = null;
      if (scheme == null) str = uri.getPath();
      else if ("file".equals(scheme)) str = uri.getPath();
      else if ("content".equals(scheme))
      {
        Cursor localCursor = context.getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
        if (localCursor != null)
        {
          if (localCursor.moveToFirst())
          {
            int i = localCursor.getColumnIndex("_data");
            if (i > -1) str = localCursor.getString(i);
          }
          localCursor.close();
        }
      }
    }
    return str;
  }

  /**
   * An empty stored URL shows an error toast and returns the empty string. Otherwise the login
   * parameters are added, so the stored URL must have no query of its own.
   */
  public static String getRefundUrl()
  {
    String str = (String)SpUtil.getPreference("refound_url", "");
    if (TextUtils.isEmpty(str)) ToastUtils.showToast("退款系统异常");
    else str = str + getLoginParams();
    return str;
  }

  public static String getRefundListUrl()
  {
    return "http://api.example/index/tool/refundList" + getUidParams();
  }

  /**
   * The base URL already has a query, so the extra fields start with "&". When logged in, both uid
   * and c1 get the user id; when logged out, only c2–c5 are added.
   */
  public static String getChatUrl()
  {
    String str 
	 = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN";
    if (UserManager.isLoggedIn()) 
	{

	String str1 = UserManager.getUserId(), str2 = UserManager.getUserId(), str3 = AppInitializer.getApplication().getPackageName(), str4 = ChannelUtils.getChannel(AppInitializer.getApplication()), str5 = NetworkUtils.getVersionName();
        str = str + "&uid=" + str1 + "&c1=" + str2 + "&c2=" + str3 + "&c3=" + "android" + "&c4=" + str4 + "&c5=" + str5;
    } else {
    String str2 = AppInitializer.getApplication().getPackageName(),str3 = ChannelUtils.getChannel(AppInitializer.getApplication()), str4 =
        NetworkUtils.getVersionName();
      str = str + "&c2=" + str2 + "&c3=" + "android" + "&c4=" + str3 + "&c5=" + str4;
    }
    return str;
  }

  /**
   * The stored base gets fields that start with "&", so it is expected to hold a query already. An
   * empty preference gives a result that starts with "&c2=". The user is refreshed only after the
   * URL has been built.
   */
  public static String getCustomerServiceUrl()
  {
    String str1 = (String)SpUtil.getPreference("tx_yzf_url", "");
    if (UserManager.isLoggedIn())
    {
      String str3 = UserManager.getUserId(), str4 = UserManager.getUserId(), str5 = AppInitializer.getApplication().getPackageName(), str6 = ChannelUtils.getChannel(AppInitializer.getApplication()), str7 = NetworkUtils.getVersionName();
      str1 = str1 + "&uid=" + str3 + "&c1=" + str4 + "&c2=" + str5 + "&c3=" + "android" + "&c4=" + str6 + "&c5=" + str7;
    }
    else
    {
      String str2 = AppInitializer.getApplication().getPackageName(), str3 = ChannelUtils.getChannel(AppInitializer.getApplication()), str4 = NetworkUtils.getVersionName();
      str1 = str1 + "&c2=" + str2 + "&c3=" + "android" + "&c4=" + str3 + "&c5=" + str4;
    }
    UserManager.refreshUser();
    return str1;
  }

  public static void goToMarket(BaseActivity paramBaseActivity)
  {
    try
    {
      String str = AppInitializer.getAppChannel();
      // The app-link form is used only when the app channel is non-empty and the channel matches
      // the one literal. Every other case opens the generic market details page.
      if ((TextUtils.isEmpty(str)) || (!ChannelUtils.getChannel(paramBaseActivity).equals("huawei")))
      {
        Uri localUri2 = Uri.parse("market://details?id=" + paramBaseActivity.getPackageName());
        Intent localIntent2 = new Intent("android.intent.action.VIEW", localUri2);
        localIntent2.addFlags(268435456);
        paramBaseActivity.startActivity(localIntent2);
      }
      else
      {
        Uri localUri1 = Uri.parse("market://com.huawei.appmarket.applink?appId=" + str);
        Intent localIntent1 = new Intent("android.intent.action.VIEW", localUri1);
        paramBaseActivity.startActivity(localIntent1);
      }
    }
    catch (Exception localException)
    {
      ToastUtils.showToast(paramBaseActivity.getResources().getString(R.string.toast_appstore_null));
    }
  }

  /**
   * True when the stored string has a "1" anywhere: "10" gives true and "0" gives false. The
   * default is "1", so a missing preference means enabled.
   */
  public static boolean isRankNumEnabled()
  {
    String str = (String)SpUtil.getPreference("goods_type_ranknum", "1");
    return str.contains("1");
  }

  public static void openAppDetail(Context paramContext)
  {
    Intent localIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(paramContext.getPackageName());
    paramContext.startActivity(localIntent);
  }

  /**
   * Same fields as getCommonParams, plus token and uid when logged in. Callers append the result
   * directly, so it starts with "?".
   */
  public static String getLoginParams()
  {
    if (UserManager.isLoggedIn()) return "?package_name=" + AppInitializer.getApplication().getPackageName() + "&platform=" + "android" + "&channel=" + ChannelUtils.getChannel(AppInitializer.getApplication()) + "&version=" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "&equipment_id=" + UserManager.getEquipmentId() + "&token=" + UserManager.getToken() + "&uid=" + UserManager.getUserId();
    return "?package_name=" + AppInitializer.getApplication().getPackageName() + "&platform=" + "android" + "&channel=" + ChannelUtils.getChannel(AppInitializer.getApplication()) + "&version=" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "&equipment_id=" + UserManager.getEquipmentId();
  }

  // Moves each of the four corner points 40 px towards the inside.
  public static Point[] expandPoints(Point[] paramArrayOfPoint)
  {
    paramArrayOfPoint[0].x += 40;
    paramArrayOfPoint[0].y += 40;
    paramArrayOfPoint[1].x -= 40;
    paramArrayOfPoint[1].y += 40;
    paramArrayOfPoint[3].x += 40;
    paramArrayOfPoint[3].y -= 40;
    paramArrayOfPoint[2].x -= 40;
    paramArrayOfPoint[2].y -= 40;
    return paramArrayOfPoint;
  }

  /**
   * Returns null for empty input, a null parse result, or any count other than four. The points
   * are copied into new Point objects, so later calls such as expandPoints do not touch the parsed
   * list.
   */
  public static Point[] parsePoints(String str)
  {
    if (TextUtils.isEmpty(str)) return null;
    List localList = (List)JsonUtils.fromJson(str, new TypeToken<List<Point>>() {}.getType());
    if ((localList != null) && (localList.size() == 4))
    {
      Point[] arrayOfPoint = new Point[4];
      Point localPoint1 = new Point(((Point)localList.get(0)).x, ((Point)localList.get(0)).y);
      Point localPoint2 = new Point(((Point)localList.get(1)).x, ((Point)localList.get(1)).y);
      Point localPoint3 = new Point(((Point)localList.get(2)).x, ((Point)localList.get(2)).y);
      Point localPoint4 = new Point(((Point)localList.get(3)).x, ((Point)localList.get(3)).y);
      arrayOfPoint[0] = localPoint1;
      arrayOfPoint[1] = localPoint2;
      arrayOfPoint[2] = localPoint3;
      arrayOfPoint[3] = localPoint4;
      return arrayOfPoint;
    }
    return null;
  }

  /**
   * Downloads with a 6-second connect timeout, decodes the bitmap and writes it as PNG to the path
   * in the second argument. Android does not allow network calls on the main thread, so this must
   * run on a worker. Every exception is swallowed, so the caller gets no sign of failure.
   */
  public static void saveImage(String paramString1, String paramString2)
  {
    try
    {
      URL localURL = new URL(paramString1);
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
      localHttpURLConnection.setConnectTimeout(6000);
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.setUseCaches(false);
      InputStream localInputStream = localHttpURLConnection.getInputStream();
      Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream);
      ImageUtils.save(localBitmap, paramString2, Bitmap.CompressFormat.PNG);
      localInputStream.close();
      localBitmap.recycle();
    }
    catch (Exception localException)
    {
    }
  }

  public static void showGoSettingDialog(Context paramContext, String paramString)
  {
    // The only button opens this app's system details settings. The dialog has no negative button.
    new AlertDialog.Builder(paramContext).setTitle("提示").setMessage(paramString).setPositiveButton(paramContext.getResources().getString(R.string.dialog_go_setting), (dialog, which) -> openAppDetail(paramContext)).show();
  }

  public static void openPrivacyPolicy(Context paramContext)
  {
    // CommonWebviewActivity reads the page title and address from the key_title and key_link
    // extras.
    Bundle localBundle = new Bundle();
    localBundle.putString("key_title", "隐私政策");
    localBundle.putString("key_link", getPrivacyUrl());
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, CommonWebviewActivity.class);
    localIntent.putExtras(localBundle);
    getPrivacyUrl();
    paramContext.startActivity(localIntent);
  }

  public static void openUserAgreement(Context paramContext)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("key_title", "用户协议");
    localBundle.putString("key_link", getRegisterProtocolUrl());
    getRegisterProtocolUrl();
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, CommonWebviewActivity.class);
    localIntent.putExtras(localBundle);
    paramContext.startActivity(localIntent);
  }

  /**
   * Unlike the privacy and agreement pages, the link is a fixed constant with no query parameters
   * added.
   */
  public static void openMembershipAgreement(Activity paramActivity)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("key_title", "会员服务协议");
    localBundle.putString("key_link", IdcClassifyConstants.MEMBERSHIP_AGREEMENT_URL);
    Intent localIntent = new Intent();
    localIntent.setClass(paramActivity, CommonWebviewActivity.class);
    localIntent.putExtras(localBundle);
    paramActivity.startActivity(localIntent);
  }

  /**
   * Joins random number, current millis and random number as digits, so the length changes with
   * the random values. Random 5, millis 1000 and random 7 give "510007".
   */
  public static String generateOrderId()
  {
    return String.valueOf(RandomUtil.nextNumber()) + String.valueOf(System.currentTimeMillis()) + String.valueOf(RandomUtil.nextNumber());
  }

  /**
   * Like getRefundUrl: an empty preference shows a toast and returns "", and any other value gets
   * the login parameters.
   */
  public static String getAppealUrl()
  {
    String str = (String)SpUtil.getPreference("appeal_url", "");
    if (TextUtils.isEmpty(str))
    {
      ToastUtils.showToast("申诉系统异常");
      return str;
    }
    new StringBuilder().append("url:").append(str).append(getLoginParams());
    return str + getLoginParams();
  }
}

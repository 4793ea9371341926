package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public final class ResourceUtils {
    public ResourceUtils() {
        // Any instantiation throws, so the class is used through its static members only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists. All lookups search
     * only the application's own package.
     */
    public static int getStringId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "string", Utils.getApp().getPackageName());
    }

    public static int getColorId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "color", Utils.getApp().getPackageName());
    }

    public static int getAnimId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "anim", Utils.getApp().getPackageName());
    }

    public static int getStyleId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "style", Utils.getApp().getPackageName());
    }

    public static int getLayoutId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "layout", Utils.getApp().getPackageName());
    }

    public static int getDrawableId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "drawable", Utils.getApp().getPackageName());
    }

    public static int getDimenId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "dimen", Utils.getApp().getPackageName());
    }

    public static int getMipmapId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "mipmap", Utils.getApp().getPackageName());
    }

    public static int getMenuId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "menu", Utils.getApp().getPackageName());
    }

    public static int getIdId(String resId) {
        return Utils.getApp().getResources().getIdentifier(resId, "id", Utils.getApp().getPackageName());
    }

    public static Drawable getDrawable(@DrawableResId int id) {
        return CompatContext.getDrawable(Utils.getApp(), id);
    }

    /**
     * Read assets.
     *
     * @param assetName The name of asset.
     * @return the lines.
     * 返回的行。
     */
    public static List<String> readAssetLines(String assetName) {
        // The lines variant passes "" as the charset, while readAssetString passes null. Both
        // reach the charset handling of the called method.
        return readAssetLines(assetName, "");
    }

    /**
     * Read assets.
     *
     * @param assetName The name of asset.
     * @param charSet   The charset.
     * @return the lines.
     * 返回的行。
     */
    public static List<String> readAssetLines(String assetName, String charSet) {
        // An IOException while opening or reading prints a stack trace and yields
        // Collections.emptyList(), which is immutable. Callers cannot add to the result.
        try {
            return ConvertUtils.inputStream2Lines(Utils.getApp()
                    .getResources().getAssets().open(assetName), charSet);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Read assets.
     *
     * @param assetName The name of asset.
     * @return the string.
     * 返回字符串。
     */
    public static String readAssetString(String assetName) {
        return readAssetString(assetName, null);
    }

    /**
     * Read assets.
     *
     * @param assetName The name of asset.
     * @param charSet   The charset.
     * @return the string.
     * 返回字符串。
     */
    public static String readAssetString(String assetName, String charSet) {
        // This returns "" on an IOException, on null bytes or on an unsupported charset, and never
        // returns null.
        try {
            byte[] bytes = ConvertUtils.inputStream2Bytes(Utils.getApp().getAssets().open(assetName));
            if (bytes == null) {
                return "";
            }
            // When the check on charSet passes, the platform default charset decodes the bytes.
            // Otherwise the named charset is used.
            if (StringUtils.isSpace(charSet)) {
                return new String(bytes);
            } else {
                try {
                    return new String(bytes, charSet);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Read raw.
     *
     * @param resId The id of raw.
     * @return the lines.
     * 返回的行。
     */
    public static List<String> readRawLines(@RawResId int resId) {
        return readRawLines(resId, "");
    }

    /**
     * Read raw.
     *
     * @param resId   The id of raw.
     * @param charSet The charset.
     * @return the lines.
     * 返回的行。
     */
    public static List<String> readRawLines(@RawResId int resId, String charSet) {
        // There is no catch here. An unknown id makes openRawResource throw
        // Resources.NotFoundException.
        return ConvertUtils.inputStream2Lines(Utils.getApp().getResources().openRawResource(resId), charSet);
    }

    /**
     * Read raw.
     *
     * @param resId The id of raw.
     * @return the string.
     * 返回字符串。
     */
    public static String readRawString(@RawResId int resId) {
        return readRawString(resId, null);
    }

    /**
     * Read raw.
     *
     * @param resId   The id of raw.
     * @param charSet The charset.
     * @return the string.
     * 返回字符串。
     */
    public static String readRawString(@RawResId int resId, String charSet) {
        // Unlike readAssetString, null bytes give null here, while an unsupported charset still
        // gives "".
        byte[] bytes = ConvertUtils.inputStream2Bytes(Utils.getApp().getResources().openRawResource(resId));
        if (bytes == null) {
            return null;
        }
        if (StringUtils.isSpace(charSet)) {
            return new String(bytes);
        } else {
            try {
                return new String(bytes, charSet);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Copy file from raw to file.
     *
     * @param id       The id of raw.
     * @param filePath The path of file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyRawToFile(@RawResId int id, String filePath) {
        return FileIOUtils.writeFileFromIS(filePath, Utils.getApp().getResources().openRawResource(id));
    }

    /**
     * Copy folder from assets to file.
     *
     * @param assetsDirPath The path of assets directory.
     * @param dirPath       The path of file directory.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean copyAssetsFolder(String assetsDirPath, String dirPath) {
        // A non-empty listing is treated as a directory and each entry is copied recursively under
        // the same "/"-joined name. An empty or null listing is treated as a single file. An empty
        // assets directory therefore fails to open and makes the result false.
        boolean res = true;
        try {
            String[] files = Utils.getApp().getAssets().list(assetsDirPath);
            if (files != null && files.length > 0) {
                for (String file : files) {
                    // &= evaluates the call every time, so one failed entry makes the result false
                    // but the remaining entries are still copied.
                    res &= copyAssetsFolder(assetsDirPath + "/" + file, dirPath + "/" + file);
                }
            } else {
                res = FileIOUtils.writeFileFromIS(dirPath, Utils.getApp().getAssets().open(assetsDirPath));
            }
        } catch (IOException e) {
            res = false;
            e.printStackTrace();
        }
        return res;
    }

    public static final int BUFFER_SIZE = 8192;
}

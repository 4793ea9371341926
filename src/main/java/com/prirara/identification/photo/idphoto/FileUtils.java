/*
 * Helpers over java.io.File that mostly report failure through their return values; caught
 * IOExceptions are printed and turned into false. Directory removal is recursive: deleteDir
 * empties a directory through clearDir, which calls deleteDir on each subdirectory.
 */
package com.prirara.identification.photo.idphoto;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具。所有路径为绝对路径；空路径按不存在处理。
 */
public class FileUtils {

    public static File getFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static Uri getUri(String path) {
        // Unlike the other helpers, this one has no empty-path check, so a null path throws.
        return Uri.fromFile(new File(path));
    }

    public static boolean isFileExists(String path) {
        File file = getFile(path);
        return file != null && file.exists();
    }

    /**
     * 文件长度（字节），不存在为 -1
     */
    public static long getFileSize(String path) {
        // -1 tells a missing file apart from an empty one, which gives 0.
        return isFileExists(path) ? new File(path).length() : -1;
    }

    /**
     * 删除文件，文件不存在也算成功
     */
    public static boolean deleteFile(String path) {
        File file = getFile(path);
        // A non-empty directory cannot be removed this way and gives false.
        return file == null || !file.exists() || file.delete();
    }

    public static boolean createDir(String dirPath) {
        File dir = getFile(dirPath);
        // True if the directory already exists; false when a plain file sits at that path.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * 文件不存在时连同父目录一起创建
     */
    public static boolean ensureFileExists(String path) {
        File file = getFile(path);
        if (file == null) return false;
        // An existing directory at the path gives false.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !createDir(parent.getPath())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 复制文件，目标已存在时覆盖
     */
    public static boolean copyFile(String srcPath, String destPath) {
        if (!isFileExists(srcPath) || TextUtils.isEmpty(destPath)) return false;
        File dest = new File(destPath);
        // The result is not checked; a missing parent shows up below as an IOException and gives
        // false.
        if (dest.getParentFile() != null) createDir(dest.getParent());
        try {
            // Copying a file onto itself returns true without touching it, because opening the
            // output stream would first empty the source.
            if (new File(srcPath).getCanonicalPath().equals(dest.getCanonicalPath())) return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 复制到目录下，文件名不变
     */
    public static boolean copyFileToDir(String srcPath, String dirPath) {
        return isFileExists(srcPath) && copyFile(srcPath, new File(dirPath, new File(srcPath).getName()).getPath());
    }

    /**
     * 同目录下改名
     */
    public static boolean renameFile(String path, String newName) {
        File file = getFile(path);
        if (file == null || !file.exists() || TextUtils.isEmpty(newName)) return false;
        if (newName.equals(file.getName())) return true;
        File dest = new File(file.getParent(), newName);
        // Never overwrites: an existing target gives false.
        return !dest.exists() && file.renameTo(dest);
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    public static boolean clearDir(String dirPath) {
        File dir = getFile(dirPath);
        // A missing or empty path counts as already cleared and gives true; a plain file gives
        // false.
        if (dir == null || !dir.isDirectory()) return dir == null || !dir.exists();
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                // &= keeps going after a failure, so as much as possible is removed while false is
                // still reported.
                ok &= file.isDirectory() ? deleteDir(file.getPath()) : file.delete();
            }
        }
        return ok;
    }

    /**
     * 删除目录及其内容
     */
    public static boolean deleteDir(String dirPath) {
        File dir = getFile(dirPath);
        if (dir == null || !dir.exists()) return true;
        return clearDir(dirPath) && dir.delete();
    }
}

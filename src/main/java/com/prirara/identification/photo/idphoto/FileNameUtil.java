/*
 * Builds absolute paths under the app's external files directories and makes file names from a
 * prefix, random numbers and the current millisecond time. Each directory method passes a
 * subdirectory to getExternalFilesDir, takes its absolute path and appends the separator, so a
 * name can be concatenated directly. Each path method joins one such directory with a freshly
 * generated name. No state is kept, so every path call yields a new name.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;

public class FileNameUtil {
   public static String tmpImageDir() {
      return AppInitializer.getApplication().getExternalFilesDir("tmp/img").getAbsolutePath() + File.separator;
   }

   public static String tmpOcrDir() {
      return AppInitializer.getApplication().getExternalFilesDir("tmp/tmpOcr").getAbsolutePath() + File.separator;
   }

   /**
    * Each call generates a new name, so two calls return different paths rather than the same
    * temporary file.
    */
   public static String tmpImageFilePath() {
      return tmpImageDir() + imageFileName();
   }

   /**
    * The trailing separator is what lets zipFilePath-style callers append a bare file name.
    */
   public static String zipDir() {
      return AppInitializer.getApplication().getExternalFilesDir("/zip").getAbsolutePath() + File.separator;
   }

   public static String imageFileName() {
      // The parts are joined with no separators; if the two random numbers were 3 and 7 and the
      // clock read 1000, the name would be "img_310007.jpg".
      return "img_" + RandomUtil.nextNumber() + System.currentTimeMillis() + RandomUtil.nextNumber() + ".jpg";
   }

   /**
    * Same pattern as imageFileName but without an extension, so the caller supplies the suffix.
    */
   public static String imageBaseFileName() {
      return "img_" + RandomUtil.nextNumber() + System.currentTimeMillis() + RandomUtil.nextNumber();
   }

   /**
    * Only the millisecond time makes this name distinct, so two calls in the same millisecond
    * produce the same name; zipFileName behaves the same way.
    */
   public static String pdfFileName() {
      return "pdf_" + System.currentTimeMillis() + ".pdf";
   }

   public static String zipFileName() {
      return "zip_" + System.currentTimeMillis() + ".zip";
   }

   /**
    * PDF, ZIP and new-PDF paths all land in the shared outPath directory.
    */
   public static String pdfFilePath() {
      return outPathDir() + pdfFileName();
   }

   public static String zipFilePath() {
      return outPathDir() + zipFileName();
   }

   public static String idcImageFilePath() {
      return idcTmpDir() + imageFileName();
   }

   public static String image2TextImageFilePath() {
      return image2TextCameraDir() + imageFileName();
   }

   public static String idcTmpDir() {
      return AppInitializer.getApplication().getExternalFilesDir("IdcTmp").getAbsolutePath() + File.separator;
   }

   public static String image2TextCameraDir() {
      return AppInitializer.getApplication().getExternalFilesDir("Image2TextCamera").getAbsolutePath() + File.separator;
   }

   /**
    * Shared output directory used by pdfFilePath, zipFilePath and newPdfFilePath.
    */
   public static String outPathDir() {
      return AppInitializer.getApplication().getExternalFilesDir("outPath").getAbsolutePath() + File.separator;
   }

   public static String thumDir() {
      return AppInitializer.getApplication().getExternalFilesDir("tmp/thum").getAbsolutePath() + File.separator;
   }

   public static String filterPicDir() {
      return AppInitializer.getApplication().getExternalFilesDir("tmp/filter_pic").getAbsolutePath() + File.separator;
   }

   public static String pngFileName() {
      return "img_" + RandomUtil.nextNumber() + System.currentTimeMillis() + RandomUtil.nextNumber() + ".png";
   }

   /**
    * PNG files are placed in the signature directory, not in a temporary one.
    */
   public static String pngFilePath() {
      return signatureDir() + pngFileName();
   }

   public static String signatureDir() {
      return AppInitializer.getApplication().getExternalFilesDir("signature").getAbsolutePath() + File.separator;
   }

   public static String appLogoQrcodeDir() {
      return AppInitializer.getApplication().getExternalFilesDir("appLogoQrcode").getAbsolutePath() + File.separator;
   }

   public static String errorLogDir() {
      return AppInitializer.getApplication().getExternalFilesDir("tmp/Error/Log").getAbsolutePath() + File.separator;
   }

   public static String newPdfFileName() {
      // Uniqueness depends on the resolution of TimeUtils.formatTime.
      return "新PDF" + TimeUtils.formatTime(System.currentTimeMillis()) + ".pdf";
   }

   public static String newPdfFilePath() {
      return outPathDir() + newPdfFileName();
   }

   public static String documentThumbDir() {
      return AppInitializer.getApplication().getExternalFilesDir("DocumentThumb").getAbsolutePath() + File.separator;
   }

   /**
    * Uses the same random-time-random pattern as imageFileName with a "thumb_" prefix.
    */
   public static String thumbFileName() {
      return "thumb_" + RandomUtil.nextNumber() + System.currentTimeMillis() + RandomUtil.nextNumber() + ".jpg";
   }

   public static String thumbFilePath() {
      return documentThumbDir() + thumbFileName();
   }
}

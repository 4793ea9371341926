/*
 * Builds two fixed PackageConfig values once, when the class is initialised: one for
 * com.google.android.gms and one for com.android.vending. Each is assembled with its own
 * PackageConfigBuilder, and both are exposed as constants.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Keep;

import com.google.android.gms.internal.common.zzu;

/**
 * Package name, minimum version code and signature sets of the trusted Google packages.
 */
@Trusted
@Keep
public class TrustedPackageConfig {

   public static final PackageConfig gmsConfig;
   public static final PackageConfig playStoreConfig;

   static {
        PackageConfigBuilder builder = new PackageConfigBuilder();
        builder.setPackageName("com.google.android.gms");
        builder.setVersionCode(204200000L);
        // The gms entry passes both the primary and secondary GMS signatures through zzu.zzk, with
        // the Play pair as its alternates. The vending entry below passes only the primary of each
        // through zzu.zzj.
        builder.setSignatures(zzu.zzk(SignatureConstants.GMS_PRIMARY.getSignatures(), SignatureConstants.GMS_SECONDARY.getSignatures()));
        builder.setAltSignatures(zzu.zzk(SignatureConstants.PLAY_PRIMARY.getSignatures(), SignatureConstants.PLAY_SECONDARY.getSignatures()));
        gmsConfig = builder.build();

        PackageConfigBuilder builder1 = new PackageConfigBuilder();
        builder1.setPackageName("com.android.vending");
        builder1.setVersionCode(82240000L);
        builder1.setSignatures(zzu.zzj(SignatureConstants.GMS_PRIMARY.getSignatures()));
        builder1.setAltSignatures(zzu.zzj(SignatureConstants.PLAY_PRIMARY.getSignatures()));
        playStoreConfig = builder1.build();
    }
}

// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): what supplies the
// credentials an OSSClient signs in with.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * Empty here; the SDK's interface declares getFederationToken.
 */
public interface OSSCredentialProvider {
}

package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.model.OSSRequest;

/**
 * 获取Object列表的请求。
 */
public class ListObjectsRequest extends OSSRequest {
    /**
     * 查询Object的最大数量。
     */
    public static final int MAX_KEYS_LIMIT = 1000;
    /**
     * The no-argument constructor leaves bucketName, prefix and maxKeys null until the setters are
     * called.
     */
    public String bucketName;
    public String prefix = null;
    public Integer maxKeys;

    /**
     * 默认构造函数。
     */
    public ListObjectsRequest() {

    }

    /**
     * 构造函数。
     *
     * @param bucketName Bucket名字
     */
    public ListObjectsRequest(String bucketName) {
        // Chains to the two-argument constructor with a null prefix, which in turn sets maxKeys to
        // 100.
        this(bucketName, null);
    }

    /**
     * 构造函数。
     *
     * @param bucketName Bucket名字
     * @param prefix     Object Key的前缀
     */
    public ListObjectsRequest(String bucketName, String prefix) {
        this(bucketName, prefix, 100);
    }

    /**
     * 构造函数。
     *
     * @param bucketName Bucket名字
     * @param prefix     Object Key的前缀
     * @param maxKeys    列举Object的最大个数
     */
    public ListObjectsRequest(String bucketName, String prefix, Integer maxKeys) {
        this.bucketName = bucketName;
        this.prefix = prefix;
        // Stored as given, including null; this class never compares the value with
        // MAX_KEYS_LIMIT.
        this.maxKeys = maxKeys;
    }

    /**
     * 获取前缀。相关信息可参考{@link #setPrefix(String)}
     *
     * @return 指定搜索的前缀
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 返回的最大key数量。
     *
     * @return 最大key数量
     */
    public Integer getMaxKeys() {
        return maxKeys;
    }

    /**
     * 获取Bucket名字。相关信息可参考{@link #setBucketName(String)}
     *
     * @return Bucket的名字
     */
    public String getBucketName() {
        return bucketName;
    }

    /**
     * 设置Object Key的前缀。
     *
     * @param prefix 指定搜索的前缀
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 设置返回的最大key数量。
     *
     * @param maxKeys 最大key数量
     */
    public void setMaxKeys(Integer maxKeys) {
        this.maxKeys = maxKeys;
    }

    /**
     * 设置要列举Object所在的Bucket的名字。
     *
     * @param bucketName Bucket名字
     */
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}

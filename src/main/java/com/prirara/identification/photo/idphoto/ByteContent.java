package com.prirara.identification.photo.idphoto;

/**
 * 存放二进制数据的内容。
 */
public class ByteContent extends ContentBase {

    /**
     * 存放二进制数据的数组
     */
    public byte[] data;

    /**
     * @param data 二进制数据
     * @param tag  标签
     */
    public ByteContent(byte[] data, ContentTag tag) {
        super(false, tag);
        // The array is stored and returned as given, so callers share it.
        this.data = data;
    }


    /**
     * 返回存放Content的数组
     *
     * @return 存放Content的数组
     */
    public byte[] getData() {
        return data;
    }

}

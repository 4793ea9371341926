package com.prirara.identification.photo.idphoto;

import org.bouncycastle.crypto.DataLengthException;

/**
 * 流密码引擎接口，定义了基本的加密和解密操作。
 * 实现这个接口的类需要提供加密转换、重置等功能，
 * 支持逐个字节加密和解密，或者以数据段的方式处理数据。
 */
public interface StreamCipherEngine {

    // 重置引擎的初始状态
    void reset();

    // 转换`in`中从inOff开始的len个字节，并将结果写入`out`的outOff处
    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    // 对单个字节进行转换并返回结果
    byte returnByte(byte in);

    // 返回该加密/解密实现的名称
    String getAlgorithmName();

    // 初始化引擎，参数包括是否是加密模式（true为加密，false为解密），以及加密参数
    void init(boolean forEncryption, Chunk params)
            throws IllegalArgumentException;
}

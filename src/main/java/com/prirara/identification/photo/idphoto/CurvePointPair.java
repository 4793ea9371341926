/*
 * Holds two points on one elliptic curve with a scalar bit count and a cofactor, and derives sizes
 * from the curve's field size. The constructor rejects points from different curves, so every
 * instance keeps both points on one curve.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 基于椭圆曲线的点结构，包含两个椭圆曲线上的点（基点和另一个点）、标量位数和余因子
 */
public class CurvePointPair {
    public final int scalarBits;        // 曲线标量的位数
    public final ECPoint basePoint;    // 椭圆曲线的基点
    public final ECPoint otherPoint;   // 椭圆曲线上的另一个点
    public final int cofactor;         // 余因子

    /**
     * 构造函数，初始化椭圆曲线上的基点、另一个点、标量位数和余因子
     * 确保两个点位于相同的椭圆曲线上
     */
    public CurvePointPair(int scalarBits, ECPoint basePoint, ECPoint otherPoint, int cofactor) {
        if (!basePoint.getCurve().equals(otherPoint.getCurve())) {
            throw new IllegalArgumentException("points need to be on the same curve");
        }
        this.scalarBits = scalarBits;
        this.basePoint = basePoint;
        this.otherPoint = otherPoint;
        this.cofactor = cofactor;
    }

    /**
     * 计算一个整数值的对数（基数为2），返回小于或等于log(x)的最大整数
     */
    public static int floorLog2(int e) {
        // Counts the right shifts that still leave a nonzero value: 8 gives 4, 2, 1 and so 3, and
        // 9 also gives 3, while 0 and 1 give 0. The input must not be negative, because an
        // arithmetic shift of a negative value never reaches zero.
        int x = e;
        int result = 0;

        while (true) {
            x >>= 1; // 右移一位，相当于除以2

            if (x == 0) {
                break;
            }

            ++result; // 增加对数结果
        }
        return result;
    }

    /**
     * 获取椭圆曲线上的另一个点
     */
    public ECPoint getOtherPoint() {
        return this.otherPoint;
    }

    /**
     * 获取曲线标量的位数
     */
    public int getScalarBits() {
        return this.scalarBits;
    }

    /**
     * 获取椭圆曲线所使用的有限域的位数
     */
    public int getFieldSize() {
        return basePoint.getCurve().getFieldSize();
    }

    /**
     * 根据有限域的位数和余因子计算最大长度，结果按 8 位对齐
     */
    public int computeMaxLength() {
        int fieldSize = this.basePoint.getCurve().getFieldSize();
        // Example: a 256-bit field with cofactor 1 gives 256 - (0 + 13) = 243, and cofactor 4
        // gives 256 - (2 + 13) = 241.
        int maxLength = fieldSize - (floorLog2(this.cofactor) + 13);
        // Integer division rounds down to a multiple of 8, so both 243 and 241 become 240.
        return maxLength / 8 * 8;
    }

    /**
     * 获取椭圆曲线的余因子
     */
    public int getCofactor() {
        return this.cofactor;
    }

    /**
     * 获取椭圆曲线的基点（椭圆曲线主点）
     */
    public ECPoint getBasePoint() {
        return this.basePoint;
    }
}

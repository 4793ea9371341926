package com.prirara.identification.photo.idphoto;

public class VmpcKsa3Cipher extends OperatorVmpcEngine {

    /**
     * Runs three 768-step passes over the 256-byte state: key, then iv, then key again. An empty
     * key or iv throws ArithmeticException from the modulo.
     */
    @Override
    public void setKeyAndIv(byte[] bytes, byte[] iv) {
        j = 0;
        state = new byte[256];

        //[初始化] 将S 置为恒等排列, "0,1,2,3...255"
        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }

        //[KSA 阶段, First pass]随机置换排列
        for (int i = 0; i < 768; i++) {
            // i & 0xff wraps i over the 256 slots, so each pass visits every slot three times.
            int s_i = state[i & 0xff];
            j = state[(j + s_i + bytes[i % bytes.length]) & 0xff];

            // Swap s[i] and s[j]
            state[i & 0xff] = state[j & 0xff];
            state[j & 0xff] = (byte) s_i;
        }

        //[KSA 阶段, Second pass]
        for (int i = 0; i < 768; i++) {
            int s_i = state[i & 0xff];
            j = state[(j + s_i + iv[i % iv.length]) & 0xff];

            // Swap s[i] and s[j]
            state[i & 0xff] = state[j & 0xff];
            state[j & 0xff] = (byte) s_i;
        }

        //[KSA 阶段, Third pass]
        for (int i = 0; i < 768; i++) {
            int s_i = state[i & 0xff];
            j = state[(j + s_i + bytes[i % bytes.length]) & 0xff];

            // Swap s[i] and s[j]
            state[i & 0xff] = state[j & 0xff];
            state[j & 0xff] = (byte) s_i;
        }

        counter = 0;
    }

    @Override
    public String getAlgorithmName() {
        return "VMPC-KSA3";
    }
}

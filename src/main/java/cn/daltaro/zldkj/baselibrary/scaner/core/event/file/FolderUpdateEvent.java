/*
 * Holds one int type code fixed at construction; nothing here checks it, so any int is accepted.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.file;

/**
 * 文件夹内容有变化。type：0 刷新全部；1 当前文件夹，2 保存文件夹，3 两者都是（新增）；
 * 4、5、6 同 1、2、3，为修改。
 */
public class FolderUpdateEvent {
    private final int type;

    public FolderUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

/*
 * Carries one boolean set at construction: true means the list is entering edit mode, false that
 * it is leaving it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 文件列表进入或退出编辑状态
 */
public class FileEditEvent {
    /**
     * 是否处于编辑状态
     */
    private final boolean edit;

    public FileEditEvent(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }
}

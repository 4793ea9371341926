/*
 * Carries one immutable boolean: true asks receivers to refresh the folders along with the
 * document list, false the list alone.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 文档集列表需要刷新
 */
public class UpdataDocumentListEvent {
    /**
     * 是否连同文件夹一起刷新
     */
    private final boolean refreshFolder;

    public UpdataDocumentListEvent(boolean refreshFolder) {
        this.refreshFolder = refreshFolder;
    }

    public boolean isRefreshFolder() {
        return refreshFolder;
    }
}

package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 文件列表需要刷新
 */
public class UpdataFileListEvent {
}

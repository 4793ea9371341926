package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

/**
 * 有新版本
 */
public class AppHaveNewVersionEvent {
}

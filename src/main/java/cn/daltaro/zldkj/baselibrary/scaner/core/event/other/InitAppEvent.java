package cn.daltaro.zldkj.baselibrary.scaner.core.event.other;

/**
 * 同意隐私政策后初始化应用
 */
public class InitAppEvent {
}

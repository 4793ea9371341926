package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

/**
 * The server's status and message are read from the BaseResponse around it; no field of this
 * payload is read.
 */
public class AddUserAppNumBean {
}

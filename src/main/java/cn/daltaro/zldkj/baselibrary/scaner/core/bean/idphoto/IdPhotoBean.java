package cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto;

/**
 * A finished photo from the v5 call; it has the shape of IdPhotoV2Bean, as the preview screen
 * reads it.
 */
public class IdPhotoBean extends IdPhotoV2Bean {
}

package com.prirara.identification.photo.idphoto;

/**
 * Name, value and summary come as strings; getContent returns the item itself.
 */
public interface NamedContent {

    /**
     * 返回内容名称
     *
     * @return 内容名称
     */
    String getName();

    /**
     * 返回内容值
     *
     * @return 内容值
     */
    String getValue();

    /**
     * 返回内容对象
     *
     * @return 内容对象
     */
    ContentItem getContent();

    /**
     * 返回摘要
     *
     * @return 摘要
     */
    String getSummary();

}

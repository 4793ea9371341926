package com.prirara.identification.photo.idphoto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 插件信息注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface PluginInfo {
    /**
     * 模块列表
     */
    String[] modules() default {};

    /**
     * 扩展名
     */
    String[] extensions() default {};
}

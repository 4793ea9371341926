package com.prirara.identification.photo.idphoto;

/**
 * 支持切换启用状态的组件接口，提供设置和获取启用/禁用状态的方法。
 */
public interface Toggleable {

    /**
     * 设置组件的启用状态。
     *
     * @param enabled 如果为 true，则将组件设置为可用；如果为 false，则将组件设置为不可用。
     */
    void setEnabled(boolean enabled);

    /**
     * 获取组件的启用状态。
     *
     * @return 如果组件处于启用状态，则返回 true；如果组件处于禁用状态，则返回 false。
     */
    boolean isEnabled();
}

/*
 * Plain mutable bean for one permission row: every field has a getter and setter, nothing is
 * checked, and enabled stays false until setEnabled(true) is called, so a list adapter can fill
 * each row and read it back later.
 */
package com.prirara.identification.photo.idphoto;

/**
 * One row of a permission list: the Android permission, what it is called, why it is needed, its
 * icon, and whether it is granted.
 */
public class PermissionItem {
    private String permission;
    private String name;
    private String description;
    /**
     * A resource id, 0 until setIconRes is called.
     */
    private int iconRes;
    private boolean enabled;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

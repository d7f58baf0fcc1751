/*
 * A sort option whose title is fixed at construction, while the selected flag can be changed later
 * through setSelected, so a list of options can move the selection between them.
 */
package com.galdarix.ipauthorization.bean;

/**
 * 排序选项
 */
public class IpSortBean {

    private String title;
    private boolean selected;

    public IpSortBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one selectable place: its id, parent id, short name and level. AddressSelector shows the
 * short name as a label and compares ids to mark the chosen row.
 */
package com.cn.quadelia.widget.addressSelector;

/**
 * @Desc 地址选择项: 省(0)、市(1)、区县(2)
 */
public class CitySelector {
    private int id;
    private int parentId;
    private String short_name;
    private int level;

    public CitySelector(int id, int parentId, String short_name, int level) {
        this.id = id;
        this.parentId = parentId;
        this.short_name = short_name;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getLevel() {
        return level;
    }
}

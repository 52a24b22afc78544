/*
 * One row of the more-apps list, filled by MoreAppResponseHandler from the name, description,
 * link, icon and package_name keys; the adapter shows name and description and passes link and
 * packageName on a tap.
 */
package com.adkit.common.store.ads.support.model;

/**
 * One app of the more-apps list.
 */
public class MoreAppItem {
    public String name, description, link, icon, packageName;

    public MoreAppItem(String name, String description, String link, String icon, String packageName) {
        this.name = name;
        this.description = description;
        this.link = link;
        this.icon = icon;
        this.packageName = packageName;
    }
}

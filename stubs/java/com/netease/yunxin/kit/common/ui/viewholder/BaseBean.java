// Stand-in for the kit library com.netease.yunxin.kit.common.ui (not served): an item of a list,
// with the view type that shows it and the object it stands for.
package com.netease.yunxin.kit.common.ui.viewholder;

public class BaseBean {

    public int viewType;

    /** The object behind the item, e.g. the IMMessage of a search hit. */
    public Object param;
}

// Stand-in for the kit library com.netease.yunxin.kit.common.ui (not served): clicks on a list row;
// true means the click was handled.
package com.netease.yunxin.kit.common.ui.viewholder;

public interface ViewHolderClickListener {

    boolean onClick(BaseBean data, int position);

    boolean onLongClick(BaseBean data, int position);
}

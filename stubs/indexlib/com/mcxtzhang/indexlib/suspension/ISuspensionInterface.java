// Stand-in for indexlib's ISuspensionInterface: an item that may start a section with a title tag.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}

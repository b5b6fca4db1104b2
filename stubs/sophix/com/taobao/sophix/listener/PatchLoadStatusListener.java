// Stand-in for Sophix's PatchLoadStatusListener: told the outcome of a patch query.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

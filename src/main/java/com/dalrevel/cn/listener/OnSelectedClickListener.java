package com.dalrevel.cn.listener;

/**
 * @ClassName: OnSelectedClickListener
 */
public interface OnSelectedClickListener {

    /**
     * @param position 选择的位置
     */
    void getSelectedClick(int position);

}

/*
 * Abstract PopupWindow whose content is built by two hooks that createPopup runs in order.
 */
package com.dalrevel.cn.view.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗基类:子类的字段在构造后才赋值,所以布局在createPopup()时才建立,
 * 先initAttributes(设置内容View和窗口属性),再initViews(内容View)
 */
public abstract class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    public void createPopup() {
        initAttributes();
        // Reads the view that initAttributes set, so swapping these two calls would pass null to
        // initViews.
        initViews(getContentView());
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view);
}

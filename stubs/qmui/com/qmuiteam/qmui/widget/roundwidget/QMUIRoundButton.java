// Stand-in for QMUI's QMUIRoundButton: a Button on a QMUIRoundButtonDrawable background.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain colour given as android:background becomes the fill; otherwise white.
        Drawable old = getBackground();
        // Only android:background is read here. QMUI's own attributes, such as qmui_radius and
        // qmui_borderColor, have no effect, unlike in QMUI.
        int color = old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : 0xFFFFFFFF;
        QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
        bg.setBgData(ColorStateList.valueOf(color));
        setBackground(bg);
    }
}

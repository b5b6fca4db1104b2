// Stand-in for QMUI's QMUIRoundButtonDrawable: a filled shape with fully rounded ends.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    /** Sets the fill colours, picked by the button's state. */
    public void setBgData(ColorStateList colors) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setColor(colors);
        } else {
            setColor(colors.getDefaultColor());
        }
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        // The ends are always fully round here. QMUI does this only when the radius is set to
        // follow the bounds.
        setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }
}

// Stand-in for QMUI's QMUIDialogAction: one button of a QMUIDialog and its listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    final String mText;
    final ActionListener mListener;

    public QMUIDialogAction(String text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public interface ActionListener {
        /** index is the action's place in the order the actions were added. */
        void onClick(QMUIDialog dialog, int index);
    }
}

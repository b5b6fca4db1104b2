/*
 * Binds the sub-wallet creation screen's views into an AddChildPurseActivity and releases them.
 * The constructor looks up the top bar, texts, input, layout, button and delete icon by id. It
 * gives the button and the icon click listeners that forward to onViewClicked, where the two ids
 * are told apart. Both clickable views are kept in private fields, so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class AddChildPurseActivity_ViewBinding<T extends AddChildPurseActivity> implements Unbinder {
  protected T target;

  private View view2131230791;

  private View view2131230952;

  public AddChildPurseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain each of these ids or construction fails
    // with the quoted description.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.addChildPurseTv = Utils.findRequiredViewAsType(source, R.id.addChildPurseTv, "field 'addChildPurseTv'", TextView.class);
    target.mAddChildPurseEt = Utils.findRequiredViewAsType(source, R.id.addChildPurseEt, "field 'mAddChildPurseEt'", EditText.class);
    target.addChildPurseLayout = Utils.findRequiredViewAsType(source, R.id.addChildPurseLayout, "field 'addChildPurseLayout'", RelativeLayout.class);
    target.addChildPurseExplainTv = Utils.findRequiredViewAsType(source, R.id.addChildPurseExplainTv, "field 'addChildPurseExplainTv'", TextView.class);
    // Taps on the button and on the delete icon both reach onViewClicked, which switches on the
    // view id to decide between creating and clearing.
    view = Utils.findRequiredView(source, R.id.addChildPurseBtn, "field 'mAddChildPurseBtn' and method 'onViewClicked'");
    target.mAddChildPurseBtn = Utils.castView(view, R.id.addChildPurseBtn, "field 'mAddChildPurseBtn'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delIv, "field 'mDelIv' and method 'onViewClicked'");
    target.mDelIv = Utils.castView(view, R.id.delIv, "field 'mDelIv'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.addChildPurseTv = null;
    target.mAddChildPurseEt = null;
    target.addChildPurseLayout = null;
    target.addChildPurseExplainTv = null;
    target.mAddChildPurseBtn = null;
    target.mDelIv = null;

    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;

    this.target = null;
  }
}

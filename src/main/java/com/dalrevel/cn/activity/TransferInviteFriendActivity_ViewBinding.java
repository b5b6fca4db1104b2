/*
 * Binds the views of a TransferInviteFriendActivity to its fields from a given root view and sends
 * clicks on the back icon, the select-all box and the invite button to the target's onViewClicked.
 * The constructor looks up each required view by id and casts it to the field's type. unbind
 * clears those fields, detaches the three click listeners and drops the target, so a second unbind
 * call throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.R;

public class TransferInviteFriendActivity_ViewBinding<T extends TransferInviteFriendActivity> implements Unbinder {

  protected T target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been cleared.
   */
  private View ivBackView;
  private View selectAllView;
  private View qbInviteFriendView;

  public TransferInviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(ivBack, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = ivBack;
    // All three listeners call the same onViewClicked, which switches on the clicked view's id;
    // the debouncing listener ignores rapid repeat clicks.
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // These views only get fields and no click listener; the search box gets its text watcher
    // later in the activity's initData.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRyInvite = Utils.findRequiredViewAsType(source, R.id.ry_invite, "field 'mRyInvite'", RecyclerView.class);
    View selectAll = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onViewClicked'");
    target.mSelectAll = Utils.castView(selectAll, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
    selectAllView = selectAll;
    selectAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View qbInviteFriend = Utils.findRequiredView(source, R.id.qb_invite_friend, "field 'mQbInviteFriend' and method 'onViewClicked'");
    target.mQbInviteFriend = Utils.castView(qbInviteFriend, R.id.qb_invite_friend, "field 'mQbInviteFriend'", QMUIRoundButton.class);
    qbInviteFriendView = qbInviteFriend;
    qbInviteFriend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mRyInvite = null;
    target.mSelectAll = null;
    target.mQbInviteFriend = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    qbInviteFriendView.setOnClickListener(null);
    qbInviteFriendView = null;

    this.target = null;
  }
}

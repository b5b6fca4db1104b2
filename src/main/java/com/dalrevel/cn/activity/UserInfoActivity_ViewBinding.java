/*
 * Wires the views of the UserInfoActivity layout into the activity's fields and sends taps on the
 * back icon and the four profile rows to its onViewClicked(View). The constructor looks up each
 * view under source, stores it on target, and keeps the five clickable views in private fields.
 * unbind() later clears the target's fields and those listeners. The constructor runs once before
 * unbind(), and unbind() may run only once, because a second call finds target null and throws.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields; it becomes null after unbind(), which is how
   * a repeated call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind() can detach the listener set on it in the
   * constructor.
   */
  private View view2131231193;

  private View view2131231438;

  private View view2131231440;

  private View view2131231439;

  private View view2131231441;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description text, when the id is absent under source,
    // so a layout without iv_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    // All five listeners call the same onViewClicked(View) and pass the tapped view, so the
    // activity must tell the rows apart by id; the debouncing base class suppresses rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step; a view of the wrong type
    // under this id fails here with an exception.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvActivityUserInfoHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_head_photo, "field 'mIvActivityUserInfoHeadPhoto'", QMUIRadiusImageView.class);
    target.mIvActivityUserInfoArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_arrow_right, "field 'mIvActivityUserInfoArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_head_photo, "field 'mRlUserInfoHeadPhoto' and method 'onViewClicked'");
    target.mRlUserInfoHeadPhoto = Utils.castView(view, R.id.rl_activity_user_info_head_photo, "field 'mRlUserInfoHeadPhoto'", RelativeLayout.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActivityUserInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_nickname, "field 'mTvActivityUserInfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_nickname, "field 'mRlUserInfoNickname' and method 'onViewClicked'");
    target.mRlUserInfoNickname = Utils.castView(view, R.id.rl_activity_user_info_nickname, "field 'mRlUserInfoNickname'", RelativeLayout.class);
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActivityUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_name, "field 'mTvActivityUserInfoName'", TextView.class);
    target.mIvActivityUserInfoHeadCertificationStatus = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_head_certification_status, "field 'mIvActivityUserInfoHeadCertificationStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_name, "field 'mRlUserInfoName' and method 'onViewClicked'");
    target.mRlUserInfoName = Utils.castView(view, R.id.rl_activity_user_info_name, "field 'mRlUserInfoName'", RelativeLayout.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActivityUserInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_phone_number, "field 'mTvActivityUserInfoPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_phone_number, "field 'mUserInfoPhoneNumber' and method 'onViewClicked'");
    target.mUserInfoPhoneNumber = Utils.castView(view, R.id.rl_activity_user_info_phone_number, "field 'mUserInfoPhoneNumber'", RelativeLayout.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer references its views after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvActivityUserInfoHeadPhoto = null;
    target.mIvActivityUserInfoArrowRight = null;
    target.mRlUserInfoHeadPhoto = null;
    target.mTvActivityUserInfoNickname = null;
    target.mRlUserInfoNickname = null;
    target.mTvActivityUserInfoName = null;
    target.mIvActivityUserInfoHeadCertificationStatus = null;
    target.mRlUserInfoName = null;
    target.mTvActivityUserInfoPhoneNumber = null;
    target.mUserInfoPhoneNumber = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}

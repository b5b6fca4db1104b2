/*
 * Screen for sending a wallet's stock to another account. initData fills a fund-info card and the
 * transfer form from Intent extras, and text watchers keep the verify and confirm buttons' look
 * and clickability in step with the account and amount fields. The account is checked with a
 * user-info request whose reply sets isCheck and tonodeId. onViewClicked then needs isCheck, a
 * stored pay-password flag and a confirmation dialog before a payment popup collects the password
 * and sends the stock-out request. Both requests answer through onSuccessResponse and
 * onFailResponse, which tell them apart by requestId.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorbeto.numberkeyboard.popWindow.BasePayPop;
import com.lorbeto.numberkeyboard.popWindow.SimplePayPopWindow;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.holder.FundInfoHolder;
import com.dalrevel.cn.adapter.holder.UserTransferHolder;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CheckUserInfoBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.view.DialogHelper;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;

public class ShipmentNewActivity extends BaseActivity implements UserTransferHolder.OnSingleTransferClickListener,
      WebResponse {
  private static final String TAG = "ShipmentNewActivity==";
  /**
   * Request ids passed to OkHttpUtils and handed back to the WebResponse callbacks to choose how
   * the reply is parsed.
   */
  public static final int NETWORK_REQUEST_USER_INFO = 10;
  public static final int NETWORK_REQUEST_STOCK_OUT = 11;
  private static final int INTENT_REQUEST_PWD_RETURN_CODE = 12;
  QMUITopBar mTopbar;
  FrameLayout mRootFundInfoLayout;
  FrameLayout mRootShipmentLayout;
  Button mVerifyBindBtn;
  TextView annotationTv;
  TextView detailsTv;
  RelativeLayout detailsLayout;
  RelativeLayout shipmentLayout;
  ScrollView notShipmentScrollView;
  private FundInfoHolder mFundInfoHolder;
  private View mFundInfoView;
  private View mUserTransferView;
  private UserTransferHolder mUserTransferHolder;
  /**
   * Becomes true only after a successful user-info reply; any edit to the account field resets it,
   * so changing the account after verification means verifying again.
   */
  private boolean isCheck = false;
  private String pursepic;
  private String userAccount;
  private String balance;
  private String purseName;
  private String freeze;
  private String purseId;
  private String tonodeId;
  /**
   * Amount, pwd and tonodeId are the stock-out parameters: amount and pwd are filled through
   * onViewClicked's dialog chain or an activity result, tonodeId by the user-info reply.
   */
  private String amount;
  private String pwd;
  private String pagestockout;//详情说明

  @Override
  public int getLayoutId() {
    return R.layout.activity_shipment_new;
  }

  @Override
  public void initView() {
    QMUIStatusBarHelper.translucent(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
    ButterKnife.bind(this);
    initTopBar();
    // On a fresh activity the holders are null, so each card is inflated once and its holder
    // stored in the view's tag; the else branch reads the holder back from that tag.
    if (mFundInfoHolder == null) {
      mFundInfoView = LayoutInflater.from(this).inflate(R.layout.item_fund_info, null);
      mFundInfoHolder = new FundInfoHolder(mFundInfoView);
      mFundInfoView.setTag(mFundInfoHolder);
    } else {
      mFundInfoHolder = (FundInfoHolder) mFundInfoView.getTag();
    }
    mRootFundInfoLayout.addView(mFundInfoView);
    if (mUserTransferHolder == null) {
      mUserTransferView = LayoutInflater.from(this).inflate(R.layout.item_solo_transfer_context, null);
      mUserTransferHolder = new UserTransferHolder(mUserTransferView);
      mUserTransferView.setTag(mUserTransferHolder);
    } else {
      mUserTransferHolder = (UserTransferHolder) mUserTransferView.getTag();
    }
    mUserTransferHolder.setOnSingleTransferClickListener(this);
    mRootShipmentLayout.addView(mUserTransferView);
    // The confirm button starts gray and unclickable until both the account and amount fields hold
    // text.
    mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
    mVerifyBindBtn.setClickable(false);
    initTextChangedListener();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    purseId = intent.getStringExtra("purseId");
    purseName = intent.getStringExtra("purseName");
    balance = intent.getStringExtra("balance");
    freeze = intent.getStringExtra("freeze");
    pagestockout=intent.getStringExtra("pagestockout");
    pursepic = intent.getStringExtra("pursepic");
    if (mFundInfoHolder != null) {
      // Built as the purse name plus the asset label, followed by the purse name and inventory
      // label in parentheses.
      String walletInfoNameTxt = purseName
            + "" + getResources().getString(R.string.tabbar_property_txt)
            + "(" + purseName + "" + getResources().getString(R.string.str_inventory) + ")";
      mFundInfoHolder.mWalletNameTv.setText(walletInfoNameTxt);

      mFundInfoHolder.mAmountTv.setText(balance);
      String freezeTxt = getResources().getString(R.string.str_freeze) + " " + freeze;
      mFundInfoHolder.mFreezeLimitTv.setText(freezeTxt);
    }
    if (mUserTransferHolder != null) {
      // The form's available balance shows the same raw balance string as the card.
      mUserTransferHolder.mAvailableBalanceValTv.setText(balance);
    }
    // Turns literal backslash-n pairs from the extra into line breaks; the pagestockout extra must
    // be present, since replace on a null string throws.
    detailsTv.setText(pagestockout.replace("\\n", "\n"));
  }

  public void initTextChangedListener() {
    if (mUserTransferHolder != null) {
      mUserTransferHolder.mAmountEnteredEt.setInputType(
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      //设置输入框小数点后 2 位 防止输入
      mUserTransferHolder.mAmountEnteredEt.setFilters(new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
          // A lone dot typed into an empty field becomes "0." instead.
          if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
          }
          if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            // The length includes the dot, so for "12.34" the substring is ".34" of length 3 and
            // any further typed character is dropped, capping input at two decimals.
            int decimalLength = dest.toString().substring(index).length();
            if (decimalLength == 3) {
              return "";
            }
          }
          return null;
        }
      }});

      mUserTransferHolder.mAccountEt.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // 账号改了，需要重新验证
          isCheck = false;
          // Hides the previously verified name and phone, since they no longer match the field.
          mUserTransferHolder.mAccountInfoLayout.setVisibility(View.GONE);
          if (s.length() > 0) {
            mUserTransferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_yellow);
            mUserTransferHolder.mVerifyBtn.setClickable(true);
          } else {
            mUserTransferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_gray);
            mUserTransferHolder.mVerifyBtn.setClickable(false);
          }

          // Confirm button state depends on both fields; this watcher and the amount watcher each
          // recompute it from the other field's current text.
          String amountText = mUserTransferHolder.mAmountEnteredEt.getText() + "";
          if (amountText.length() > 0 && s.length() > 0) {
            mVerifyBindBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
            mVerifyBindBtn.setClickable(true);
          } else {
            mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
            mVerifyBindBtn.setClickable(false);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
      mUserTransferHolder.mAmountEnteredEt.addTextChangedListener(new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
          // The clear icon is visible only while the amount field has text.
          if (s.length() > 0) {
            mUserTransferHolder.mDelIv.setVisibility(View.VISIBLE);
          } else {
            mUserTransferHolder.mDelIv.setVisibility(View.GONE);
          }
          String accountText = mUserTransferHolder.mAccountEt.getText() + "";
          if (accountText.length() > 0 && s.length() > 0) {
            mVerifyBindBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
            mVerifyBindBtn.setClickable(true);
          } else {
            mVerifyBindBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
            mVerifyBindBtn.setClickable(false);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
      });
    }
  }

  private void initTopBar() {
    mTopbar.setTitle(R.string.str_shipment_btn);
    mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Shows the loading dialog before the request; onSuccessResponse and onFailResponse both dismiss
   * it.
   */
  private void clickCheckAccount() {
    showLoading();
    OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserBaseInfoUrl(), NETWORK_REQUEST_USER_INFO, Params.getUserInfoParams(userAccount, "0"));
  }

  private void purseStockOut() {
    showLoading();
    // tonodeId comes from the last verification reply, pwd from the payment popup or an activity
    // result.
    OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getStockoutUrl(), NETWORK_REQUEST_STOCK_OUT, Params.getStockoutParams(purseId, tonodeId, amount, pwd));
  }

  @Override
  public void onCheckAccountClick(View v) {
    if (mUserTransferHolder != null) {
      userAccount = mUserTransferHolder.mAccountEt.getText() + "";
    }
    // Rejects an empty field, null and the literal text "null" before sending a request.
    if (!("").equals(userAccount) && userAccount != null && !("null").equals(userAccount)) {
      clickCheckAccount();
    } else {
      ToastUtils.showShort(R.string.toast_account_can_not_empty);
    }
  }

  @Override
  public void onDeleteAmountClick(View v) {
    if (mUserTransferHolder != null) {
      mUserTransferHolder.mAmountEnteredEt.setText("");
    }
  }

  @Override
  public void onFullAmountClick(View v) {
    if (mUserTransferHolder != null) {
      // Fills in the balance exactly as received in the extras, before any two-decimal formatting.
      mUserTransferHolder.mAmountEnteredEt.setText(balance);
    }
  }

  @Override
  public void onSuccessResponse(Call call, String response, int requestId) throws IOException {
    LogUtils.dTag(TAG, "onSuccessResponse== response = " + response);
    // The dialog is dismissed before parsing, so it is gone even if Gson throws below.
    dissmissDialog();
    switch (requestId) {
      case NETWORK_REQUEST_USER_INFO:
        CheckUserInfoBean checkUserInfoBean = new Gson().fromJson(response, CheckUserInfoBean.class);
        // A positive result marks the account verified and keeps its node id as the transfer
        // target; zero or less clears verification and toasts the server message.
        if (checkUserInfoBean.getResult() > 0) {
          CheckUserInfoBean.DataBean dataBean = checkUserInfoBean.getData();
          isCheck = true;
          tonodeId = dataBean.getNodeid() + "";
          if (mUserTransferHolder != null) {
            mUserTransferHolder.mAccountInfoLayout.setVisibility(View.VISIBLE);
            mUserTransferHolder.mUserNameTv.setText(dataBean.getNodename());
            mUserTransferHolder.mUserPhoneNumberTv.setText(dataBean.getMobileno());
          }
        } else {
          isCheck = false;
          if (mUserTransferHolder != null) {
            mUserTransferHolder.mAccountInfoLayout.setVisibility(View.GONE);
          }
          ToastUtils.showShort(checkUserInfoBean.getMessage());
        }
        break;
      case NETWORK_REQUEST_STOCK_OUT:
        MsgBean msgBean = new Gson().fromJson(response, MsgBean.class);
        // The message is toasted whatever the result; only a positive result closes the screen.
        ToastUtils.showShort(msgBean.getMessage());
          if (msgBean.getResult() > 0) {
              finish();
          }
        break;
    }
  }

  @Override
  public void onFailResponse(Call call, IOException e, int requestId) {
    // On a network failure only the loading dialog closes; form contents and isCheck stay as they
    // were.
    dissmissDialog();
  }

  /**
   * Checks run in order: account verified, pay password set, then a confirmation dialog whose
   * positive action alone opens the payment popup.
   */
  public void onViewClicked() {
    if (!isCheck) {
      ToastUtils.showShort(R.string.str_please_check_account);
    } else {
      SPUtils spUtils = SPUtils.getInstance("ue_token_preference_user_info");
      // Defaults to true, so a missing flag counts as no pay password and shows the set-up prompt.
      boolean isPayPwdNull = spUtils.getBoolean("is_pay_pwd", true);
      if (isPayPwdNull) {
        new QMUIDialog.MessageDialogBuilder(this)
              .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
              .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
              .addAction(getResources().getString(R.string.str_later), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                }
              })
              .addAction(getResources().getString(R.string.str_right_now_setting), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                  // Passes "pwd" = "pay" to ForgetPasswordActivity for the pay-password set-up
                  // path.
                  Intent intent = new Intent(ShipmentNewActivity.this, ForgetPasswordActivity.class);
                  intent.putExtra("pwd", "pay");
                  startActivity(intent);
                }
              })
              .show();
      } else {
        if (mUserTransferHolder != null) {
          userAccount = mUserTransferHolder.mAccountEt.getText() + "";
          amount = mUserTransferHolder.mAmountEnteredEt.getText() + "";
        } else {
          // Fallback values used when the form holder is absent.
          userAccount = "null";
          amount = "0";
        }
        DialogHelper.showMessageDialog(this,
              getResources().getString(R.string.str_reconfirm_title_dialog),
              Html.fromHtml(getResources().getString(R.string.str_stockout_msg_dialog, amount + purseName, userAccount + getResources().getString(R.string.str_account_number))),
              getResources().getString(R.string.str_reconfirm_negative_dialog),
              getResources().getString(R.string.str_reconfirm_positive_dialog), new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                }
              }, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                  // Both strings must parse as numbers or parseDouble throws; an amount above the
                  // balance only toasts insufficient balance.
                  if (Double.parseDouble(amount) <= Double.parseDouble(balance)) {
                    SimplePayPopWindow payPop = new SimplePayPopWindow(ShipmentNewActivity.this);
                    // Normalises to two decimals with a dot separator, e.g. "12.5" becomes
                    // "12.50", which is also the value later sent.
                    amount = String.format(Locale.US, "%.2f", Double.parseDouble(amount));
                    payPop.setTvPayValue(amount + purseName);
                    payPop.setPayTypeImageUrl(pursepic);
                    payPop.setTvPayType(purseName);
                    balance = String.format(Locale.US, "%.2f", Double.parseDouble(balance));
                    payPop.setTvBalance(balance);
                    // The popup is anchored to the confirm button's window and shown at the bottom
                    // of the screen.
                    payPop.showAtLocation(mVerifyBindBtn, Gravity.BOTTOM, 0, 0);
                    payPop.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
                      @Override
                      public void onInputFinished(String pwdStr) {
                        // The password is sent Base64 encoded, built from its bytes in the
                        // platform default charset.
                        pwd = EncodeUtils.base64Encode2String(pwdStr.getBytes());
                        purseStockOut();
                      }

                      @Override
                      public void onCancel() {
                      }
                    });
                  } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                  }
                }
              });
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 12 with RESULT_OK submits; the returned "inputFinish" extra becomes pwd as
    // is, with no Base64 step.
    if (requestCode == INTENT_REQUEST_PWD_RETURN_CODE && resultCode == RESULT_OK) {
      pwd = data.getStringExtra("inputFinish");
      purseStockOut();
    }
  }
}

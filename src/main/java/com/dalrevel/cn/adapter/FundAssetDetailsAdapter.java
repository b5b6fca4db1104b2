/*
 * Renders ledger rows of three view types chosen by each model's item type: 0 for funds, 2 for dv
 * coin and 1 for frozen assets. Types 0 and 2 share fund_asset_item. Fund and coin rows sign and
 * colour the amount from typeid. Fund rows also show the trading partner and a remark that folds
 * to one line once it measures longer than two lines. The folding is decided after layout by a
 * one-shot pre-draw listener, and the result is kept on the model so a recycled holder returns to
 * the same state.
 */
package com.dalrevel.cn.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.FundAssetDetailsModel;

import java.util.List;

/**
 * 类描述：资金资产
 */
public class FundAssetDetailsAdapter extends BaseMultiItemQuickAdapter<FundAssetDetailsModel, BaseViewHolder> {


    public FundAssetDetailsAdapter(List<FundAssetDetailsModel> data) {
        super(data);
        // Type 2 reuses the fund layout; convert hides that layout's bottom section for coin rows.
        addItemType(0, R.layout.fund_asset_item);
        addItemType(1, R.layout.frozen_asset_item);
        addItemType(2, R.layout.fund_asset_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, FundAssetDetailsModel item) {

        switch (helper.getItemViewType()) {
            case 0://资金

                String balanceStr = "";
                String moneyStr = "";

                balanceStr = item.getBalanceafterformat();
                // typeid 0 is an expense shown with "-" in black, and 1 is income shown with "+"
                // in the theme colour. Any other value is shown unsigned in the theme colour. For
                // example, typeid 1 with money "20.00" reads "+20.00".
                if (item.getTypeid() == 0) {//支出
                    moneyStr = "-" + item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.app_color_common_black));
                } else if (item.getTypeid() == 1) {//收入

                    moneyStr = "+" + item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.color_app_theme));
                } else {//冻结
                    moneyStr = item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.color_app_theme));
                }


                TextView textContent = helper.getView(R.id.tradingPartnerTv);
                // A null partner removes the line from layout, while an empty string still leaves
                // it visible.
                if (item.getTradingPartner() != null) {

                    textContent.setText(item.getTradingPartner());
                    textContent.setVisibility(View.VISIBLE);
                } else {
                    textContent.setVisibility(View.GONE);
                }

                helper.setText(R.id.withdrawDepositTv, item.getWithdrawDeposit());
                helper.setText(R.id.timeWithdrawTv, item.getTimeWithdraw());//时间
                // setGone shows the balance when isShowBalance is true and removes it from layout
                // when it is false.
                helper.setGone(R.id.balanceTv, item.isShowBalance());
                helper.setText(R.id.balanceTv, mContext.getString(R.string.str_balance_2) + "：" + balanceStr);
                helper.setText(R.id.moneyTv, moneyStr);

                ImageView iv_fold = helper.getView(R.id.iv_fold);
                TextView tv_remarks = helper.getView(R.id.tv_remarks);
                // The fold icon starts hidden and the text unfolded on every bind because holders
                // are reused; setText folds it again when needed.
                iv_fold.setVisibility(View.GONE);
                tv_remarks.setMaxLines(Integer.MAX_VALUE);
                // setText registers the measuring listener and sets the raw remark. The prefixed
                // text set just below replaces it before the pre-draw pass, so the line count is
                // taken from the final text.
                setText(tv_remarks, iv_fold, item);

                if (!TextUtils.isEmpty(item.getRemarks())) {
                    tv_remarks.setText("备注:" + item.getRemarks());
                    tv_remarks.setVisibility(View.VISIBLE);
                } else {
                    // With no remarks the view is removed from layout.
                    tv_remarks.setVisibility(View.GONE);
                }

                break;
            case 2://dv币

                String moneyStr2 = "";
                if (item.getTypeid() == 0) {//支出
                    moneyStr2 = "-" + item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.app_color_common_black));
                } else if (item.getTypeid() == 1) {//收入
                    moneyStr2 = "+" + item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.color_app_theme));
                } else {//冻结
                    moneyStr2 = item.getMoney();
                    helper.setTextColor(R.id.moneyTv, ContextCompat.getColor(mContext, R.color.color_app_theme));
                }

                LinearLayout ly_bottom_asset = helper.getView(R.id.ly_bottom_asset);
                ly_bottom_asset.setVisibility(View.GONE);

                // Coin rows put the title in the withdrawDeposit slot and show the unformatted
                // balanceafter. Fund rows use the formatted value instead.
                helper.setText(R.id.withdrawDepositTv, item.getTitle());
                helper.setText(R.id.timeWithdrawTv, item.getTimeWithdraw());//时间
                helper.setGone(R.id.balanceTv, item.isShowBalance());
                helper.setText(R.id.balanceTv, mContext.getString(R.string.str_balance_2) + "：" + item.getBalanceafter());
                helper.setText(R.id.moneyTv, moneyStr2);
                break;
            case 1://冻结资金资产

                // Frozen rows show the operation title, creation time and frozen amount in orange.
                // Concatenating with "" turns any null into the text "null".
                helper.setText(R.id.tv_asset_operation, item.getTitle() + "");//操作
                helper.setText(R.id.tv_asset_operation_time, item.getCreatetime() + "");//时间

                TextView tv_asset_amount = helper.getView(R.id.tv_asset_amount);//操作数量
                tv_asset_amount.setTextColor(mContext.getResources().getColor(R.color.color_orange_e5));
                tv_asset_amount.setText(item.getFreezeamount() + "");
                break;
        }


    }


    /**
     * Folds a long remark after it has been laid out. The listener removes itself on its first
     * pre-draw, so it runs once per call, reads the line count and decides the fold. Returning
     * true lets that frame draw.
     */
    public void setText(TextView  tv_remarks, ImageView  iv_fold,  FundAssetDetailsModel item){
        tv_remarks.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tv_remarks.getViewTreeObserver().removeOnPreDrawListener(this);
                        //获取到行数
                        int lineCount = tv_remarks.getLineCount();
                        // Once an item has been measured as long, later binds skip the check and
                        // fold it again.
                        if (item.isZhedie()) {
                            iv_fold.setVisibility(View.VISIBLE);
                            tv_remarks.setMaxLines(1);
                            return true;
                        }
                        // The threshold is strictly more than two lines. A remark wrapping to 3
                        // lines sets both flags, shows the icon and cuts the text to 1 line. At 2
                        // lines the icon stays hidden and fold is cleared.
                        if (lineCount > 2) {
                            item.setZhedie(true);
                            item.setFold(true);
                            iv_fold.setVisibility(View.VISIBLE);
                            tv_remarks.setMaxLines(1);
                        } else {
                            iv_fold.setVisibility(View.GONE);
                            item.setFold(false);
                        }

                        return true;
                    }
                });

        // The text is set after the listener is registered, so the coming pre-draw pass measures
        // this text.
        tv_remarks.setText(item.getRemarks() + "");
    }

}

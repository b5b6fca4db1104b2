/*
 * Single-choice option strip. mCurrent holds the selected adapter position, starting at 0. convert
 * colours that row blue with its underline visible, and all others gray with the underline
 * invisible. Tapping a different row moves the selection, reports the item's id to the listener
 * and redraws every row. setCurrentItem moves the selection without the callback.
 */
package com.dalrevel.cn.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.TestBean;

import java.util.List;

public class GoodsOptionAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    private GoodsOptionListener mGoodsOptionListener;
    private int mCurrent = 0;

    public GoodsOptionAdapter(int layoutResId, List<TestBean> data, GoodsOptionListener listener) {
        super(layoutResId, data);

        mGoodsOptionListener = listener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final TestBean item) {
        TextView tvName = helper.getView(R.id.tv_content);
        View viewLine = helper.getView(R.id.line_view);
        tvName.setText(item.getContent());
        if (mCurrent == helper.getAdapterPosition()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_blue_295));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_gray_707));
            viewLine.setVisibility(View.INVISIBLE);
        }
        helper.setOnClickListener(R.id.ly_goods_option, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row does nothing, so the listener fires only on a
                // real change.
                if (mCurrent == helper.getAdapterPosition()) return;
                mCurrent = helper.getAdapterPosition();
                mGoodsOptionListener.changeGoodsOption(item.getId());
                // A full refresh is needed because both the previously selected row and the new
                // one change appearance.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Moves the highlight to the given position and redraws, without notifying the listener.
     */
    public void setCurrentItem(int position) {
        mCurrent = position;
        notifyDataSetChanged();

    }


    public interface GoodsOptionListener {
        void changeGoodsOption(int id);
    }
}

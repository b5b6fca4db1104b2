/*
 * Shows a popup list of blockchain purses, each row with an icon, name and balance, and marks one
 * row as selected. The list passed in is shared by the popup and its PursesAdapter. setItemChecked
 * records the selection in the adapter's SparseBooleanArray, which convert reads to show or hide
 * the check mark. initAttributes binds the views through ButterKnife, and initViews builds the
 * adapter, registers the row click handler and applies the starting position. A row click selects
 * that row and then reports its bean to the OnPurseListener, if one is set.
 */
package com.dalrevel.cn.view.popwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.BlockchainPursesBean;
import com.dalrevel.cn.utils.BlockchainUtils;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;

import java.util.List;

/**
 * 货币选择View
 */

public class CurrencySelectPopWindow extends BasePopup {

    TextView titleTv;
    RecyclerView currencyRecyclerView;

    /**
     * Position of the currently marked row; -1 means none is marked yet.
     */
    private int mLastCheckedPosition = -1;

    private BlockchainPursesBean.DataBean pursesBean;

    private PursesAdapter mAdapter;

    private OnPurseListener mListener;

    private List<BlockchainPursesBean.DataBean> pursesList;

    private Context mContext;

    /**
     * Row marked at the end of initViews.
     */
    private int mInitialPosition = 0;

    public CurrencySelectPopWindow(Context context, List<BlockchainPursesBean.DataBean>
                                           list, int pos) {
        super(context);
        mContext = context;
        pursesList = list;
        mInitialPosition = pos;
    }

    @Override
    protected void initAttributes() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_currency_sel, null);
        setContentView(view);
        // Fills titleTv and currencyRecyclerView, which initViews needs.
        ButterKnife.bind(this, view);


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    protected void initViews(View view) {

        // The adapter's constructor reads pursesList, so the list must be non-null by now.
        mAdapter = new PursesAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false);
        currencyRecyclerView.setLayoutManager(layoutManager);
        // 31 px above each row, none on the other sides.
        currencyRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 31, 0));
        currencyRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setItemChecked(position);
                // Clicking the row already marked still reports it to the listener, though
                // setItemChecked returns early for it.
                pursesBean = pursesList.get(position);

                if (mListener != null) {
                    mListener.onSelPurse(pursesBean);
                }
            }
        });

        setItemChecked(mInitialPosition);
    }

    /**
     * Replaces the list both here and in the adapter, so rows and clicks read the same list.
     */
    public void setData(List<BlockchainPursesBean.DataBean> list) {
        // Checked flags are keyed by position and are not reset here.
        pursesList = list;
        mAdapter.setNewData(list);
    }

    /**
     * Moves the check mark to position, which must be inside the list; an empty list or the
     * already marked position changes nothing. For example, with row 2 marked, a call with 5 sets
     * flag 5 true and flag 2 false, refreshes row 2, stores bean 5, redraws all rows and records 5
     * as the marked position.
     */
    public void setItemChecked(int position) {

        if (pursesList.size() <= 0) {
            return;
        }
        if (mLastCheckedPosition == position) {
            return;
        }
        mAdapter.getBooleanArray().put(position, true);
        if (mLastCheckedPosition > -1) {
            mAdapter.getBooleanArray().put(mLastCheckedPosition, false);
            mAdapter.notifyItemChanged(mLastCheckedPosition);
        }

        pursesBean = pursesList.get(position);
        mAdapter.notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    public void setOnPurseListener(OnPurseListener listener) {
        mListener = listener;
    }


    public class PursesAdapter extends BaseQuickAdapter<BlockchainPursesBean.DataBean, BaseViewHolder> {

        private SparseBooleanArray mBooleanArray;

        public PursesAdapter() {
            super(R.layout.item_currency_view, pursesList);
            // The size is only a starting capacity; positions never set read as false.
            mBooleanArray = new SparseBooleanArray(pursesList.size());
        }

        public SparseBooleanArray getBooleanArray() {
            return mBooleanArray;
        }

        @Override
        protected void convert(BaseViewHolder helper, BlockchainPursesBean.DataBean item) {
            String currency = item.getPursename();

            String balance = item.getBalance();

            // Index 0 holds the icon shown in the row.
            int[] resources = BlockchainUtils.getPurseIcon(currency);
            int icon = resources[0];
            final int backIcon = resources[1];

            // Reads the flag for this row's adapter position, so a row shows the mark only while
            // setItemChecked has it set to true.
            if (mBooleanArray.get(helper.getAdapterPosition())) {
                helper.setVisible(R.id.pitchOnIv, true);
            } else {
                helper.setVisible(R.id.pitchOnIv, false);
            }

            GlideApp.with(mContext).load(ContextCompat.getDrawable(mContext, icon)).into((ImageView) helper.getView(R.id
                    .childPurseIv));

            helper.setText(R.id.childPurseNameTv, currency);
            // The balance line is the localized label, one space, then the balance string as
            // given.
            helper.setText(R.id.childPurseBalanceTv, mContext.getResources().getString(R.string.str_balance_2) + " " +
                    balance);


        }
    }

    public interface OnPurseListener {
        void onSelPurse(BlockchainPursesBean.DataBean bean);
    }
}

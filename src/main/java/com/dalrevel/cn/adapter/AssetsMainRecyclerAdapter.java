/*
 * Presents asset groups as an expandable grouped list. Each group has a header row and, while
 * expanded, one child row per asset detail; no group has a footer. Each group's own expand flag
 * decides what is shown, because getChildrenCount() returns zero for collapsed groups. Expanding
 * or collapsing flips that flag and notifies the base grouped adapter. The notice is either an
 * animated insert or remove of that group's children, or a full refresh. setData() swaps the whole
 * group list and redraws.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AssetsMainModel;
import com.dalrevel.cn.utils.BlockchainUtils;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class AssetsMainRecyclerAdapter extends GroupedRecyclerViewAdapter {

    private List<AssetsMainModel> mGroups;

    public AssetsMainRecyclerAdapter(Context context, List<AssetsMainModel> groups) {
        super(context);
        this.mGroups = groups;
    }

    /**
     * Replaces the list reference without copying it. A null list is allowed and gives zero
     * groups.
     */
    public void setData(List<AssetsMainModel> groups) {
        this.mGroups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children even when its detail list is populated, which is
        // how collapsing hides those rows.
        if (!isExpand(groupPosition)) {
            return 0;
        }

        List<AssetsMainModel.AssetsDetailModel> mAssetsDetailModelList = mGroups.get(groupPosition).getmAssetsDetailModelList();
        return mAssetsDetailModelList == null ? 0 : mAssetsDetailModelList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.main_assets_recyclerview_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is supplied because hasFooter() returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.sub_assets_recyclerview_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        AssetsMainModel group = mGroups.get(groupPosition);

        GlideApp
                .with(mContext)
                .load(group.getImageResource())
                .into((ImageView) holder.get(R.id.iconIv));

        // Title and detail are cast to String, so the model must hold String values in both.
        holder.setText(R.id.mainTextView, (String) group.getTitleText());
        holder.setText(R.id.detailTextView, (String) group.getDetailText());

        ImageView accessoryIv = holder.get(R.id.AccessoryIv);
        // Expanded headers show the up arrow and the divider. Collapsed headers show the down
        // arrow and hide the divider, except in the last group, where the divider is left as it
        // is.
        if (group.isExpand()) {
            accessoryIv.setImageResource(R.mipmap.icon_arrow_up);
            holder.setVisible(R.id.line2, true);
        } else {
            accessoryIv.setImageResource(R.mipmap.icon_arrow_down);

            if ((mGroups.size() - 1) != groupPosition) {
                holder.setVisible(R.id.line2, false);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The detail list is read without a null check. This is reached only for child positions
        // the count allowed, and the count is zero when the list is null.
        AssetsMainModel.AssetsDetailModel subDetail = mGroups.get(groupPosition).getmAssetsDetailModelList().get(childPosition);

        String subitemText = (String) subDetail.getSubitemText();

        //Get assets style according to assets name
        int[] purseIcon = BlockchainUtils.getPurseIcon(subitemText);
        int iconPurse = purseIcon[0];
        int circleColor = purseIcon[1];

        String subDetailText = "";
        String subNumDetailText = "";

        // Purse type 3 shows the in-trading label with the transaction amount, and the formatted
        // balance. Every other type shows the freeze label with the sub-item amount, and the plain
        // amount.
        if (subDetail.getPursetypeid() == 3) {
            subDetailText = mContext.getString(R.string.str_in_trading) + " " + subDetail.getTransactionamount();
            subNumDetailText = subDetail.getBalanceformat();
        } else {
            subDetailText = mContext.getString(R.string.str_freeze) + " " + subDetail.getSubitemAmount();
            subNumDetailText = subDetail.getAmount();
        }

        holder.setText(R.id.subTextView, subitemText);
        holder.setText(R.id.subNumDetailTextView, subNumDetailText);
        holder.setText(R.id.subDetailTextView, subDetailText);
    }

    /**
     * Reads the group model's flag, so the position must be within the group list.
     */
    public boolean isExpand(int groupPosition) {
        AssetsMainModel group = mGroups.get(groupPosition);
        return group.isExpand();
    }

    /**
     * 展开一个组
     *
     * @param groupPosition 组的位置
     */
    public void expandGroup(int groupPosition) {
        // Defaults to no animation, which refreshes the whole list.
        expandGroup(groupPosition, false);
    }

    /**
     * 展开一个组
     *
     * @param groupPosition 组的位置
     * @param animate       子元素改变时是否需要移动动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        AssetsMainModel group = mGroups.get(groupPosition);
        group.setExpand(true);
        // The flag is set before this call, so the children count read while notifying already
        // includes this group's children.
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收起一个组
     *
     * @param groupPosition 组的位置
     */
    public void collapseGroup(int groupPosition) {
        // Defaults to no animation, which refreshes the whole list.
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起一个组
     *
     * @param groupPosition 组的位置
     * @param animate       子元素改变时是否需要移动动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Only the group's flag changes; its detail list stays intact, so expanding it again shows
        // the same children.
        AssetsMainModel group = mGroups.get(groupPosition);
        group.setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}

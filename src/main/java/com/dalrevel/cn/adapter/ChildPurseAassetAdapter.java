/*
 * Builds an expandable two-level list of sub-purses on top of GroupedRecyclerViewAdapter. Each
 * ChildPurseAssetModel is one group, and its header shows the purse name and code. The entries
 * from its getDataBeanList become child rows only while the model's expand flag is set. The base
 * class asks for counts and layouts through the overridden hooks, then calls the bind methods.
 * expandGroup and collapseGroup flip the model's flag and ask the base to refresh. The fields
 * mChildren and childrenSize are overwritten by each count and header bind, and child binding
 * reads whichever list mChildren last held.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.view.View;

import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.ChildPurseAssetModel;
import com.dalrevel.cn.bean.SubPursesBean;

import java.util.List;

/**
 * 类描述：二级钱包资产分组
 */
public class ChildPurseAassetAdapter extends GroupedRecyclerViewAdapter {

    private Context mContext;

    /**
     * Group models. Null counts as zero groups until setData or the two-argument constructor
     * supplies a list.
     */
    private List<ChildPurseAssetModel> mGroups;

    private List<SubPursesBean.DataBean> mChildren;

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * Headers and children inflate the same row layout. Child rows differ only because
     * onBindChildViewHolder hides the arrow and childPurseToTv.
     */
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_child_purse_assets;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_child_purse_assets;
    }

    public ChildPurseAassetAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public ChildPurseAassetAdapter(Context context, List<ChildPurseAssetModel> groups) {
        super(context);
        mGroups = groups;
        mContext = context;
    }

    /**
     * Replaces the whole group list and redraws every row. Expand state is read from each new
     * model's own flag.
     */
    public void setData(List<ChildPurseAssetModel> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return null == mGroups ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //如果该组没展开，则子项为0
        if (!isExpand(groupPosition)) return 0;

        //展开状态，则拿到子项数量
        mChildren = mGroups.get(groupPosition).getDataBeanList();
        // A collapsed group reports no children. An expanded group with three beans counts 3, and
        // one with a null list counts 0. The list stays in mChildren for the child binds that
        // follow.
        childrenSize = null == mChildren ? 0 : mChildren.size();


        return childrenSize;
    }

    private   int  childrenSize  ;

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {


        // Fallback title for when the list is empty or the group has no DataBean. In that case the
        // arrow's visibility is not set in this block.
        String title = mContext.getResources().getString(R.string.str_not_available);

        //如果是不为空，设置标题
        if (null != mGroups && mGroups.size() > 0) {

            ChildPurseAssetModel  group =  mGroups.get(groupPosition);
            SubPursesBean.DataBean  dataBean=   group.getDataBean();
            if(dataBean !=null){
                // The header reads e.g. "Main(A01)". The arrow points up while the group is
                // expanded and down while it is collapsed.
                title = dataBean.getPursename()+"("+dataBean.getPursecode()+")";
                holder.setVisible(R.id.childPurseIv,View.VISIBLE);
                 if(group.isExpand()){
                     holder.setImageResource(R.id.childPurseIv,R.mipmap.icon_arrow_up);
                 }else{
                     holder.setImageResource(R.id.childPurseIv,R.mipmap.icon_arrow_down);
                 }
            }


        }

        mChildren = mGroups.get(groupPosition).getDataBeanList();
        childrenSize = null == mChildren ? 0 : mChildren.size();
        // A group with no sub-purses hides the arrow even when it has a DataBean. For example, a
        // null list gives childrenSize 0, so the arrow becomes INVISIBLE.
        if(childrenSize<=0){
            holder.setVisible(R.id.childPurseIv,View.INVISIBLE);
        }
        holder.setText(R.id.childPurseNameTv, title);
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes into mChildren. The row uses the same "name(code)" text as a
        // header, but hides childPurseToTv and the arrow.
        SubPursesBean.DataBean  dataBean =  mChildren.get(childPosition);
        String title = dataBean.getPursename()+"("+dataBean.getPursecode()+")";
        holder.setVisible(R.id.childPurseToTv,View.GONE);
        holder.setText(R.id.childPurseNameTv, title);
        holder.setVisible(R.id.childPurseIv,View.INVISIBLE);

    }


    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开一个组
     *
     * @param groupPosition 组位置
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开一个组
     *
     * @param groupPosition  位置
     * @param animate true:使用动画，false:没有动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is stored on the model, and getChildrenCount reads it on its next query.
        // Animate true requests an insert notification; false requests a full data refresh.
        mGroups.get(groupPosition).setExpand(true);

        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }


    public void collapseGroup(int groupPosition, boolean animate) {
        // Mirror of expandGroup. Clearing the flag makes getChildrenCount return 0 on its next
        // query for this group.
        mGroups.get(groupPosition).setExpand(false);

        if (animate) {

            notifyChildrenRemoved(groupPosition);
        } else {

            notifyDataChanged();
        }
    }


}

/*
 * Flattens groups into one RecyclerView list, where each group is an optional header, its children
 * and an optional footer, and the groups follow each other. Subclasses report group and child
 * counts, header and footer presence, layouts and binding. The base class turns a flat position
 * into a group, type and child index and back by counting the items in the groups before it.
 * mChildrenCounts holds the child counts seen at the last getItemCount call, so the notify helpers
 * can tell how many rows were added or removed. Click listeners find the group and child again
 * from the holder's position at click time.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的适配器:每组依次是组头(可无)、子项、组尾(可无),各组首尾相接。
 * 子类给出组数、每组子项数、是否有组头组尾、各类布局和绑定。
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These values are the only view types getItemViewType returns, and onCreateViewHolder picks a
     * layout getter with them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    /**
     * RecyclerView最近一次看到的每组子项数,收起时据此知道移除了多少项
     */
    private final List<Integer> mChildrenCounts = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            // The view type is passed on to the layout getters, so a subclass can key layouts on
            // it.
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            // A header click recomputes its group from the layout position at click time, so it
            // stays correct after rows above it are inserted or removed without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder,
                                getGroupPositionForPosition(holder.getLayoutPosition()));
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            // Footers get no click handling; any listener left on the view is cleared.
            holder.itemView.setOnClickListener(null);
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        // The child index is worked out at click time, like the header's, instead
                        // of using the values from bind time.
                        int position = holder.getLayoutPosition();
                        int group = getGroupPositionForPosition(position);
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder,
                                group, getChildPositionForPosition(group, position));
                    }
                }
            });
            // The group and child index come from the current position. For example, with group 0
            // as header, two children and footer (4 items) and group 1 as three children and
            // footer, position 5 is group 1, child 1.
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    @Override
    public int getItemCount() {
        // Counting also refreshes the cached child counts, so after any notify the cache matches
        // what the list shows.
        mChildrenCounts.clear();
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            mChildrenCounts.add(getChildrenCount(i));
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    /**
     * 一组所占的项数:组头 + 子项 + 组尾
     */
    public int countGroupItem(int groupPosition) {
        // Example: 3 children with a header and no footer take 4 items.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * 在它之前各组所占的项数,即这一组的第一项的位置
     */
    private int countItemsBefore(int groupPosition) {
        int count = 0;
        // Adds up every earlier group's size on each call, so the cost grows with the group index.
        for (int i = 0; i < groupPosition; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * 位置上的项是组头、组尾还是子项
     */
    public int judgeType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        // A position past the last group is treated as a child, so getItemViewType always returns
        // a known type.
        if (groupPosition < 0) {
            return TYPE_CHILD;
        }
        // inGroup is the offset inside the group; with a header, offset 0 is the header. With a
        // footer, the last offset is the footer.
        int inGroup = position - countItemsBefore(groupPosition);
        if (hasHeader(groupPosition) && inGroup == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(groupPosition) && inGroup == countGroupItem(groupPosition) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    /**
     * 位置所在的组,超出范围返回-1
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        // Walks the groups adding their sizes until the running total passes the position. With
        // sizes 4 and 4, position 3 is group 0 and position 4 is group 1.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 位置在组内是第几个子项,不是子项返回-1
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // Subtracts the items before the group and its header, if any; headers and footers give a
        // value outside the child range and return -1.
        int child = position - countItemsBefore(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        if (child < 0 || child >= getChildrenCount(groupPosition)) {
            return -1;
        }
        return child;
    }

    /**
     * 组头的位置,没有组头返回-1
     */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        return countItemsBefore(groupPosition);
    }

    /**
     * 组尾的位置,没有组尾返回-1
     */
    public int getPositionForGroupFooter(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasFooter(groupPosition)) {
            return -1;
        }
        // The last item of the group. For a group starting at 4 and taking 4 items, the footer is
        // at 7.
        return countItemsBefore(groupPosition) + countGroupItem(groupPosition) - 1;
    }

    /**
     * 子项的位置,不存在返回-1
     */
    public int getPositionForChild(int groupPosition, int childPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()
                || childPosition < 0 || childPosition >= getChildrenCount(groupPosition)) {
            return -1;
        }
        // Group start plus one for a header plus the child index. For group 0 with a header, child
        // 1 is at position 2.
        return countItemsBefore(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    /**
     * 刷新全部数据
     */
    public void notifyDataChanged() {
        // Rebinds everything; getItemCount then refreshes the cached counts.
        notifyDataSetChanged();
    }

    /**
     * 通知一组的全部子项已插入(如展开)
     */
    public void notifyChildrenInserted(int groupPosition) {
        // Call after the data behind getChildrenCount has grown. Only the difference from the
        // cached count is announced, inserted after the children already shown.
        int count = getChildrenCount(groupPosition);
        int start = countItemsBefore(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        // A group not yet in the cache counts as having 0 children shown, and the cache is not
        // extended for it.
        int old = groupPosition < mChildrenCounts.size() ? mChildrenCounts.get(groupPosition) : 0;
        if (groupPosition < mChildrenCounts.size()) {
            mChildrenCounts.set(groupPosition, count);
        }
        // Example: cached 0, now 3, header present, group starting at 4: three items are inserted
        // at 5. No growth means no notification.
        if (count - old > 0) {
            notifyItemRangeInserted(start + old, count - old);
        }
    }

    /**
     * 通知一组的全部子项已移除(如收起);移除的项数是列表上次显示的子项数
     */
    public void notifyChildrenRemoved(int groupPosition) {
        // Groups missing from the cache are skipped, since there is no old count to remove.
        if (groupPosition >= mChildrenCounts.size()) {
            return;
        }
        int old = mChildrenCounts.get(groupPosition);
        int count = getChildrenCount(groupPosition);
        mChildrenCounts.set(groupPosition, count);
        int start = countItemsBefore(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        // Example: cached 3, now 0, header present, group starting at 4: three items are removed
        // at 5. The rows past the new count are the ones removed.
        if (old - count > 0) {
            notifyItemRangeRemoved(start + count, old - count);
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}

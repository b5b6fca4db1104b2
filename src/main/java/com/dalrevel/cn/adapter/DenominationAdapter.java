/*
 * Lists note denominations with a quantity stepper: each row has a label, an editable count and
 * minus/plus buttons. Rows come from the list held by the UEDataManager singleton, which is
 * re-read on every getItemCount call. onBindViewHolder indexes into that fetched list, relying on
 * RecyclerView asking for the count before binding. Each button parses the field, steps the value,
 * writes it back to the field and stores it on the row's model. Focus listeners swap the button
 * backgrounds.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.DenominationModel;
import com.dalrevel.cn.manager.UEDataManager;

import java.util.List;

public class DenominationAdapter extends RecyclerView.Adapter<DenominationAdapter.MyViewHolder> {

    private Context mContext;
    private List<DenominationModel> mDenominationModelList;
    /**
     * Scratch value shared by every row's buttons. Each click overwrites it before use, so it
     * carries nothing from one click to the next.
     */
    private int mAmountInt;

    public DenominationAdapter(Context context,List<DenominationModel> denominationModelList) {
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_denomination, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fetched fresh on each count so the adapter follows whatever list the manager currently
        // holds. A null list counts as zero rows.
        mDenominationModelList = UEDataManager.getInstance().getDenominationModelList();
        return mDenominationModelList == null ? 0 : mDenominationModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final DenominationModel denominationModel = mDenominationModelList.get(position);

        // The label is the denomination followed by the localized suffix string. The quantity is
        // shown as plain text, e.g. 5 becomes "5".
        holder.mDenominationTv.setText(denominationModel.getDenomination() + mContext.getResources().getString(R.string.denomination_txt));
        holder.mAmountEt.setText(denominationModel.getQuantity() + "");

        holder.mDecreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at zero: a field reading "5" becomes 4, "0" stays 0, and an
                // unparsable field also gives 0.
                int amountInt = amountOf(holder.mAmountEt);
                if (amountInt == 0) {
                    mAmountInt = 0;
                } else {
                    mAmountInt = amountInt - 1;
                }

                holder.mAmountEt.setText(mAmountInt + "");

                // Stores the new count on the model so the value survives when the row is rebound
                // from the list.
                denominationModel.setQuantity(mAmountInt);
            }
        });




        holder.mIncreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amountInt = amountOf(holder.mAmountEt);
                // Plus starts from whatever the field currently reads, including hand edits: "7"
                // becomes 8, and an empty field becomes 1.
                mAmountInt = amountInt + 1;
                holder.mAmountEt.setText(mAmountInt + "");

                denominationModel.setQuantity(mAmountInt);
            }
        });

        // The minus button takes a highlighted background while focused and reverts when focus
        // leaves. The plus button below does the same with its own drawables.
        holder.mDecreaseBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                LogUtils.dTag("DenominationAdapter", "DenominationAdapter 1 hasFocus = " + hasFocus);

                if (hasFocus) {
                    holder.mDecreaseBtn.setBackgroundResource(R.drawable.blue_semicircle_shape_1);
                } else {
                    holder.mDecreaseBtn.setBackgroundResource(R.drawable.border_circular_bead_shape_4);
                }

            }
        });

        holder.mIncreaseBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                LogUtils.dTag("DenominationAdapter", "DenominationAdapter 2 hasFocus = " + hasFocus);

                if (hasFocus) {
                    holder.mIncreaseBtn.setBackgroundResource(R.drawable.blue_semicircle_shape_2);
                } else {
                    holder.mIncreaseBtn.setBackgroundResource(R.drawable.border_circular_bead_shape_5);
                }

            }
        });

    }



    /**
     * Parses the amount field; an empty field or anything other than a plain integer counts as 0.
     */
    private int amountOf(EditText amountEt) {
        String amountText = amountEt.getText() + "";
        // Nine digits always fit in an int (999,999,999 < 2,147,483,647), so parseInt cannot
        // overflow. "12" gives 12, while "-3", "1.5" and any ten-digit string give 0.
        return amountText.matches("\\d{1,9}") ? Integer.parseInt(amountText) : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mDenominationTv;
        private Button mIncreaseBtn, mDecreaseBtn;
        private EditText mAmountEt;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Looks up the four row views once per holder so later binds reuse them.
            mDenominationTv = (TextView) itemView.findViewById(R.id.denominationTv);
            mDecreaseBtn = (Button) itemView.findViewById(R.id.btnDecrease);
            mAmountEt = (EditText) itemView.findViewById(R.id.etAmount);
            mIncreaseBtn = (Button) itemView.findViewById(R.id.btnIncrease);

        }
    }

}

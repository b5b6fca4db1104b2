/*
 * Shows a screen whose denomination list is filled with fixed entries when the view is created.
 * onCreateView inflates fragment_not_shipment, binds the view fields through ButterKnife, and then
 * runs initView and initData in that order. The order matters because the adapter setup in
 * initData needs the RecyclerView field bound and its layout manager already set. The five
 * denominations are built locally and registered with the UEDataManager singleton, and then the
 * adapter is attached to the list.
 */
package com.dalrevel.cn.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.DenominationAdapter;
import com.dalrevel.cn.adapter.model.DenominationModel;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotShipmentFragment extends BaseFragment {
    /**
     * These package-private fields are filled by NotShipmentFragment_ViewBinding during
     * ButterKnife.bind, so they stay null until onCreateView has bound the layout.
     */
    ScrollView mNotShipmentScrollView;
    TextView walletNameTv;
    TextView amountTv;
    TextView freezeLimitTv;
    RelativeLayout topCapitalLayout;

    TextView selectDenominationTv;
    RecyclerView mDenominationRecyclerView;
    RelativeLayout denominationLayout;


    TextView oppositeAccountNumberTv;
    EditText mAccountNumberEt;
    Button checkAccountBtn;
    RelativeLayout oppositeAccountNumberLayout;

    View line1;
    TextView annotationTv;
    TextView detailsTv;
    RelativeLayout detailsLayout;
    RelativeLayout transferLayout;
    Button verifyBindBtn;

    /**
     * Rebuilt on every getDenomination call, so each new view replaces the list instead of
     * appending to it.
     */
    private List<DenominationModel> mDenominationModelList;
    private DenominationAdapter mDenominationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_shipment, container, false);
        // Must come before initView, which dereferences mDenominationRecyclerView.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mDenominationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The dimension resource is converted to whole pixels, so the spacing scales with screen
        // density; it is passed as the third of four spacing values to SpacesItemDecoration, with
        // the other three set to zero.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.album_dp_15);
        mDenominationRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, spacingInPixels, 0));
    }

    private void initData() {
        getDenomination();
    }

    private void getDenomination() {
        // Five entries in ascending order, 100, 500, 1000, 5000 and 10000, each starting with
        // quantity 0.
        mDenominationModelList = new ArrayList<>();
        DenominationModel denominationModel1 = new DenominationModel();
        denominationModel1.setDenomination(100);
        denominationModel1.setQuantity(0);

        DenominationModel denominationModel2 = new DenominationModel();
        denominationModel2.setDenomination(500);
        denominationModel2.setQuantity(0);

        DenominationModel denominationModel3 = new DenominationModel();
        denominationModel3.setDenomination(1000);
        denominationModel3.setQuantity(0);

        DenominationModel denominationModel4 = new DenominationModel();
        denominationModel4.setDenomination(5000);
        denominationModel4.setQuantity(0);

        DenominationModel denominationModel5 = new DenominationModel();
        denominationModel5.setDenomination(10000);
        denominationModel5.setQuantity(0);

        mDenominationModelList.add(denominationModel1);
        mDenominationModelList.add(denominationModel2);
        mDenominationModelList.add(denominationModel3);
        mDenominationModelList.add(denominationModel4);
        mDenominationModelList.add(denominationModel5);

        // The adapter receives null as its second argument; the list itself is handed to
        // UEDataManager on the next line rather than to the adapter.
        mDenominationAdapter = new DenominationAdapter(getActivity(), null);
        UEDataManager.getInstance().setDenominationModelList(mDenominationModelList);
        mDenominationRecyclerView.setAdapter(mDenominationAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

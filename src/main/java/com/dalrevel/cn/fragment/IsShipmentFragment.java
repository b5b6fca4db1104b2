/*
 * Shows a shipment table in a fragment. onCreateView inflates the layout, binds the views, then
 * sets up the RecyclerView and its rows, in that order. The rows are five fixed ShipmentTabelMobel
 * entries built in code. They are handed to the UEDataManager singleton before the adapter is
 * created, and the adapter's constructor receives only the activity, not the list. Binding must
 * come first because initView and getDenomination both use mTableRecyclerView, which is null until
 * then.
 */
package com.dalrevel.cn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.ShipmentTabelAdapter;
import com.dalrevel.cn.adapter.model.ShipmentTabelMobel;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.manager.UEDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 出货
 */
public class IsShipmentFragment extends BaseFragment {
    //面额
    @BindView(R.id.denomination_btn)
    TextView denominationBtn;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    @BindView(R.id.shipmentTableLayout)
    LinearLayout shipmentTableLayout;
    @BindView(R.id.topupCodeTv)
    TextView topupCodeTv;
    @BindView(R.id.reciprocalAccountNumber1Tv)
    TextView reciprocalAccountNumber1Tv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.mTableRecyclerView)
    RecyclerView mTableRecyclerView;


    private ShipmentTabelAdapter mShipmentTabelAdapter;
    private List<ShipmentTabelMobel> mShipmentTabelMobelList;
    /**
     * Created in initView and added to the list so a divider is drawn between rows.
     */
    private DividerItemDecoration vDividerItemDecoration = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_is_shipment, container, false);
        // Must run before initView and initData, which read the bound fields; until this call they
        // are null.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The vertical divider matches the vertical LinearLayoutManager set on the next line.
        vDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mTableRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTableRecyclerView.addItemDecoration(vDividerItemDecoration);
    }

    private void initData() {
        getDenomination();
    }

    /**
     * Requests nothing: it builds the list in memory, giving each entry an ID, account text,
     * top-up code, denomination and time, all as strings. The denominations differ in size, from
     * "100" to "10000".
     */
    private void getDenomination() {
        mShipmentTabelMobelList = new ArrayList<>();
        ShipmentTabelMobel shipmentTabelMobel1 = new ShipmentTabelMobel();
        shipmentTabelMobel1.setID("56*****41");
        shipmentTabelMobel1.setAccountNumber("王**(16****9)");
        shipmentTabelMobel1.setTopupCode("SVC");
        shipmentTabelMobel1.setDenomination("100");
        shipmentTabelMobel1.setTime("2018-06-12 12:40:20");
        ShipmentTabelMobel shipmentTabelMobel2 = new ShipmentTabelMobel();
        shipmentTabelMobel2.setID("57*****42");
        shipmentTabelMobel2.setAccountNumber("王**(26****9)");
        shipmentTabelMobel2.setTopupCode("SVC");
        shipmentTabelMobel2.setDenomination("10000");
        shipmentTabelMobel2.setTime("2018-06-13 12:40:21");
        ShipmentTabelMobel shipmentTabelMobel3 = new ShipmentTabelMobel();
        shipmentTabelMobel3.setID("58*****43");
        shipmentTabelMobel3.setAccountNumber("王**(36****9)");
        shipmentTabelMobel3.setTopupCode("SVC");
        shipmentTabelMobel3.setDenomination("500");
        shipmentTabelMobel3.setTime("2018-06-14 12:40:22");
        ShipmentTabelMobel shipmentTabelMobel4 = new ShipmentTabelMobel();
        shipmentTabelMobel4.setID("59*****44");
        shipmentTabelMobel4.setAccountNumber("王**(46****9)");
        shipmentTabelMobel4.setTopupCode("SVC");
        shipmentTabelMobel4.setDenomination("1000");
        shipmentTabelMobel4.setTime("2018-06-15 12:40:23");
        ShipmentTabelMobel shipmentTabelMobel5 = new ShipmentTabelMobel();
        shipmentTabelMobel5.setID("50*****45");
        shipmentTabelMobel5.setAccountNumber("王**(56****9)");
        shipmentTabelMobel5.setTopupCode("SVC");
        shipmentTabelMobel5.setDenomination("5000");
        shipmentTabelMobel5.setTime("2018-06-16 12:40:24");
        mShipmentTabelMobelList.add(shipmentTabelMobel1);
        mShipmentTabelMobelList.add(shipmentTabelMobel2);
        mShipmentTabelMobelList.add(shipmentTabelMobel3);
        mShipmentTabelMobelList.add(shipmentTabelMobel4);
        mShipmentTabelMobelList.add(shipmentTabelMobel5);

        // The manager receives the full list of five, in insertion order, before the adapter is
        // created and set on the RecyclerView.
        UEDataManager.getInstance().setShipmentTabelMobelList(mShipmentTabelMobelList);
        mShipmentTabelAdapter = new ShipmentTabelAdapter(getActivity());
        mTableRecyclerView.setAdapter(mShipmentTabelAdapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

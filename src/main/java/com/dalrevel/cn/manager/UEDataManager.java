/*
 * Holds lists of adapter models and sub-wallet data in one process-wide instance, so screens can
 * hand lists to each other by setting them here and reading them back later. Each setter stores
 * the caller's list reference without copying, so changing a list after setting or getting it
 * changes what every other reader sees. The class also maps third-party platform keys to numeric
 * type codes, both as a fresh map and as a string lookup.
 */
package com.dalrevel.cn.manager;

import com.dalrevel.cn.adapter.model.AmountCardModel;
import com.dalrevel.cn.adapter.model.DenominationModel;
import com.dalrevel.cn.adapter.model.PageNumBottonModel;
import com.dalrevel.cn.adapter.model.PurchaseDetailTableModel;
import com.dalrevel.cn.adapter.model.ShipmentTabelMobel;
import com.dalrevel.cn.adapter.model.WalletStripModel;
import com.dalrevel.cn.adapter.model.WalletsModel;
import com.dalrevel.cn.bean.SubPursesBean;

import java.util.HashMap;
import java.util.List;

public class UEDataManager {

    /**
     * Created on the first getInstance call, then returned unchanged on every later call.
     */
    private static UEDataManager sInstance;

    public static UEDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new UEDataManager();
        }

        return sInstance;
    }

    /**
     * Null until its setter runs, so the getter returns null rather than an empty list before
     * that; every list field in this class starts out the same way.
     */
    private List<WalletsModel> mWalletsModelList;
    public List<WalletsModel> getWalletsModelList() {
        return mWalletsModelList;
    }

    public void setWalletsModelList(List<WalletsModel> walletsModelList) {
        mWalletsModelList = walletsModelList;
    }

    public List<WalletStripModel> getWalletStripModelList() {
        return mWalletStripModelList;
    }

    public void setWalletStripModelList(List<WalletStripModel> walletStripModelList) {
        mWalletStripModelList = walletStripModelList;
    }

    private List<WalletStripModel> mWalletStripModelList;

    public List<AmountCardModel> getAmountCardModelList() {
        return mAmountCardModelList;
    }

    public void setAmountCardModelList(List<AmountCardModel> amountCardModelList) {
        mAmountCardModelList = amountCardModelList;
    }

    private List<AmountCardModel> mAmountCardModelList;

    public List<PurchaseDetailTableModel> getPurchaseDetailTableList() {
        return mPurchaseDetailTableList;
    }

    public void setPurchaseDetailTableList(List<PurchaseDetailTableModel> purchaseDetailTableList) {
        mPurchaseDetailTableList = purchaseDetailTableList;
    }

    private List<PurchaseDetailTableModel> mPurchaseDetailTableList;
    public List<PageNumBottonModel> getPageSumList() {
        return pageSumList;
    }

    public void setPageSumList(List<PageNumBottonModel> pageSumList) {
        this.pageSumList = pageSumList;
    }

    private List<PageNumBottonModel> pageSumList;

    public List<DenominationModel> getDenominationModelList() {
        return mDenominationModelList;
    }

    public void setDenominationModelList(List<DenominationModel> denominationModelList) {
        mDenominationModelList = denominationModelList;
    }

    private List<DenominationModel> mDenominationModelList;


    public List<ShipmentTabelMobel> getShipmentTabelMobelList() {
        return mShipmentTabelMobelList;
    }

    public void setShipmentTabelMobelList(List<ShipmentTabelMobel> shipmentTabelMobelList) {
        mShipmentTabelMobelList = shipmentTabelMobelList;
    }

    private List<ShipmentTabelMobel> mShipmentTabelMobelList;

    /**
     * 儲存子錢包
     */

    public  List<SubPursesBean.DataBean> getChildPurseList() {
        return mChildPurseList;
    }

    public void setChildPurseList( List<SubPursesBean.DataBean> childPurseList) {
        mChildPurseList = childPurseList;
    }

    private  List<SubPursesBean.DataBean> mChildPurseList;

    /**
     * 第三方類型
     */
    public HashMap<String, Integer> getOpensType(){
        // A new map is built on each call, so a caller may modify it without affecting anyone
        // else; codes run from UE 0 to YOUGU 5.
        HashMap<String, Integer> opensType = new HashMap<>();
        opensType.put("UE",0);
        opensType.put("QQ",1);
        opensType.put("WEIXIN",2);
        opensType.put("SINA",3);
        opensType.put("PCN",4);
        opensType.put("YOUGU",5);
        return opensType;
    }

    /**
     * Maps a platform key to its code as a string: the six known keys give "0" to "5", and any
     * other key gives "7". A null key throws NullPointerException from the string switch.
     */
    public String getPlatforKeyValue (String platforKey){
        String platforType;
        int num = -1;
        switch (platforKey) {
            case "UE" ://平台自己
                platforType = "0";
                num = 0;
                break;
            case "QQ" :  //QQ
                platforType = "1";
                num = 1;
                break;
            case "WEIXIN" ://微信
                platforType = "2";
                num = 2;
                break;
            case "SINA" ://微博
                platforType = "3";
                num = 3;
                break;
            case "PCN" ://PCN
                platforType = "4";
                num = 4;
                break;
            case "YOUGU" ://有古
                platforType = "5";
                num = 5;
                break;
            default:
                platforType = "7";
                break;
        }
        // The loop finds again the code the switch already chose: QQ sets num to 1, the loop meets
        // the entry with value 1 and sets platforType to "1" once more. For an unknown key num
        // stays -1, no entry matches, and "7" is kept.
        for (String key : getOpensType().keySet()) { // 使用keySet()遍历
            if (getOpensType().get(key) == num) {
                platforType = String.valueOf(getOpensType().get(key));
                break;
            }
        }
        return platforType;
    }
 }

/*
 * Holds one row of a batch transfer: its position in the batch, an account, a fund string and a
 * check status. Rows order by position, so sorting a list of them restores entry order.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 批量转账的一行:id is its position, status 0 new, 1 checked, 2 user not found.
 */
public class AddTransferUserModel implements Comparable<AddTransferUserModel> {

    private int id;
    private String account;
    private String fund;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Rows sort by their position.
     */
    @Override
    public int compareTo(AddTransferUserModel o) {
        // The ids are compared directly rather than subtracted, so large or negative ids cannot
        // overflow and flip the sign. For example, id 3 against 7 gives -1, 7 against 3 gives 1,
        // and equal ids give 0.
        return id < o.id ? -1 : (id == o.id ? 0 : 1);
    }
}

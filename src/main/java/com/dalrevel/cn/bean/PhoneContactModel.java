/*
 * Represents one phone-book contact for an indexed list: a name, phone and photo address, plus a
 * node id, code and name and two flags, add and send. Extending BaseIndexPinyinBean from the
 * IndexBar library places it in that library's index, and getTarget supplies the name as the index
 * text.
 */
package com.dalrevel.cn.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import java.io.Serializable;

/**
 * 通讯录联系人;target (the name) is what the letter index sorts by. Node fields are set once the contact is found to be a registered user.
 */
public class PhoneContactModel extends BaseIndexPinyinBean implements Serializable {

    /**
     * Serializable without a declared serialVersionUID, so its stream id follows the class shape,
     * and field changes stop older saved copies from loading.
     */
    private String contactName;
    private String contactPhone;
    private String contactPhotoUrl;
    /**
     * Starts at 0, with nodeCode and nodeName null, until their setters run, so a zero nodeid also
     * covers a contact never filled in.
     */
    private int nodeid;
    private String nodeCode;
    private String nodeName;
    /**
     * Both add and send start false and change only through their setters.
     */
    private boolean add;
    private boolean send;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhotoUrl() {
        return contactPhotoUrl;
    }

    public void setContactPhotoUrl(String contactPhotoUrl) {
        this.contactPhotoUrl = contactPhotoUrl;
    }

    public int getNodeid() {
        return nodeid;
    }

    public void setNodeid(int nodeid) {
        this.nodeid = nodeid;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /**
     * Returns contactName unchanged. A contact with no name therefore gives null, and a later
     * setContactName changes the value returned from then on.
     */
    @Override
    public String getTarget() {
        return contactName;
    }
}

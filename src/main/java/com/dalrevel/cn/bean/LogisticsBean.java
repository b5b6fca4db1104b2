/*
 * Describes one logistics tab built in code. The constructor fixes id, title and image, and
 * unReadNum stays at 0 until setUnReadNum changes the count.
 */
package com.dalrevel.cn.bean;

/**
 * 物流选项卡:img is a drawable resource id.
 */
public class LogisticsBean {

    private int id;
    private String title;
    private int img;
    /**
     * Not a constructor argument; it starts at 0 and changes only through its setter.
     */
    private int unReadNum;

    public LogisticsBean(int id, String title, int img) {
        this.id = id;
        this.title = title;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}

/*
 * Mirrors the home page message reply: a result code, a message and one data object holding an
 * unread count, an unread message text and a list of message rows. ListmsgsBean has a no-argument
 * constructor for deserialization and a two-argument one for building rows in code.
 */
package com.dalrevel.cn.adapter.model;

import java.util.List;

/**
 * 首页消息
 */
public class ForwardMsgModel {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * num is the unread count as text, possibly with other characters around the digits.
     */
    public static class DataBean {

        /**
         * Before converting this to a number, extract the digits; parsing the whole string fails
         * as soon as it holds any other character.
         */
        private String num;
        private String unreadmsg;
        /**
         * No list is created here, so this stays null until assigned; code that adds a row of its
         * own must first make sure a list exists.
         */
        private List<ListmsgsBean> listmsgs;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnreadmsg() {
            return unreadmsg;
        }

        public void setUnreadmsg(String unreadmsg) {
            this.unreadmsg = unreadmsg;
        }

        public List<ListmsgsBean> getListmsgs() {
            return listmsgs;
        }

        public void setListmsgs(List<ListmsgsBean> listmsgs) {
            this.listmsgs = listmsgs;
        }

        /**
         * hisid -1 marks the local placeholder row, whose content is the text to show.
         */
        public static class ListmsgsBean {

            private int hisid;
            private String content;
            private String createtime;
            /**
             * An unread count for this row alone, separate from the num text of the enclosing
             * data; it stays 0 unless set.
             */
            private int unReadNum;

            /**
             * Java adds no default constructor once another constructor is declared, so this one
             * keeps no-argument creation possible.
             */
            public ListmsgsBean() {
            }

            /**
             * Builds a row in code from just an id and its text; createtime stays null and
             * unReadNum stays 0.
             */
            public ListmsgsBean(int hisid, String content) {
                this.hisid = hisid;
                this.content = content;
            }

            public int getHisid() {
                return hisid;
            }

            public void setHisid(int hisid) {
                this.hisid = hisid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getUnReadNum() {
                return unReadNum;
            }

            public void setUnReadNum(int unReadNum) {
                this.unReadNum = unReadNum;
            }
        }
    }
}

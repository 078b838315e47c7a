/*
 * Models a custom notification as an outer integer type plus a Content payload; Content carries a
 * system type, a bid, a system name and an untyped data object.
 */
package com.garvono.shop.share.bean.im;

/**
 * @Description 类描述：自定义消息
 */

public class CustomNotificationMsg{

    private Content data;
    private int type;

    public Content getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(Content data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The inner data field is an Object, so callers must check or cast its runtime type before
     * use; both levels use the name data, so getData().getData() reaches the inner payload.
     */
    public static class Content {

        private int sysType;
        private long bid;
        private String sysName;
        private Object data;

        public long getBid() {
            return bid;
        }

        public Object getData() {
            return data;
        }

        public String getSysName() {
            return sysName;
        }

        public int getSysType() {
            return sysType;
        }

        public void setBid(long bid) {
            this.bid = bid;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setSysName(String sysName) {
            this.sysName = sysName;
        }

        public void setSysType(int sysType) {
            this.sysType = sysType;
        }
    }
}

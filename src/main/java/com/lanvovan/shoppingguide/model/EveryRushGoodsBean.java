package com.lanvovan.shoppingguide.model;

/**
 * One goods of the every-rush lists (route ddq/every). Times: start_time is "yyyy-MM-dd HH:mm:ss"
 * in the device zone, server_time is epoch seconds, qiang_sort is the rush length in seconds
 * ("7200"), countTime is seconds; rushRoundTag, countTag and countTime are set by the app.
 */
public class EveryRushGoodsBean {

    private String id;
    private String name;
    private String pic_url;
    /** "2" rush badge, "3" ju badge, anything else none. */
    private String activity_type;
    /** Promo line, shown with the hd_leixing icon ("1" time, "2" cart, "3" gift). */
    private String yijuhua;
    private String hd_leixing;
    /** Full-reduction text. */
    private String substract;
    private double sale_price;
    private int item_sold_num;
    private String start_time;
    private long server_time;
    private String qiang_sort;

    private String rushRoundTag;
    private int countTag;
    private long countTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public void setYijuhua(String yijuhua) {
        this.yijuhua = yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public void setHd_leixing(String hd_leixing) {
        this.hd_leixing = hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public void setSubstract(String substract) {
        this.substract = substract;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public int getItem_sold_num() {
        return item_sold_num;
    }

    public void setItem_sold_num(int item_sold_num) {
        this.item_sold_num = item_sold_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public void setQiang_sort(String qiang_sort) {
        this.qiang_sort = qiang_sort;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}

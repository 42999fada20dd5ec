package com.lanvovan.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round (route ddq/rounds): round is its id for ddq/list, round_show its start
 * "HH:mm", round_time its start "yyyy-MM-dd HH:mm:ss", status 0 ended, 1 current, 2 upcoming.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private String round_time;
    private int status;

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public String getRound_time() {
        return round_time;
    }

    public void setRound_time(String round_time) {
        this.round_time = round_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds the screen points of one flying gift, from the sender's seat to the receiver's seat, plus
 * an expand value for each end. The four-point constructor leaves both expand values at 0. The
 * empty constructor leaves every field at 0 for the setters to fill.
 */
package com.live.honey.live.bean;

/**
 * Where a flying gift starts (the sender's seat) and ends (the receiver's seat); expand is set when
 * the seat is shown wide.
 */
public class FlyGiftPositionBean {
    private int fromX;
    private int fromY;
    private int toX;
    private int toY;
    /**
     * Each expand value belongs to one end only: fromExpand to the sender's seat and toExpand to
     * the receiver's seat.
     */
    private int fromExpand;
    private int toExpand;

    public FlyGiftPositionBean() {
    }

    public FlyGiftPositionBean(int fromX, int fromY, int toX, int toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    public int getFromX() {
        return fromX;
    }

    public void setFromX(int fromX) {
        this.fromX = fromX;
    }

    public int getFromY() {
        return fromY;
    }

    public void setFromY(int fromY) {
        this.fromY = fromY;
    }

    public int getToX() {
        return toX;
    }

    public void setToX(int toX) {
        this.toX = toX;
    }

    public int getToY() {
        return toY;
    }

    public void setToY(int toY) {
        this.toY = toY;
    }

    public int getFromExpand() {
        return fromExpand;
    }

    public void setFromExpand(int fromExpand) {
        this.fromExpand = fromExpand;
    }

    public int getToExpand() {
        return toExpand;
    }

    public void setToExpand(int toExpand) {
        this.toExpand = toExpand;
    }
}

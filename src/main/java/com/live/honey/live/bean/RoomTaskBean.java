/*
 * Wraps one task from a Live.TaskInfo proto message for display: id, icon, title, current
 * progress, target and three colours. Each bean lazily owns one RoomTaskItemView. getView creates
 * that view on first use, tags it with the task id and binds this bean to it. notifyData rebinds
 * the view after a setter such as setCurrentNum has changed the data. Setters alone do not refresh
 * the view, so notifyData is needed for a change to show.
 */
package com.live.honey.live.bean;

import android.content.Context;

import com.live.honey.live.component.headerbar.RoomTaskItemView;
import com.live.honey.live.proto.Live;

public class RoomTaskBean {

    private String taskId;//任务id
    private String imageUrl;//任务图标
    private String title;//任务标题
    private int currentNum;//当前进度
    private int totalNum;//任务目标值
    private String backgroundColor;//背景色-红包,卡牌背景色
    private String frontColor;//前景色-红包再来一次 卡牌进度条 按钮
    private String finishColor;//完成色 -道具消耗节点底色
    //自定义view
    private transient RoomTaskItemView view;

    /**
     * Copies each value once, so later changes to info are not seen. A null info throws
     * NullPointerException at the first getter call.
     */
    public RoomTaskBean(Live.TaskInfo info) {
        this.taskId = info.getTaskId();//任务id
        this.imageUrl = info.getImageUrl();//任务图标
        this.title = info.getTitle();//任务标题
        this.currentNum = info.getCurrentNum();//当前进度
        this.totalNum = info.getTotalNum();//任务目标值
        this.backgroundColor = info.getBackgroundColor();//背景色-红包,卡牌背景色
        this.frontColor = info.getFrontColor();//前景色-红包再来一次 卡牌进度条 按钮
        this.finishColor = info.getFinishColor();//完成色 -道具消耗节点底色
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public String getFinishColor() {
        return finishColor;
    }

    public String getFrontColor() {
        return frontColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setFinishColor(String finishColor) {
        this.finishColor = finishColor;
    }

    public void setFrontColor(String frontColor) {
        this.frontColor = frontColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Reuses the cached view. The context is used only when the view is first created, so a later
     * call with a different context still returns the view built with the first one. Tag and data
     * are set on every call, so the returned view reflects the current fields.
     */
    public RoomTaskItemView getView(Context context) {
        if (view == null) {
            view = new RoomTaskItemView(context);
        }
        view.setTag(getTaskId());
        view.setData(this);
        return view;
    }

    /**
     * Lets a caller attach an existing view. Passing null drops the cached view, so the next
     * getView builds a fresh one.
     */
    public void setView(RoomTaskItemView view) {
        this.view = view;
    }

    /**
     * Does nothing until getView or setView has supplied a view.
     */
    public void notifyData() {
        if (view != null) {
            view.setData(this);
        }
    }
}

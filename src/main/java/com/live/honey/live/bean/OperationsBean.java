/*
 * Holds the display and timing settings for one operations slot, copied field by field from a
 * Live.OperationsLocation message by the only constructor. After construction every field can be
 * read and replaced through plain getters and setters, none of which check ranges or relate fields
 * to each other. Countdown, right-side info and progress values are stored as given; nothing in
 * this class counts down or compares them with serverTimeSec. toString lists every field except
 * isSlide.
 */
package com.live.honey.live.bean;

import com.live.honey.live.proto.Live;

public class OperationsBean {
    /**
     * 操作位 唯一id
     */
    private String id;

    /**
     * 操作位权重
     */
    private int weight;

    /**
     * 说明文字标题
     */
    private String title;
    /**
     * 图片URL
     */
    private String imageUrl;

    /**
     * Gif URL
     */
    private String gifUrl;

    private String action;

    /**
     * 操作位状态（true 开启，false 关闭）
     */
    private boolean isOpen;

    /**
     * 服务器时间（秒）
     */
    private long serverTimeSec;

    /**
     * 标题颜色
     */
    private String titleColor;

    /**
     * 标题字号
     */
    private int titleSize;

    /**
     * 小红点数量
     */
    private int redDotNum;

    /**
     * 是否使用倒计时功能
     */
    private boolean useCountdown;

    /**
     * 是否正在显示倒计时
     */
    private boolean isShowCountdown;

    /**
     * 倒计时
     */
    private int countdown;

    /**
     * 是否不需要重置倒计时
     */
    private boolean noNeedResetCountDown;
    /**
     * 倒计时结束后，触发的Action
     */
    private String countdownAction;


    /**
     * 是否自动消失
     */
    private boolean autoDismiss;

    /**
     * 是否显示右侧信息
     */
    private boolean isShowRightInfo;
    /**
     * 右侧文字
     */
    private String rightTitle;
    /**
     * 右侧文字描述
     **/
    private String rightDesc;
    /**
     * 右侧信息显示的时间
     */
    private long rightShowTime;

    /**
     * 进度百分比
     */
    private int processPercent;

    /**
     * 是否显示背景
     */
    private boolean isShowBackground;

    /**
     * 是否具有滑动逻辑功能
     */
    private boolean isSlide;





    /**
     * There is no empty constructor, so every instance starts from a message. Each field is read
     * from the matching getter, and the boolean fields isOpen, isShowCountdown, isShowRightInfo,
     * isShowBackground and isSlide are read through getIs-prefixed accessors.
     */
    public OperationsBean(Live.OperationsLocation operationsLocation) {
        // The order of these assignments does not matter: each line reads one message getter into
        // one field, and no field depends on another.
        id = operationsLocation.getId();
        weight = operationsLocation.getWeight();
        title = operationsLocation.getTitle();
        imageUrl = operationsLocation.getImageUrl();
        gifUrl = operationsLocation.getGifUrl();
        action = operationsLocation.getAction();
        isOpen = operationsLocation.getIsOpen();
        // serverTimeSec and rightShowTime are copied as long and countdown as int. The class
        // converts no units, so callers must use whatever units the message carries.
        serverTimeSec = operationsLocation.getServerTimeSec();
        titleColor = operationsLocation.getTitleColor();
        titleSize = operationsLocation.getTitleSize();
        // redDotNum is copied as is, so zero and negative values are kept; whether a dot is shown
        // is left to callers.
        redDotNum = operationsLocation.getRedDotNum();
        useCountdown = operationsLocation.getUseCountdown();
        isShowCountdown = operationsLocation.getIsShowCountdown();
        // countdown is copied once here and nothing in this class decrements it, so a new value
        // must be written back with setCountdown.
        countdown = operationsLocation.getCountdown();
        noNeedResetCountDown = operationsLocation.getNoNeedResetCountDown();
        countdownAction = operationsLocation.getCountdownAction();
        autoDismiss = operationsLocation.getAutoDismiss();
        isShowRightInfo  =  operationsLocation.getIsShowRightInfo();
        rightTitle = operationsLocation.getRightTitle();
        rightDesc = operationsLocation.getRightDesc();
        rightShowTime = operationsLocation.getRightShowTime();
        // processPercent is stored without clamping, so values outside 0 to 100 pass through
        // unchanged.
        processPercent = operationsLocation.getProcessPercent();
        isShowBackground = operationsLocation.getIsShowBackground();
        isSlide = operationsLocation.getIsSlide();

    }



    public String getAction() {
        return action;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCountdownAction() {
        return countdownAction;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    /**
     * No equals or hashCode override uses id, so two beans with the same id are still different
     * objects in collections.
     */
    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getProcessPercent() {
        return processPercent;
    }

    public int getRedDotNum() {
        return redDotNum;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public long getRightShowTime() {
        return rightShowTime;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public long getServerTimeSec() {
        return serverTimeSec;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    /**
     * weight is only stored; this class does not order slots by it.
     */
    public int getWeight() {
        return weight;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isNoNeedResetCountDown() {
        return noNeedResetCountDown;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isShowBackground() {
        return isShowBackground;
    }

    public boolean isShowCountdown() {
        return isShowCountdown;
    }

    public boolean isShowRightInfo() {
        return isShowRightInfo;
    }

    public boolean isSlide() {
        return isSlide;
    }

    public boolean isUseCountdown() {
        return useCountdown;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Like the other setters, this only stores the value and does not touch useCountdown,
     * isShowCountdown or noNeedResetCountDown.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCountdownAction(String countdownAction) {
        this.countdownAction = countdownAction;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNoNeedResetCountDown(boolean noNeedResetCountDown) {
        this.noNeedResetCountDown = noNeedResetCountDown;
    }

    /**
     * Boolean setters drop the is prefix of their field, so isOpen is written by setOpen and read
     * by isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setProcessPercent(int processPercent) {
        this.processPercent = processPercent;
    }

    public void setRedDotNum(int redDotNum) {
        this.redDotNum = redDotNum;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public void setRightShowTime(long rightShowTime) {
        this.rightShowTime = rightShowTime;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setServerTimeSec(long serverTimeSec) {
        this.serverTimeSec = serverTimeSec;
    }

    public void setShowBackground(boolean showBackground) {
        isShowBackground = showBackground;
    }

    public void setShowCountdown(boolean showCountdown) {
        isShowCountdown = showCountdown;
    }

    public void setShowRightInfo(boolean showRightInfo) {
        isShowRightInfo = showRightInfo;
    }

    /**
     * isSlide can be changed here but is left out of toString, so logged output does not show it.
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setUseCountdown(boolean useCountdown) {
        this.useCountdown = useCountdown;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Joins the fields in declaration order except isSlide, quoting string values; a null string
     * appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OperationsBean{" +
                "id='" + id + '\'' +
                ", weight=" + weight +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", action='" + action + '\'' +
                ", isOpen=" + isOpen +
                ", serverTimeSec=" + serverTimeSec +
                ", titleColor='" + titleColor + '\'' +
                ", titleSize=" + titleSize +
                ", redDotNum=" + redDotNum +
                ", useCountdown=" + useCountdown +
                ", isShowCountdown=" + isShowCountdown +
                ", countdown=" + countdown +
                ", noNeedResetCountDown=" + noNeedResetCountDown +
                ", countdownAction='" + countdownAction + '\'' +
                ", autoDismiss=" + autoDismiss +
                ", isShowRightInfo=" + isShowRightInfo +
                ", rightTitle='" + rightTitle + '\'' +
                ", rightDesc='" + rightDesc + '\'' +
                ", rightShowTime=" + rightShowTime +
                ", processPercent=" + processPercent +
                ", isShowBackground=" + isShowBackground +
                '}';
    }
}

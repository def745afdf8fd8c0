/*
 * Holds the parameters of a share action: a target string, text content, image and link URLs, a
 * callback string, and an optional sticker whose size and position fields have defaults. Every
 * field is private with a getter and setter pair, so the bean can be filled one field at a time.
 */
package com.live.honey.bean;

public class SCShareParamsBean {

    private String target;

    private String content;

    private String imgUrl;

    /**
     * Null until setSticker is called, and getSticker then returns null.
     */
    private SCStickerBean sticker;

    private String linkUrl;

    private String callback;

    public String getCallback() {
        return callback;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public SCStickerBean getSticker() {
        return sticker;
    }

    public String getTarget() {
        return target;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSticker(SCStickerBean sticker) {
        this.sticker = sticker;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing SCShareParamsBean. width and
     * height start at -1 and px and py at 0.5f, and they keep those values until the setters
     * change them.
     */
    public class SCStickerBean {

        private String stickerUrl;
        private int    width  = -1;
        private int    height = -1;
        private float  px     = 0.5f;
        private float  py     = 0.5f;

        public int getHeight() {
            return height;
        }

        public float getPx() {
            return px;
        }

        public float getPy() {
            return py;
        }

        public String getStickerUrl() {
            return stickerUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPx(float px) {
            this.px = px;
        }

        public void setPy(float py) {
            this.py = py;
        }

        public void setStickerUrl(String stickerUrl) {
            this.stickerUrl = stickerUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}

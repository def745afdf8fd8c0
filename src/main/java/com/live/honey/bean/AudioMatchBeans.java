/*
 * Groups two AudioMatchItemBean entries, current and today, each with its own getter and setter.
 * Each entry holds an action, a count and a description, all kept as strings.
 */
package com.live.honey.bean;

public class AudioMatchBeans {


    private AudioMatchItemBean current;
    private AudioMatchItemBean today;

    public AudioMatchItemBean getCurrent() {
        return current;
    }

    public AudioMatchItemBean getToday() {
        return today;
    }

    public void setCurrent(AudioMatchItemBean current) {
        this.current = current;
    }

    public void setToday(AudioMatchItemBean today) {
        this.today = today;
    }

    /**
     * Declared as a non-static inner class, so code that constructs one needs an enclosing
     * instance, as in outer.new AudioMatchItemBean().
     */
    public class AudioMatchItemBean {

        private String action;
        /**
         * The count is a String, so any arithmetic on it needs parsing by the caller.
         */
        private String count;
        private String desc;

        public String getAction() {
            return action;
        }

        public String getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}

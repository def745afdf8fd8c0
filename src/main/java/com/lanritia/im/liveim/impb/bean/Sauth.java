/*
 * Serializable holder for five values that are set and read through plain getters and setters,
 * with no logic or validation.
 */
package com.lanritia.im.liveim.impb.bean;

import java.io.Serializable;

public class Sauth implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1151253550882752199L;
    private String cf;
    private boolean g;
    private String sid;
    private String u;
    private String v;

    public String getCf() {
        return cf;
    }


    public String getSid() {
        return sid;
    }


    public String getU() {
        return u;
    }


    public String getV() {
        return v;
    }

    public boolean isG() {
        return g;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public void setG(boolean g) {
        this.g = g;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setV(String v) {
        this.v = v;
    }
}

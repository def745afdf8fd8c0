/*
 * Builds a flat set of string properties about a user for event statistics. It takes the passed
 * user, or the one from SimpleUser.getUser() when that is null. Missing values fall back to fixed
 * strings, and phone, email and password are reduced to 0 or 1 presence flags.
 */
package com.live.honey.bean;

import android.text.TextUtils;

import com.live.honey.account.SimpleUser;
import com.live.honey.util.DeviceUtils;
import com.live.honey.util.lang.LocalManageUtil;

/**
 * 统计事件属性
 */
public class UserDataTrackBean{

    private String userid;       //用户uid
    private String hometown;     //所在国家
    private String applanguage;
    private String gender;       //性别
    private String age;          //年龄
    private String carrier;
    private String idetity;      //身份
    private String evaluatecountry;//评级对应国家
    private String userlevel;    //评级
    private String ispayuser;    //是否充值用户
    private String userarea;     //用户区域
    private String phonenumber;  //是否绑定手机号 0 没绑
    private String email;        //是否绑定邮箱 0 没绑
    private String password;     //是否设置密码 0 没
    private String name;         //昵称

    public UserDataTrackBean(User user) {
        if (user == null) {
            user = SimpleUser.getUser();
        }
        // With no user from either source, the constructor returns early and leaves every field
        // null, so getLoginUserId then returns null.
        if (user == null) return;

        this.userid = user.getUid();
        this.hometown = user.homeCountry;
        this.applanguage = LocalManageUtil.getLocaleLanguage();
        this.gender = user.gender;
        this.age = user.age;
        // A null or empty IMSI from DeviceUtils gives the carrier value unknown.
        if (!TextUtils.isEmpty(DeviceUtils.getIMSI()))
            this.carrier = DeviceUtils.getIMSI();
        else{
            this.carrier = "unknown";
        }
        this.idetity = String.valueOf(user.identify);
        if (!TextUtils.isEmpty(user.country)) {
            this.evaluatecountry = user.country;
        }
        else {
            this.evaluatecountry = "AAAAAA";
        }
        if (!TextUtils.isEmpty(user.userLevel))
            this.userlevel = user.userLevel;
        else {
            this.userlevel = "A";
        }

        // String.valueOf on the boolean gives true or false.
        this.ispayuser = String.valueOf(user.isRechargeUser);
        this.phonenumber = TextUtils.isEmpty(user.phone)? "0" : "1";

        if (!TextUtils.isEmpty(user.userArea)) {
            this.userarea = user.userArea;
        }
        else{
            this.userarea = "unknown";
        }

        this.email = TextUtils.isEmpty(user.email) ? "0" : "1";
        // Only whether a password is set is kept, as 1 or 0; the password itself is not copied.
        this.password = TextUtils.isEmpty(user.password) ? "0" : "1";
        // A null or empty nickname becomes an empty string, unlike the unknown fallbacks above.
        this.name = !TextUtils.isEmpty(user.getName()) ? user.getName() : "";
    }

    public String getLoginUserId() {
        return userid;
    }
}

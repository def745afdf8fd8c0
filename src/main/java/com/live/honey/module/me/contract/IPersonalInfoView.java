package com.live.honey.module.me.contract;

/**
 * 用户自己的详情，个人中心
 */
public interface IPersonalInfoView extends IUserInfoView {

}

/*
 * Empty marker interface typed by item; BannerLayout implements it for BannerBean.
 */
package com.live.honey.view.banner;

public interface IBanner<T> {

}

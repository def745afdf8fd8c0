/*
 * Interface with no methods; LikeButton implements it.
 */
package com.live.honey.module.hot.view.like;

public interface ILikeView {}

/*
 * Marker bound for ExtAnimation's target type; it declares no methods.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext.animationable;

public interface IAnimationable {}

// 具体动画接口如果存在属性变化的话，建议单独在各自自己的接口实例中申明众多setter，而不是给T泛型添加其它属性以及对于的赋值方法。
// 仅申明一些比较基础的动画效果属性接口在此即可，以便后续做扩展。

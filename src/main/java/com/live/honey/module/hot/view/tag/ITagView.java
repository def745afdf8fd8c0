/*
 * Interface with no methods; TagView implements it.
 */
package com.live.honey.module.hot.view.tag;

public interface ITagView {}

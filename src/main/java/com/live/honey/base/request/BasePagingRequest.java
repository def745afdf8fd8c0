/*
 * Session request base whose response type is a BasePaging of T.
 */
package com.live.honey.base.request;

import com.live.honey.bean.BasePaging;

public abstract class BasePagingRequest<T> extends BaseApiRequest<BasePaging<T>> {

}

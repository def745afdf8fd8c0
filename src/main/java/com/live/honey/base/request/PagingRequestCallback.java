/*
 * Request callback typed to a BasePaging of T; it adds no behaviour.
 */
package com.live.honey.base.request;

import com.live.honey.bean.BasePaging;
import com.welvavik.core.api.base.RequestCallback;

public class PagingRequestCallback<T> extends RequestCallback<BasePaging<T>> {

}

/*
 * Empty interface with no methods, implemented by ZQUploadCallBackAdapter.
 */
package com.live.honey.base.request;

public interface ZQUploadCallBack {
}

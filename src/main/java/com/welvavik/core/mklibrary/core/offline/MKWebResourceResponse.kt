/*
 * Response holder with no members beyond AbstractWebResourceResponse.
 */
package com.welvavik.core.mklibrary.core.offline

import com.welvavik.core.xwebview.AbstractWebResourceResponse

class MKWebResourceResponse : AbstractWebResourceResponse() {
}

/*
 * Callback contract taking a code, message and Bundle for errors and failures.
 */
package com.welvavik.core.api.http;

import android.os.Bundle;

public interface IDefaultError {
    void handleError(int code, String message, Bundle bundle);

    void handleFailure(int code, String message, Bundle bundle);
}

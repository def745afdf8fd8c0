package com.live.honey.testsupport;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

/**
 * Stand-in for the Facebook login screen (facebook-common's FacebookActivity, which on a device
 * shows Facebook's own log-in page): from the intent that the SDK started it with, it makes the
 * result that the screen returns to the activity that started it, a login of a made-up Facebook
 * user who grants the permissions asked for.
 */
public final class FacebookLoginScreenStandIn {

    public static final String USER_ID = "100000000000007";

    public static Intent loggedIn(Intent started) {
        Bundle extras = started.getBundleExtra(LoginFragment.REQUEST_KEY);
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("access-token-of-made-up-user", request.getApplicationId(), USER_ID,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}

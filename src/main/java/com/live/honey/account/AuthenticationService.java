/*
 * Account authenticator service: onBind returns the binder of an Authenticator that AccountManager
 * calls into. Only addAccount does any work. It answers with an Intent for LoginActivity that
 * carries the AccountAuthenticatorResponse, so the login screen can report its result back. Every
 * other operation returns null. The authenticator is created in onCreate and, if the field is
 * still null, lazily in getAuthenticator.
 */
package com.live.honey.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.live.honey.module.login.LoginActivity;

/**
 *   帐号验证 后台服务。
 */
public class AuthenticationService extends Service {
    public class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            // The Bundle holds only KEY_INTENT, so AccountManager starts LoginActivity rather than
            // receiving an account directly; the response extra lets that activity deliver the
            // result.
            final Bundle result = new Bundle();
            // 跳转登录界面并带上AccountAuthenticatorResponse
            final Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Property editing, auth tokens, credential updates and confirmation, and feature
            // checks are not offered; each of these returns null.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }
    }

    /**
     * Replaced on each onCreate; getAuthenticator creates one if it is still null when onBind
     * runs.
     */
    public Authenticator authenticator;

    public final Authenticator getAuthenticator() {
        if (authenticator == null) {
            authenticator = new Authenticator(this);
        }
        return authenticator;
    }

    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getAuthenticator().getIBinder();
    }
}

/*
 * Static access point for the logged-in user, kept as one shared in-memory copy backed by the
 * account store of AccountsStore. getUser loads the stored account when first needed and caches
 * it, and the query helpers read from that copy. The setters change the copy in place, then go
 * through updateUser and saveUser to write it back. clear logs the store out and drops the cache,
 * so the next getUser reads from the store again.
 */
package com.live.honey.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elmelin.hiui.HJLOG;
import com.live.honey.bean.LoginBean;
import com.live.honey.bean.Tag;
import com.live.honey.bean.User;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.perf.TraceHelper;
import com.welvavik.core.account.base.Account;
import com.welvavik.core.account.base.AccountStore;
import com.welvavik.core.account.base.AccountsStore;
import com.welvavik.core.account.delegate.AccountJsonDelegate;
import com.welvavik.core.account.exception.DelegateMissingException;

import java.util.List;

public class SimpleUser {

    public static AccountsStore getAccountsStore() {
        return AccountsStore.getInstance();
    }

    /**
     * Volatile so the double-checked load in getUser hands a fully built user to other threads;
     * null means not loaded yet or logged out.
     */
    public static volatile User cachedUser = null;

    /**
     * Returns null when logged out, the stored session when logged in, and "" if reading the user
     * throws, so callers can tell a logged-out state from a failed read.
     */
    public static String getSession() {
        if (isLoggedIn()) {
            try {
                User user = getUser();
                if (getUser() != null) {
                    return user.session;
                } else {
                    return "";
                }
            }catch (Exception e){
                e.printStackTrace();
                CrashlyticsHelper.instance.recordException(e);
                return "";
            }
        }
        return null;
    }

    public static String getUid() {
        User user = getUser();
        if (user == null) {
            return "";
        }
        return user.getUid();
    }

    /**
     * If loadUser returns null the cache stays null, so each call made while logged out goes back
     * to the store.
     */
    public static User getUser() {
        if (cachedUser == null) {
            synchronized (SimpleUser.class) {
                if (cachedUser == null) {
                    cachedUser = loadUser();
                }
            }
        }
        return cachedUser;
    }

    public static boolean isVerified() {
        User user = getUser();
        // identify 1 or 2 counts as verified and identify 0 as not identified (see
        // isNotIdentified); any other value is neither.
        if (user != null && (user.identify == 1 || user.identify == 2)) {
            return true;
        }
        return false;
    }

    public static boolean hasPhone() {
        User user = getUser();
        if (user != null && !TextUtils.isEmpty(user.phone)) {
            return true;
        }
        return false;
    }

    public static boolean isLoggedIn() {
        return getUser() != null ? true : false;
    }

    public static boolean isMale() {
        // Reads the cache directly without loading, so this is false until getUser or
        // setCachedUser has filled it; the gender must be exactly "M".
        if (cachedUser != null && TextUtils.equals("M", cachedUser.getGender())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNotIdentified() {
        User user = getUser();
        if (user != null && user.identify == 0) {
            return true;
        }
        return false;
    }

    public static boolean isCurrentUser(String uid) {
        // An empty uid is rejected first, and getUid returns "" when there is no user, so a
        // logged-out state never matches.
        if (TextUtils.isEmpty(uid) || !uid.equals(getUid())) {
            return false;
        }
        return true;
    }

    public static boolean hasPassword() {
        User user = getUser();
        if (user != null && !TextUtils.isEmpty(user.password)) {
            return true;
        }
        return false;
    }

    /**
     * For tag "home" and a user with identify 1 and uid 42 this logs "[home] identification:
     * identify=1, uid=42"; with no user the text ends after "identification:".
     */
    public static void logIdentification(@NonNull String tag) {
        StringBuilder s = new StringBuilder();
        s.append("[");
        s.append(tag);
        s.append("]");
        s.append(" identification:");
        User user = getUser();
        if (user != null) {
            s.append(" identify=");
            s.append(user.identify);
            s.append(", uid=");
            s.append(user.uid);
        }
        HJLOG.INSTANCE.i("SimpleUser",s.toString());
    }



    /**
     * Null is ignored, so the cache can only be emptied through clear.
     */
    public static void setCachedUser(User cached) {
        if (cached != null)
            cachedUser = cached;
    }

    public static User loadUser() {
        TraceHelper.instance.startTrace("t_fun_AccountDeserialize");
        User user = (User) getAccountsStore().getAccountStore().loadAccount().getUser();
        TraceHelper.instance.stopTrace("t_fun_AccountDeserialize");
        return user;
    }

    public static void saveUser(User user) {
        if (user == null) {
            return;
        }
        TraceHelper.instance.startTrace("t_fun_AccountStore");
        // The cache is set before persisting, so it holds the new user even if the store write
        // then fails with DelegateMissingException, which is only printed.
        setCachedUser(user);
        try {
            // The JSON delegate is set again on every save, before login writes the account with
            // the flag true.
            getAccountsStore().getAccountStore().setDelegate(new AccountJsonDelegate<>());
            Account<User> account = new Account<User>();
            account.setUser(user);
            ((AccountStore<User>) getAccountsStore().getAccountStore()).login(account, true);

        } catch (DelegateMissingException e) {
            e.printStackTrace();
        }
        TraceHelper.instance.stopTrace("t_fun_AccountStore");
    }

    public static void clear() {
        // Logout runs before the cache is dropped, so a later getUser reloads from the logged-out
        // store instead of returning the old user.
        getAccountsStore().getAccountStore().logout();
        cachedUser = null;
    }

    /**
     * Returns null when the login data or its profile is missing; fields such as identify are not
     * filled from the login data here.
     */
    public static User buildUser(LoginBean data) {
        if (data == null || data.getProfile() == null) {
            return null;
        }

        User u = new User();
        u.phone = data.getPhone();
        u.email = data.getEmail();
        u.password = data.getPassword();
        u.uid = data.getProfile().getUid();
        u.nickname = data.getProfile().getNickname();
        u.avatar = data.getProfile().getAvatar();
        u.gender = data.getProfile().getGender();
        u.registerTime = data.getProfile().getRegisterTime();
        u.session = data.getSession();
        u.initialize = data.getInitialize();
        u.homeCountry = data.getProfile().getHomeCountry();
        u.age = data.getProfile().getAge();
        u.setSign(data.getProfile().getSign());
        // An empty register date gives 0 and "15" gives 15; a non-numeric value makes parseInt
        // throw NumberFormatException.
        u.registerDays = TextUtils.isEmpty(data.getProfile().getRegisterDate()) ? 0 : Integer.parseInt(data.getProfile().getRegisterDate());
        u.avatarBorder = data.getProfile().getAvatarBorder();
        u.nobility = data.getProfile().getNobility();
        u.dynamicAvatarBorder = data.getProfile().getDynamicAvatarBorder();
        u.displayId = data.getProfile().getDisplayId();
        u.bubble = data.getProfile().getBubble();
        u.userArea = data.getProfile().getUserArea();
        u.isRechargeUser = data.getProfile().isRechargeUser();

        return u;
    }

    public static void setEmail(String email) {
        User user = getUser();
        if (user != null) {
            user.email = email;
            // The user passed is the cached object itself, so updateUser copies each field onto
            // itself and saveUser then persists the change. With no user nothing happens.
            updateUser(user);
        }
    }

    public static void setInitialize(int initialize) {
        User user = getUser();
        if (user != null) {
            // updateUser does not copy initialize, so this value is saved only because it was set
            // on the cached object before saving.
            user.initialize = initialize;
            updateUser(user);
        }
    }

    public static void setPassword(String password) {
        User user = getUser();
        if (user != null) {
            user.password = password;
            updateUser(user);
        }
    }

    public static void setPhone(String phone, String prefix, String icon) {
        User user = getUser();
        if (user != null) {
            user.phone = phone;
            user.phonePrefix = prefix;
            user.phoneCountryIcon = icon;
            updateUser(user);
        }
    }

    public static void setLocalTags(List<Tag> tags) {
        User user = getUser();
        if (user != null) {
            // localTags is not among the fields updateUser copies either, so the change survives
            // only because the cached object was changed in place.
            user.localTags = tags;
            updateUser(user);
        }
    }

    /**
     * Copies a fixed set of profile fields from newUser onto the cached user and saves it. uid,
     * session, initialize, registerTime, nobility and localTags are not copied, so they keep their
     * cached values. Does nothing when either user is null.
     */
    public static void updateUser(User newUser) {
        User user = getUser();
        if (newUser == null || user == null) {
            return;
        }
        user.nickname = newUser.nickname;
        user.setSign(newUser.getSign());
        user.avatar = newUser.avatar;
        user.identify = newUser.identify;
        user.userIdentity = newUser.userIdentity;
        user.registerDays = newUser.registerDays;
        user.gender = newUser.gender;
        user.homeCountry = newUser.homeCountry;
        user.age = newUser.age;
        user.birthday = newUser.birthday;
        user.phone = newUser.phone;
        user.phonePrefix = newUser.phonePrefix;
        user.phoneCountryIcon = newUser.phoneCountryIcon;
        user.avatarBorder = newUser.avatarBorder;
        user.dynamicAvatarBorder = newUser.dynamicAvatarBorder;
        user.circleColor = newUser.circleColor;
        user.displayId = newUser.displayId;
        user.subIdentity = newUser.subIdentity;
        user.userLevel = newUser.userLevel;
        user.bubble = newUser.bubble;
        user.email = newUser.email;
        user.password = newUser.password;
        user.userArea = newUser.userArea;
        user.isRechargeUser = newUser.isRechargeUser;
        user.displayCountry = newUser.displayCountry;
        saveUser(user);
    }


}

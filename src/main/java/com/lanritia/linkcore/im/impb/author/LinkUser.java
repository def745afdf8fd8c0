package com.lanritia.linkcore.im.impb.author;

/**
 * A user of a link list as handed to HoneyLinkCallback, copied from a Linker message.
 */
public class LinkUser {

    public String userId;

    public String encryptUserId;

    public String extJson;

    public LinkUser(String userId, String encryptUserId, String extJson) {
        this.userId = userId;
        this.encryptUserId = encryptUserId;
        this.extJson = extJson;
    }
}

/*
 * Serializable wrapper around a User, built through the nested Builder. Each call to build creates
 * a new ChatParams, so one Builder can produce several instances.
 */
package com.live.honey.bean;

import java.io.Serializable;

public class ChatParams implements Serializable {
    public User user;


    public static class Builder {
        private User user;


        public Builder() {
        }


        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public ChatParams build() {
            ChatParams params = new ChatParams();
            params.user = user;
            return params;
        }
    }
}

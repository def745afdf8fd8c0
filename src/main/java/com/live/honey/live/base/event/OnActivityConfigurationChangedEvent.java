/*
 * An event object that carries an Android Configuration and has a chaining setter, so one instance
 * can be updated and then passed on again.
 */
package com.live.honey.live.base.event;

import android.content.res.Configuration;

import com.lanritia.eventext.base.BaseEvent;

public class OnActivityConfigurationChangedEvent extends BaseEvent {

    Configuration configuration;

    public OnActivityConfigurationChangedEvent(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Returns this, so a caller can write something like
     * event.setConfiguration(c).getConfiguration() in one expression.
     */
    public OnActivityConfigurationChangedEvent setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }
}

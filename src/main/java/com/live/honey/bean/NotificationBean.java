/*
 * A BaseEvent subclass carrying a notification title, text content and a Bitmap.
 */
package com.live.honey.bean;

import android.graphics.Bitmap;

import com.lanritia.eventext.base.BaseEvent;

public class NotificationBean extends BaseEvent {
    public String title;
    public String content;
    public Bitmap bitmap;
}

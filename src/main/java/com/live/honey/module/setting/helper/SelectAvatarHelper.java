package com.live.honey.module.setting.helper;

/**
 * Declares no fields or methods.
 */
public class SelectAvatarHelper {
}

/*
 * Adapts a FormatStrategy to the LogAdapter interface by passing each message's priority, tag and
 * text unchanged to that strategy. The no-argument constructor builds a LoganFormatStrategy from
 * its builder's defaults.
 */
package com.orhanobut.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logan 整合
 *
 */
public class LoganLogAdapter implements LogAdapter {

  // format strategy
  @NonNull private final FormatStrategy formatStrategy;


  public LoganLogAdapter() {
    formatStrategy = LoganFormatStrategy.newBuilder().build();
  }

  public LoganLogAdapter(@NonNull FormatStrategy formatStrategy) {
    this.formatStrategy = Utils.checkNotNull(formatStrategy);
  }

  /**
   * Returns true for every priority and tag, so this adapter does no level filtering of its own.
   */
  @Override
  public boolean isLoggable(int priority, @Nullable String tag) {
    return true;
  }

  @Override
  public void log(int priority, @Nullable String tag, @NonNull String message) {
    formatStrategy.log(priority, tag, message);
  }
}

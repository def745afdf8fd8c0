package com.orhanobut.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Same layout as the Logan strategy, except the tag is left out of the message text and passed
 * only to the log strategy.
 */
public class LogcatFormatStrategy implements FormatStrategy {

  // line separator
  private static final String NEW_LINE = System.getProperty("line.separator");

  // method count
  private final int methodCount;
    // stack offset
    private final int methodOffset;
    // minimum level that appends the stack trace
    private final int minStackTracePriority;
    // show thread info
    private final boolean showThreadInfo;
  // log strategy
  @NonNull private final LogStrategy logStrategy;
  // tag
  @Nullable private final String tag;

  private LogcatFormatStrategy(@NonNull Builder builder) {
    Utils.checkNotNull(builder);

    methodCount = builder.methodCount;
    methodOffset = builder.methodOffset;
    showThreadInfo = builder.showThreadInfo;
    minStackTracePriority = builder.minStackTracePriority;
    logStrategy = builder.logStrategy;
    tag = builder.tag;
  }

  public static @NonNull Builder newBuilder() {
    return new Builder();
  }

  @Override public void log(int loggerIndex, @Nullable String onceOnlyTag, @NonNull String message) {
    Utils.checkNotNull(message);
      // An empty tag, or one equal to the default, gives the default. Otherwise "Logger-" plus the
      // tag is used.
      String tag = formatTag(onceOnlyTag);

      StringBuilder builder = new StringBuilder();

      if (showThreadInfo) {
          builder.append("[thread.")
                  .append(Thread.currentThread().getName())
                  .append("]")
                  .append(" ");
      }
      builder.append(message);

      //append stack trace depends on log level
      if (loggerIndex >= minStackTracePriority) {
          // Added only when the index is at or above the threshold, which defaults to 6 and can be
          // changed with Builder.minStackTracePriority.
          builder.append(formatStackTrace(loggerIndex, tag, methodCount));
      }

      logContent(loggerIndex, tag, builder.toString());

  }

    @Nullable
    private String formatTag(@Nullable String onceOnlyTag) {
        if (Utils.isEmpty(onceOnlyTag) || Utils.equals(tag, onceOnlyTag)) {
            return tag;
        } else {
            return tag + "-" + onceOnlyTag;
        }
    }

  private String getSimpleClassName(@NonNull String name) {
    Utils.checkNotNull(name);

    // With no dot, the whole name is kept. For nested classes the $ part stays.
    int lastIndex = name.lastIndexOf(".");
    return name.substring(lastIndex + 1);
  }


    private int getStackOffset(@NonNull StackTraceElement[] trace) {
        Utils.checkNotNull(trace);

        // Starts at 5 and returns the index before the first frame outside LoggerPrinter and
        // Logger, or -1 if there is none.
        for (int i = 5; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.equals(LoggerPrinter.class.getName()) && !name.equals(Logger.class.getName())) {
                return --i;
            }
        }
        return -1;
    }


    public final String formatStackTrace(int index, @Nullable String tag, int methodCount) {
        StringBuilder builder = new StringBuilder();

        builder.append(NEW_LINE)
                .append(" StackTrace:")
                .append(NEW_LINE);

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The first printed frame is at stackOffset + 1.
        int stackOffset = getStackOffset(trace) + methodOffset;

        //corresponding method count with the current stack may exceeds the stack trace. Trims the count
        if (methodCount + stackOffset > trace.length) {
            // For example, with length 9, offset 8 and count 2, the count becomes 0 and nothing is
            // printed.
            methodCount = trace.length - stackOffset - 1;
        }

        StringBuilder infoBuilder = new StringBuilder();
        // Counts down, so the farthest caller comes first and the nearest one last.
        for (int i = methodCount; i > 0; i--) {
            int stackIndex = i + stackOffset;
            // Skips indexes past the end that the trim above did not remove.
            if (stackIndex >= trace.length) {
                continue;
            }
            infoBuilder.append("    ")
                    .append(getSimpleClassName(trace[stackIndex].getClassName()))
                    .append(".")
                    .append(trace[stackIndex].getMethodName())
                    .append(" ")
                    .append("(")
                    .append(trace[stackIndex].getFileName())
                    .append(":")
                    .append(trace[stackIndex].getLineNumber())
                    .append(")")
                    .append(NEW_LINE);
            builder.append(infoBuilder);
            // The scratch builder is cleared so frames are not repeated.
            infoBuilder.delete(0,infoBuilder.length());
        }
        return builder.toString();
    }


    private void logContent(int index, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        logChunk(index, tag, message);
    }

    private void logChunk(int index, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        logStrategy.log(index, tag, message);
    }

    /**
     * Defaults: 2 frames, offset 0, thread info shown, traces from level 6, tag "Logger". build()
     * always uses LogcatLogStrategy.
     */
    public static class Builder {

        // method count
        private int methodCount = 2;
        // stack offset
        private int methodOffset = 0;
        // show thread info
        private boolean showThreadInfo = true;
        // minimum level that appends the stack trace
        private int minStackTracePriority = 6;
        @Nullable
        private LogStrategy logStrategy;
        @Nullable
        private String tag = "Logger";


    /**
     * (Optional) How many method line to show. Default 2
     */
    public @NonNull Builder methodCount(int methodCount) {
      this.methodCount = methodCount;
      return this;
    }

        /**
         * (Optional) Whether to show the thread info. Default: shown
         */
        public @NonNull Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }
        /**
         * (Optional) Minimum log level that appends the stack trace. Default: 6
         */
        public @NonNull Builder minStackTracePriority(int level) {
            this.minStackTracePriority = level;
            return this;
        }

    public @NonNull LogcatFormatStrategy build() {
      if (logStrategy == null) {
        logStrategy = new LogcatLogStrategy();
      }

      return new LogcatFormatStrategy(this);
    }
  }
}

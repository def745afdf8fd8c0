package com.orhanobut.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds one line as "[thread.name] [tag] message" and hands it to the log strategy. Priorities at
 * or above the threshold get caller frames added.
 */
public class LoganFormatStrategy implements FormatStrategy {

  // line separator
  private static final String NEW_LINE = System.getProperty("line.separator");

  // method count
  private final int methodCount;
  // stack offset
  private final int methodOffset;
  // show thread info
  private final boolean showThreadInfo;
  // log strategy
   @NonNull
  private final LogStrategy logStrategy;
  // tag
  @Nullable private final String tag;
    // minimum level that appends the stack trace
    private final int minStackTracePriority;
    // logan config
    @NonNull
  private final LoganLogConfig loganConfig;

  /**
   * The config must be set with Builder.loganConfig(...) before build(), because it is checked here. It is
   * handed on only when the strategy is a LoganLogStrategy.
   */
  private LoganFormatStrategy(@NonNull Builder builder) {
    Utils.checkNotNull(builder);
    Utils.checkNotNull(builder.loganConfig);

    methodCount = builder.methodCount;
    methodOffset = builder.methodOffset;
    showThreadInfo = builder.showThreadInfo;
    minStackTracePriority = builder.minStackTracePriority;
    logStrategy = builder.logStrategy;
    tag = builder.tag;
    loganConfig = builder.loganConfig;

      if (logStrategy instanceof LoganLogStrategy) {
          ((LoganLogStrategy) logStrategy).configure(loganConfig);
      }
  }

  public static @NonNull Builder newBuilder() {
    return new Builder();
  }

  @Override public void log(int priority, @Nullable String onceOnlyTag, @NonNull String message) {
      Utils.checkNotNull(message);

      // The tag goes into the message text and is also passed to the strategy.
      String tag = formatTag(onceOnlyTag);
      StringBuilder builder = new StringBuilder();

      if (showThreadInfo) {
          builder.append("[thread.")
                  .append(Thread.currentThread().getName())
                  .append("]")
                  .append(" ");
      }
      builder.append("[")
              .append(tag)
              .append("]")
              .append(" ")
              .append(message);

      //append stack trace depends on log level
      if (priority >= minStackTracePriority) {
          builder.append(formatStackTrace(methodCount));
      }

      logContent(priority, tag, builder.toString());

  }

    @Nullable
    private String formatTag(@Nullable String onceOnlyTag) {
        // An empty tag, or one equal to the default, gives the default alone. Otherwise the result
        // is joined, e.g. "Logan" and "Net" give "Logan-Net".
        if (Utils.isEmpty(onceOnlyTag) || Utils.equals(tag, onceOnlyTag)) {
            return tag;
        } else {
            return tag + "-" + onceOnlyTag;
        }
    }

  private String getSimpleClassName(@NonNull String name) {
    Utils.checkNotNull(name);

    // With no dot, lastIndexOf is -1, so the whole name is kept. "a.b.Outer$Inner" gives
    // "Outer$Inner".
    int lastIndex = name.lastIndexOf(".");
    return name.substring(lastIndex + 1);
  }

    private int getStackOffset(@NonNull StackTraceElement[] trace) {
        Utils.checkNotNull(trace);

        // Starts at 5 to pass over the getStackTrace frames and this class's own frames. It
        // returns the index just before the first frame outside LoggerPrinter and Logger. It
        // returns -1 when every frame belongs to them.
        for (int i = 5; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.equals(LoggerPrinter.class.getName()) && !name.equals(Logger.class.getName())) {
                return --i;
            }
        }
        return -1;
    }


    private String formatStackTrace(int methodCount) {
        StringBuilder builder = new StringBuilder();

        builder.append(NEW_LINE)
                .append(" StackTrace:")
                .append(NEW_LINE);
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The builder's stack offset moves the window further away from the logging call.
        int stackOffset = getStackOffset(trace) + methodOffset;

        //corresponding method count with the current stack may exceeds the stack trace. Trims the count
        if (methodCount + stackOffset > trace.length) {
            // For example, with length 9, offset 8 and count 2, the count becomes 0 and no frames
            // are printed.
            methodCount = trace.length - stackOffset - 1;
        }

        StringBuilder infoBuilder = new StringBuilder();
        // Counts down, so the farthest caller is printed first and the nearest caller, at offset +
        // 1, is printed last. For example, offset 6 and count 2 print frame 8, then frame 7.
        for (int i = methodCount; i > 0; i--) {
            int stackIndex = i + stackOffset;
            // Catches frames past the end even when the trim above did not apply, e.g. length 10,
            // offset 8, count 2 skips index 10.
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
            // The scratch builder is emptied so each frame is appended once.
            infoBuilder.delete(0,infoBuilder.length());
        }
        return builder.toString();
    }

    private void logContent(int index,@Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        logChunk(index,tag,message);
    }

    private void logChunk(int index,@Nullable String tag,@NonNull String message){
        Utils.checkNotNull(message);
        logStrategy.log(index,tag,message);
    }


    /**
     * Defaults: 2 frames, offset 0, thread info shown, traces from level 6, tag "Logan". There is
     * no setter for the strategy, so build() always uses LoganLogStrategy.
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
        private String tag = "Logan";
        @Nullable
        private LoganLogConfig loganConfig;


        public @NonNull Builder loganConfig(@Nullable LoganLogConfig config) {
            this.loganConfig = config;
            return this;
        }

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


    public @NonNull LoganFormatStrategy build() {
      if (logStrategy == null) {
        logStrategy = new LoganLogStrategy();;
      }

      return new LoganFormatStrategy(this);
    }
  }
}

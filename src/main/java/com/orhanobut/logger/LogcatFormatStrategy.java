package com.orhanobut.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Same layout as the Logan strategy, except the tag is left out of the message text and passed
 * only to the log strategy.
 */
public class LogcatFormatStrategy implements FormatStrategy {

  // line separator
  private static final String g = System.getProperty("line.separator");

  // method count
  private final int a;
    // stack offset
    private final int b;
    // minimum level that appends the stack trace
    private final int d;
    // show thread info
    private final boolean c;
  // log strategy
  @NonNull private final LogStrategy e;
  // tag
  @Nullable private final String f;

  private LogcatFormatStrategy(@NonNull Builder builder) {
    Utils.checkNotNull(builder);

    a = builder.a;
    b = builder.b;
    c = builder.c;
    d = builder.d;
    e = builder.e;
    f = builder.f;
  }

  public static @NonNull Builder h() {
    return new Builder();
  }

  @Override public void log(int loggerIndex, @Nullable String onceOnlyTag, @NonNull String message) {
    Utils.checkNotNull(message);
      // An empty tag, or one equal to the default, gives the default. Otherwise "Logger-" plus the
      // tag is used.
      String tag = b(onceOnlyTag);

      StringBuilder builder = new StringBuilder();

      if (c) {
          builder.append("[thread.")
                  .append(Thread.currentThread().getName())
                  .append("]")
                  .append(" ");
      }
      builder.append(message);

      //append stack trace depends on log level
      if (loggerIndex >= d) {
          // Added only when the index is at or above the threshold, which defaults to 6 and can be
          // changed with Builder.d.
          builder.append(e(loggerIndex, tag, a));
      }

      g(loggerIndex, tag, builder.toString());

  }

    @Nullable
    private String b(@Nullable String onceOnlyTag) {
        if (Utils.isEmpty(onceOnlyTag) || Utils.equals(f, onceOnlyTag)) {
            return f;
        } else {
            return f + "-" + onceOnlyTag;
        }
    }

  private String c(@NonNull String name) {
    Utils.checkNotNull(name);

    // With no dot, the whole name is kept. For nested classes the $ part stays.
    int lastIndex = name.lastIndexOf(".");
    return name.substring(lastIndex + 1);
  }


    private int d(@NonNull StackTraceElement[] trace) {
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


    public final String e(int index, @Nullable String tag, int methodCount) {
        StringBuilder builder = new StringBuilder();

        builder.append(g)
                .append(" StackTrace:")
                .append(g);

        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The first printed frame is at stackOffset + 1.
        int stackOffset = d(trace) + b;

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
                    .append(c(trace[stackIndex].getClassName()))
                    .append(".")
                    .append(trace[stackIndex].getMethodName())
                    .append(" ")
                    .append("(")
                    .append(trace[stackIndex].getFileName())
                    .append(":")
                    .append(trace[stackIndex].getLineNumber())
                    .append(")")
                    .append(g);
            builder.append(infoBuilder);
            // The scratch builder is cleared so frames are not repeated.
            infoBuilder.delete(0,infoBuilder.length());
        }
        return builder.toString();
    }


    private void g(int index, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        f(index, tag, message);
    }

    private void f(int index, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        e.log(index, tag, message);
    }

    /**
     * Defaults: 2 frames, offset 0, thread info shown, traces from level 6, tag "Logger". a()
     * always uses LogcatLogStrategy.
     */
    public static class Builder {

        // method count
        private int a = 2;
        // stack offset
        private int b = 0;
        // show thread info
        private boolean c = true;
        // minimum level that appends the stack trace
        private int d = 6;
        @Nullable
        private LogStrategy e;
        @Nullable
        private String f = "Logger";


    /**
     * (Optional) How many method line to show. Default 2
     */
    public @NonNull Builder b(int methodCount) {
      this.a = methodCount;
      return this;
    }

        /**
         * (Optional) Whether to show the thread info. Default: shown
         */
        public @NonNull Builder c(boolean showThreadInfo) {
            this.c = showThreadInfo;
            return this;
        }
        /**
         * (Optional) Minimum log level that appends the stack trace. Default: 6
         */
        public @NonNull Builder d(int level) {
            this.d = level;
            return this;
        }

    public @NonNull LogcatFormatStrategy a() {
      if (e == null) {
        e = new LogcatLogStrategy();
      }

      return new LogcatFormatStrategy(this);
    }
  }
}

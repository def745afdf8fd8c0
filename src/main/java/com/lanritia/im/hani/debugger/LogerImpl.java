/*
 * Default Loger that prints every message to standard output and, when a throwable comes with it,
 * also sends that throwable to Android's Log.e under the instance tag. info and debug wrap the
 * text in the instance prefix and suffix, while error passes the throwable's message together with
 * the throwable; all three funnel into log, and the static enabled switch silences every instance
 * at once. The static append helpers render a throwable, its suppressed list and its cause chain
 * into any Appendable.
 */
package com.lanritia.im.hani.debugger;

import android.util.Log;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 默认日志打印
 *
 */
public class LogerImpl implements Loger {
	
	/** TAG */
	public String tag = "";

	/**
	 * Without an explicit tag the runtime class's simple name is used, so a subclass logs under
	 * its own name.
	 */
	public LogerImpl() {
		tag = getClass().getSimpleName();
	}
	
	public LogerImpl(String tag){
		this.tag = tag;
	}
	
	// 表示启用日志输出，默认启用
	public static boolean enabled = true;

	public String prefix = "MolivePBIM==**";
	public String suffix = "";

	/**
	 * Renders one throwable recursively: its toString line, one tab-indented "at" line per stack
	 * frame, then each suppressed throwable one tab deeper, then the cause at the same indent.
	 * getSuppressed is looked up by reflection, so a runtime that lacks it just skips that part;
	 * an IOException from the Appendable surfaces as an AssertionError.
	 */
	public static void appendThrowableIndented(Appendable sb,String indent,Throwable throwable) {
	     try {
	 
	        sb.append(throwable.toString()).append("\n");
	 
	        StackTraceElement[] trace = throwable.getStackTrace();
	        if (trace != null) {
	            for(int i=0; i < trace.length; i++) {
	                sb.append(indent).append("\tat ").append(trace[i].toString()).append("\n");                                            
	            }
	        }
	 
	        // 通过反射获取getSuppressed, 出错时忽略
	        Method m;
	        Throwable[] suppressed = null;
	        try {
	                m = throwable.getClass().getMethod("getSuppressed", (Class<?>[]) null);
	                suppressed = (Throwable[]) m.invoke(throwable, (Object[]) null);
	                if (suppressed != null) {
	                    for(Throwable s : suppressed) {
	                        sb.append(indent).append("\tSuppressed: ");
	                        appendThrowableIndented(sb,indent+"\t",s);
	                    }
	                }
	        } catch (Exception e) {
	            // ignore
	        }                 
	 
	     Throwable cause = throwable.getCause();
	        if (cause != null) {
	            sb.append(indent).append("Caused by: ");
	            appendThrowableIndented(sb,indent,cause);                                    
	        }
	     } catch(Exception e) {
	         throw new AssertionError();
	     }
	}

	public static void appendThrowable(Appendable sb,Throwable throwable) {
		appendThrowableIndented(sb,"",throwable);
	}

	@Override
	public void info(Object msg) {
		// A null message prints as the text null between the prefix and the suffix.
		log(prefix + (msg == null ? "null" : msg.toString()) + suffix, null, LOG_LEVEL.INFO);
	}

	@Override
	public void error(Throwable e) {
		// No prefix or suffix is added here; a null throwable logs the text null with no stack
		// trace.
		logError(e != null ? e.getMessage() : "null", e);
	}
	
	@Override
	public void debug(Object msg) {
        log(prefix + (msg != null ? msg.toString() : "null") + suffix, null, LOG_LEVEL.DEBUG);
	}
	
	/**
	 * Returns before any output when enabled is false. The message always goes to standard output;
	 * a non-null throwable is also logged at error level with an empty message text.
	 */
	public void log(String msg, Throwable tr, LOG_LEVEL level) {
		if (!enabled) {
			return;
		}
		if (tr != null) {
			DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

			StringBuilder tip = new StringBuilder();
			appendThrowable(tip.append(dateFormat.format(new Date()))
					.append('/')
					.append(level.name() + "/" + tag + "\t")
					.append(msg)
					.append('\n'), tr);
		}
		if(tr != null){
			Log.e(tag, "", tr);
		}
		System.out.println(msg);
	}
	
	public void logError(Object msg, Throwable tr) {
		this.log(msg != null ? msg.toString() : "null", tr, LOG_LEVEL.ERROR);
	}
	
}

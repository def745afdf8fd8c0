/*
 * Turns throwables into stack-trace text and logs issues through HJLOG at a level chosen by their
 * priority. stackTraceToString prints into an in-memory writer. report serializes the issue with
 * toJsonString and logs it under the "apm.issue" tag.
 */
package com.live.honey.perf

import com.elmelin.hiui.HJLOG
import java.io.PrintWriter
import java.io.StringWriter

object ApmHelper {

    fun stackTraceToString(t: Throwable): String {
        var text: String
        val writer = StringWriter()
        val printer = PrintWriter(writer)
        try {
            t.printStackTrace(printer)
            text = writer.toString()
        } catch (e: Exception) {
            text = t.fillInStackTrace().toString()
        } finally {
            try {
                writer.close()
                printer.close()
            } catch (ignore: Exception) {
            }
        }
        return text
    }

    fun report(issue: ApmIssue) {
        // A negative priority, including the default -1 of ApmIssue, drops the issue without
        // logging.
        if (issue.priority < 0) {
            return
        }
        // Priority 0 or 1 logs at verbose and 2 or 3 at info; since negatives returned above, else
        // covers 4 and up, so priority 5 logs at debug.
        when (issue.priority) {
            0, 1 -> {
                HJLOG.instance.verbose(
                    "apm.issue",
                    issue.toJsonString()
                )
            }
            2, 3 -> {
                HJLOG.instance.info(
                    "apm.issue",
                    issue.toJsonString()
                )

            }
            else -> {
                HJLOG.instance.debug(
                    "apm.issue",
                    issue.toJsonString()
                )
            }
        }
    }

}

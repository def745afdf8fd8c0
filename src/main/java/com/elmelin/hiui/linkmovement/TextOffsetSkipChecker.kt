package com.elmelin.hiui.linkmovement

import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.util.Log
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

/**
 * Util for detecting whether Layout.getOffsetForHorizontal() should be
 * skipped for a given line.
 *
 * Detection layers:
 * 1. API level — never skip on API 33+
 * 2. Invalid line index
 * 3. Span density — text with > 50 spans
 * 4. Direction mismatch — paraRtl != lastCharRtl
 * 5. Last char == space preceded by a BiDi Isolate control
 * 6. Any exception during the check
 */
object TextOffsetSkipChecker {

    val instance: TextOffsetSkipChecker get() = this

    /**
     * CharSequence-based check for hidden characters.
     *
     * Checks for:
     * - Zero-width characters (ZWSP/ZWNJ/ZWJ/BOM)
     * - Direction marks (LRM/RLM)
     * - BiDi embedding and isolate controls
     * - Presentation forms
     *
     * @param text The text to check. Returns false when null or empty.
     * @return true when any risky character is found, false otherwise.
     */
    fun containsHighRiskChars(text: CharSequence?): Boolean {
        // Null or empty text never counts as risky.
        if (text.isNullOrEmpty()) return false
        // The scan goes one UTF-16 code unit at a time and returns at the first match. A clean
        // text is fully scanned.
        for (i in 0 until text.length) {
            val c = text[i]
            if (c == '\u200B' || c == '\u200C' || c == '\u200D' || c == '\uFEFF') {
                Log.d("TextOffsetSkipChecker", "checkHighRisk: zero-width char 0x${c.code.toString(16)}")
                return true
            }
            if (c == '\u200E' || c == '\u200F') {
                Log.d("TextOffsetSkipChecker", "checkHighRisk: direction mark 0x${c.code.toString(16)}")
                return true
            }
            if (c in '\u202A'..'\u202E') {
                Log.d("TextOffsetSkipChecker", "checkHighRisk: BiDi embedding 0x${c.code.toString(16)}")
                return true
            }
            if (c in '\u2066'..'\u2069') {
                Log.d("TextOffsetSkipChecker", "checkHighRisk: BiDi isolate 0x${c.code.toString(16)}")
                return true
            }
            if ((c in '\uFB1D'..'\uFDFF') || (c in '\uFE70'..'\uFEFE')) {
                Log.d("TextOffsetSkipChecker", "checkHighRisk: presentation form 0x${c.code.toString(16)}")
                return true
            }
        }
        return false
    }

    /**
     * Determine whether the current line should skip getOffsetForHorizontal().
     *
     * @param layout The Layout to inspect.
     * @param line   The line index to check.
     * @return true if the line belongs to a risky group and should not be queried.
     */
    fun shouldSkipLine(layout: Layout, line: Int): Boolean {
        // === Level 0: Android 13+ is never skipped ===
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return false

        // Empty text is never skipped, even when the line index is out of range.
        val text = layout.text
        if (text.isEmpty()) return false
        // An out-of-range line is reported as a skip instead of being queried.
        if (line < 0 || line >= layout.lineCount) {
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TextOffsetSkipChecker")
                log(LogLevel.ERROR, "skip: invalid line=$line")
            }
            return true
        }

        // === Level 1: span density protection ===
        // Skip if the text carries too many spans.
        if (text is Spanned) {
            // This counts spans of every type over the whole text, not only the current line. A
            // text with 51 spans is skipped and one with 50 is not.
            val spanCount = text.getSpans(0, text.length, Any::class.java).size
            if (spanCount > 50) {
                Tracker.getTracker(TrackType.WIDGET).apply {
                    setName("TextOffsetSkipChecker")
                    log(LogLevel.ERROR, "skip: too many spans=$spanCount")
                }
                return true
            }
        }

        // === Level 2: paragraph direction vs lineEnd character mismatch ===
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // A zero-length line is never skipped.
        if (lineEnd <= lineStart) return false

        // getLineEnd returns exclusive end: for "text\n" it returns length (after \n).
        // Char at lineEnd-1 = the last character; if it is \n, use its predecessor.
        var lastCharPos = lineEnd - 1
        // If the line ends with a newline, the character before it is checked. For line "ab\n" at
        // 0..3, position 2 is '\n', so position 1 ('b') is used. A line holding only "\n" drops
        // below lineStart and returns false.
        try {
            if (text[lastCharPos] == '\n') lastCharPos--
            if (lastCharPos < lineStart) return false

            // A skip happens when the paragraph direction differs from the direction of the last
            // visible character. An example is an LTR paragraph ending in an RTL letter.
            val paraRtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
            val lastCharRtl = layout.isRtlCharAt(lastCharPos)

            if (paraRtl != lastCharRtl) {
                Tracker.getTracker(TrackType.WIDGET).apply {
                    setName("TextOffsetSkipChecker")
                    log(LogLevel.ERROR, "skip: paraRtl=$paraRtl lastCharRtl=$lastCharRtl line=$line")
                }
                return true
            }

            // === Level 3: BiDi Isolate at lineEnd ===
            // A trailing space preceded by a BiDi Isolate control.
            if (lastCharPos > lineStart && text[lastCharPos] == ' ') {
                val prevChar = text[lastCharPos - 1]
                if (prevChar.code in bidiIsolateChars) {
                    Tracker.getTracker(TrackType.WIDGET).apply {
                        setName("TextOffsetSkipChecker")
                        log(LogLevel.ERROR, "skip: BiDi isolate+space at lineEnd, isolate=0x${prevChar.code.toString(16)}")
                    }
                    return true
                }
            }

            return false
        } catch (e: Exception) {
            // Defensive fallback: err on the side of safety
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TextOffsetSkipChecker")
                log(LogLevel.ERROR, "skip: exception during BiDi check: ${e.message}")
            }
            // Any exception here counts as a skip, unlike the empty or zero-length cases, which
            // return false.
            return true
        }
    }

    // Unicode BiDi Isolate control characters
    @JvmField
    val bidiIsolateChars: Set<Int> = setOf(
        0x2066,  // U+2066 LEFT-TO-RIGHT ISOLATE
        0x2067,  // U+2067 RIGHT-TO-LEFT ISOLATE
        0x2068,  // U+2068 FIRST STRONG ISOLATE
    )
}

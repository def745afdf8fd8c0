/*
 * Wraps text so its own direction does not disturb the surrounding left-to-right or right-to-left
 * text. wrapString passes through wrapStringWithOptions into wrapSpannable. That method asks the
 * formatter's heuristic whether the text is right-to-left and adds embedding controls when the
 * answer differs from the context. It then adds marks chosen from the text's entry and exit
 * directions. Those directions come from DirectionalityEstimator, a cursor that scans the text
 * forward or backward by character directionality while counting embedding depth, and can step
 * over HTML tags and entities. Two shared formatters, one per context, are picked by the default
 * locale's layout direction.
 */
package com.live.honey.util.text;

import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Locale;

/** @noinspection ALL*/
public final class BidiFormatter {
    public final static String ltrMarkString = Character.toString('\u200E'); // left to right, Strong LTR
    public final static String rtlMarkString = Character.toString('\u200F'); // right to left, Strong RTL

    /**
     * Mutable and shared by every caller. It is declared before the two shared formatters, and
     * static initialization runs in textual order, so it is already set when they capture it.
     * Reassigning it later affects only formatters and builders created afterward.
     */
    public static @NonNull
    TextDirectionHeuristic defaultTextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;

    /**
     * Direction of the surrounding text; wrapSpannable embeds any text whose detected direction
     * differs from it.
     */
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristic textDirectionHeuristic;
    /**
     * Has the value-2 bit set, so both shared formatters below add leading marks whenever marks
     * are requested.
     */
    private static final int DEFAULT_FLAGS = 2;

    /**
     * Built once at class initialization; getInstance and getDefaultInstance only ever hand out
     * these two objects.
     */
    public static final BidiFormatter ltrFormatter = new BidiFormatter(false /* LTR context */, DEFAULT_FLAGS, BidiFormatter.getDefaultTextDirectionHeuristic());
    public static final BidiFormatter rtlFormatter = new BidiFormatter(true /* RTL context */, DEFAULT_FLAGS, BidiFormatter.getDefaultTextDirectionHeuristic());

    public static @NonNull
    TextDirectionHeuristic getDefaultTextDirectionHeuristic() {
        return defaultTextDirectionHeuristic;
    }

    public static boolean isLocaleRtl(@NonNull Locale locale) {
        return BidiFormatter.isRtlLayoutLocale(locale);
    }

    @NonNull
    public static String wrapWithDefaultFormatter(@NonNull String text){
        return BidiFormatter.getDefaultInstance().wrapString(text);
    }

    @NonNull
    public static BidiFormatter getInstance(boolean rtlContext) { return rtlContext ? rtlFormatter : ltrFormatter; }

    /**
     * Both helpers scan the whole text with HTML skipping off. They return -1 for left-to-right, 1
     * for right-to-left and 0 when no strong direction is found, and the mark helpers compare
     * against these codes.
     */
    public static int getEntryDirection(@NonNull CharSequence text) { return new DirectionalityEstimator(text, false).getEntryDirectionality(); }
    public static int getExitDirection(@NonNull CharSequence text) { return new DirectionalityEstimator(text, false).getExitDirectionality(); }

    public BidiFormatter(boolean isRtlContext, int flags, @NonNull TextDirectionHeuristic textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Reads the default locale on every call, so a locale change takes effect on the next call,
     * though the result is still one of the two shared instances.
     */
    @NonNull
    public static  BidiFormatter getDefaultInstance() { return BidiFormatter.getInstance(BidiFormatter.isRtlLayoutLocale(Locale.getDefault())); }

    /**
     * Tests the value-2 bit of flags; wrapSpannable adds a leading mark only when this is true.
     */
    public boolean getStereoReset() { return (this.flags & 2) != 0; }

    @NonNull
    public String wrapString(@NonNull String text) {
        // Formatting with a lone %s yields the wrapped text unchanged, so the result equals
        // wrapStringWithHeuristic(text).
        return String.format("%s", wrapStringWithHeuristic(text));
    }

    public static boolean isEmojiCodePoint(int codePoint) {
        // A code point qualifies only when it is inside the outer range 128761..129535 and also
        // equals a listed value or falls in a listed subrange. For example, 129400 is inside the
        // outer range but in no subrange, so it gives false, while 129434 falls in 129432..129442
        // and gives true.
        return codePoint >= 128761 && codePoint <= 129535 && (codePoint == 9823 || codePoint == 9854 || codePoint == 128761 || codePoint == 129402 || ((129357 <= codePoint && codePoint <= 129359) || ((129388 <= codePoint && codePoint <= 129392) || ((129395 <= codePoint && codePoint <= 129398) || ((129404 <= codePoint && codePoint <= 129407) || ((129432 <= codePoint && codePoint <= 129442) || ((129456 <= codePoint && codePoint <= 129465) || ((129473 <= codePoint && codePoint <= 129474) || (129511 <= codePoint && codePoint <= 129535)))))))));
    }

    /**
     * Chooses the mark placed after the wrapped text from the context, the heuristic's verdict and
     * the exit direction. In a left-to-right context, text judged right-to-left or ending
     * right-to-left (exit 1) gets a left-to-right mark. In a right-to-left context, text judged
     * left-to-right or ending left-to-right (exit -1) gets a right-to-left mark. Otherwise nothing
     * is added. The exit scan runs only when the verdict alone does not decide.
     */
    public @NonNull
    String getTrailingMark(@NonNull CharSequence text, TextDirectionHeuristic textDirectionHeuristic) {
        boolean isRtl;
        isRtl = textDirectionHeuristic.isRtl(text, 0, text.length());
        if (!this.isRtlContext && (isRtl || BidiFormatter.getExitDirection(text) == 1)) {
            return ltrMarkString;
        }

        if (this.isRtlContext && (!isRtl || BidiFormatter.getExitDirection(text) == -1)) {
            return rtlMarkString;
        }

        return "";
    }

    /**
     * Same decision as getTrailingMark, but driven by the entry direction, which is where the text
     * meets whatever precedes it.
     */
    public @NonNull String getLeadingMark(@NonNull CharSequence text, TextDirectionHeuristic textDirectionHeuristic) {
        boolean isRtl;
        isRtl = textDirectionHeuristic.isRtl(text, 0, text.length());
        if (!this.isRtlContext && (isRtl || BidiFormatter.getEntryDirection(text) == 1)) {
            return ltrMarkString;
        }

        if (this.isRtlContext && (!isRtl || BidiFormatter.getEntryDirection(text) == -1)) {
            return rtlMarkString;
        }

        return "";
    }

    /**
     * Builds the result in order: leading mark, optional embedding around the text, trailing mark.
     * A null input returns null.
     */
    @Nullable
    public CharSequence wrapSpannable(@Nullable CharSequence charSequence, @NonNull TextDirectionHeuristic textDirectionHeuristic, boolean addMarks) {
        if (charSequence == null) { return null; }

        // The heuristic runs once over the whole text. This verdict decides the embedding and,
        // through the fixed LTR or RTL heuristic handed to the mark helpers, their verdict too, so
        // the caller's heuristic is not run again.
        boolean isRtl = textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The leading mark needs both the value-2 flag bit and addMarks, while the trailing mark
        // below needs only addMarks.
        if (getStereoReset() && addMarks) {
            spannableStringBuilder.append(getLeadingMark(charSequence, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
        }

        // 202A or 202B pushes the text's own direction and 202C pops it right after the text.
        // Example: a left-to-right formatter given text judged right-to-left yields a
        // left-to-right mark, 202B, the text, 202C and another left-to-right mark. The same text
        // in a right-to-left formatter gets no embedding and gets marks only if it starts or ends
        // left-to-right.
        if (isRtl != this.isRtlContext) { spannableStringBuilder.append(isRtl ? '\u202B' : '\u202A'); spannableStringBuilder.append(charSequence); spannableStringBuilder.append('\u202C'); }
        else { spannableStringBuilder.append(charSequence); }

        if (addMarks) { spannableStringBuilder.append(getTrailingMark(charSequence, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)); }
        // The result is a SpannableStringBuilder, so spans carried by a Spanned input are kept.
        return spannableStringBuilder;
    }

    /**
     * Uses this formatter's own heuristic with marks enabled.
     */
    public @NonNull
    String wrapStringWithHeuristic(@NonNull String str) { return wrapStringWithOptions(str, this.textDirectionHeuristic, true); }

    @Nullable
    public String wrapStringWithOptions(@Nullable String str, @NonNull TextDirectionHeuristic textDirectionHeuristic, boolean addMarks) {
        if (str == null) return null;

        // Converting to String drops any spans from the builder.
        return wrapSpannable(str, textDirectionHeuristic, addMarks).toString();
    }

    /**
     * Decides from the platform's layout direction for the locale, without scanning any text.
     */
    public static boolean isRtlLayoutLocale(@NonNull Locale locale) { return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL; }

    /**
     * Holds the three BidiFormatter constructor arguments, seeded from the default locale's
     * direction, the current default heuristic and flag value 2.
     */
    public static final class Builder {
        public boolean isRtl;
        public int flags;
        public TextDirectionHeuristic textDirectionHeuristic;

        public Builder() { initialize(BidiFormatter.isLocaleRtl(Locale.getDefault())); }

        public final void initialize(boolean isRtl) { this.isRtl = isRtl; this.textDirectionHeuristic = BidiFormatter.getDefaultTextDirectionHeuristic(); this.flags = 2; }
    }

    /**
     * Cursor over one text. Forward reads take the char at position and backward reads take the
     * char before it, and lastChar keeps the char most recently read. Each entry or exit query
     * resets position first, so one instance can answer both in turn.
     */
    @VisibleForTesting
    public static class DirectionalityEstimator {
        public static final byte[] charDirectionTable = new byte[1792];
        public final CharSequence text;
        /**
         * When true, tags and entities are skipped as single neutral units; both static helpers in
         * the outer class pass false.
         */
        public final boolean isHtml;
        public final int length;
        public int position;
        public char lastChar;

        static {
            for (int i = 0; i < 1792; i++) {
                charDirectionTable[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityEstimator(@NonNull CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        public static byte getDirectionality(char c) {
            if (c < '\u0700') {
                return charDirectionTable[c];
            }
            return getCodePointDirectionality(c);
        }

        /**
         * Code points accepted by isEmojiCodePoint are forced to other neutrals so they never
         * count as strong; all others use the library value.
         */
        public static byte getCodePointDirectionality(int codePoint) {
            if (isEmojiCodePoint(codePoint)) {
                return Character.DIRECTIONALITY_OTHER_NEUTRALS;
            }
            return Character.getDirectionality(codePoint);
        }

        /**
         * Requires position < length. A high surrogate is read together with its low surrogate,
         * and position advances by two, or by one if the surrogate is unpaired. Surrogates return
         * before the HTML checks, which only concern '<' and '&'.
         */
        public byte getNextDirectionality() {
            lastChar = this.text.charAt(this.position);
            if (Character.isHighSurrogate(lastChar)) {
                int codePointAt = Character.codePointAt(this.text, this.position);
                this.position += Character.charCount(codePointAt);
                return getCodePointDirectionality(codePointAt);
            }
            this.position++;
            byte directionality = getDirectionality(lastChar);
            if (!this.isHtml) {
                return directionality;
            }
            // In HTML mode a whole tag counts as one neutral.
            if (lastChar == '<') {
                return skipTagForward();
            }
            if (lastChar == '&') {
                directionality = skipEntityForward();
            }
            return directionality;
        }

        /**
         * Consumes up to and including the next ';' and reports the whole entity as whitespace.
         * Example: in "&amp;x", after '&' the position is 1; the loop reads a, m, p and ';' and
         * leaves position at 5, on 'x'. Without a ';' it consumes the rest of the text and does
         * not restore position.
         */
        public final byte skipEntityForward() {
            CharSequence charSequence;
            int i;
            while (position < length) {
                charSequence = text;
                i = position;
                position = i + 1;
                lastChar = charSequence.charAt(i);

                if (lastChar == ';') {
                    break;
                }
            }

            return Character.DIRECTIONALITY_WHITESPACE;
        }

        // Skips a tag forward; if no closing '>' is found, the position is restored.
        public final byte skipTagForward() {
            int i;
            char c;
            int quotePosition;
            int savedPosition = this.position;

            while (this.position < this.length) {
                i = this.position;
                this.position = i + 1;

                c = this.text.charAt(i);
                this.lastChar = c;
                if (c == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // Quoted attribute values are skipped whole, so a '>' inside them does not close
                // the tag. In <a t="x>y"> the first '>' is passed over and the second ends the
                // tag. An unclosed quote runs to the end and leads to the restore below.
                if (c == '\"' || c == '\'') {
                    do {
                        quotePosition = this.position;
                        if (quotePosition >= this.length) {
                            break;
                        }
                        this.position = quotePosition + 1;
                        this.lastChar = this.text.charAt(quotePosition);
                    } while (this.lastChar != c);
                }
            }
            // The restored position sits just after '<', so only the '<' counts, as a neutral, and
            // the following characters are scanned normally.
            this.position = savedPosition;
            this.lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Requires position > 0. It mirrors getNextDirectionality: a low surrogate steps back over
         * its whole pair, and in HTML mode '>' and ';' start backward skips of a tag or entity.
         */
        public byte getPreviousDirectionality() {
            lastChar = this.text.charAt(this.position - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(this.text, this.position);
                this.position -= Character.charCount(codePoint);
                byte dir = getCodePointDirectionality(codePoint);
                return dir;
            }

            this.position--;
            byte result = getDirectionality(lastChar);
            if (!this.isHtml) return result;

            if (lastChar == '>') {
                result = skipTagBackward();
            } else if (lastChar == ';') {
                result = skipEntityBackward();
            }
            return result;
        }

        // Skips an entity backward; if no opening '&' is found, the position is restored.
        public final byte skipEntityBackward() {
            int i;
            int savedPosition = this.position;
            char c;
            // Stops at '&' with position on it, or at an earlier ';' or the start of the text, and
            // the last two cases restore position. Example: reading "x&amp;" from the end, ';'
            // leaves position 5, then p, m, a and '&' are read and position ends at 1.
            do {
                i = this.position;
                if (i <= 0) {
                    break;
                }
                i -= 1;
                this.position = i;
                c = this.text.charAt(i);
                this.lastChar = c;
                if (c == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
            } while (c != ';');

            this.position = savedPosition;
            this.lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        // Skips a tag backward; if no opening '<' is found, the position is restored.
        public final byte skipTagBackward() {
            int i;
            char c;
            int quotePosition;
            int savedPosition = this.position;

            while (this.position > 0) {
                i = this.position - 1;
                this.position = i;
                c = this.text.charAt(i);
                this.lastChar = c;
                if (c == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // A '>' met before any '<' means the current '>' opens nothing, so the scan gives
                // up and restores.
                if (c == '>') {
                    break;
                }
                // Quoted values are skipped backward, so a '<' or '>' inside them is ignored.
                if (c == '\"' || c == '\'') {
                    do {
                        quotePosition = this.position;
                        if (quotePosition <= 0) {
                            break;
                        }
                        quotePosition -= 1;
                        this.position = quotePosition;
                        this.lastChar = this.text.charAt(quotePosition);
                    } while (this.lastChar != c);
                }
            }
            // The restored position is on the '>', so only that '>' is consumed, as a neutral.
            this.position = savedPosition;
            this.lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Returns -1 for left-to-right, 1 for right-to-left, 0 when undetermined. Scanning from
         * the start, LRE and LRO (14, 15) and RLE and RLO (16, 17) raise the embedding depth, PDF
         * (18) lowers it, and boundary neutrals (9) are ignored. A strong char at depth 0 answers
         * at once, and neutrals at depth 0 are passed over. The first other char inside an
         * embedding ends the loop and records its depth.
         */
        public int getEntryDirectionality() {
            byte nextDirectionality;
            this.position = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            int embeddingDirection = 0;
            int embeddingLevel = 0;
            while (this.position < this.length && firstNonEmptyEmbeddingLevel == 0) {
                nextDirectionality = getNextDirectionality();
                // 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT; 1 and 2 below are the right-to-left
                // and right-to-left Arabic classes.
                if (nextDirectionality == 0) {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                } else if (nextDirectionality == 1 || nextDirectionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                } else if (nextDirectionality != 9) {
                    switch (nextDirectionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            break;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            break;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            break;
                        default:
                            firstNonEmptyEmbeddingLevel = embeddingLevel;
                            break;
                    }
                }
            }

            // Zero means the text ended without a strong char at depth 0 and without any content
            // inside an embedding.
            if (firstNonEmptyEmbeddingLevel == 0) { return 0; }
            // Each push sets embeddingDirection and each PDF clears it, so a nonzero value is the
            // last push, which was not popped before the content. Example: RLE then 'a' gives
            // depth 1 and direction 1; 'a' stops the loop, so the result is 1 even though 'a' is
            // left-to-right.
            if (embeddingDirection != 0) {  return embeddingDirection; }

            // Walk back to find the embedding that opened the first non-empty level.
            while (this.position > 0) {
                // Example: LRE, RLE, PDF, 'x' ends the forward pass at depth 1 with direction
                // cleared. Walking back, 'x' is passed and PDF raises depth to 2. RLE at depth 2
                // does not match 1 and lowers it, then LRE at depth 1 matches, giving -1.
                switch (getPreviousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case 18:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
            return 0;
        }

        /**
         * Uses the same result codes as getEntryDirectionality but scans backward from the end.
         * Here a PDF enters an embedding (depth up) and a push leaves it (depth down). A strong
         * char at depth 0 answers at once. The depth of the last content in the text is recorded
         * once, and the push that opens that depth gives the answer.
         */
        public int getExitDirectionality() {
            byte previousDirectionality;
            this.position = this.length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (this.position > 0) {
                previousDirectionality = getPreviousDirectionality();
                if (previousDirectionality == 0) {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                } else if (previousDirectionality == 1 || previousDirectionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                } else if (previousDirectionality != 9) {
                    // Example: RLE, 'x', PDF read from the end. PDF gives depth 1, 'x' records
                    // depth 1, and RLE at depth 1 matches, so the exit direction is 1 although 'x'
                    // is left-to-right.
                    switch (previousDirectionality) {
                        case 14:
                        case 15:
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            break;
                        case 16:
                        case 17:
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            break;
                        case 18:
                            embeddingLevel++;
                            break;
                        default:
                            if (lastNonEmptyEmbeddingLevel == 0) {
                                lastNonEmptyEmbeddingLevel = embeddingLevel;
                            }
                            break;
                    }
                }
            }
            return 0;
        }
    }
}

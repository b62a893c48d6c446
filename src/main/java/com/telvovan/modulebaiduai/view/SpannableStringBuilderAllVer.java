/*
 * Makes the append variants return this subclass and implements the span-taking append as a plain
 * append followed by setSpan over the added range.
 */
package com.telvovan.modulebaiduai.view;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

    @Override
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        return appendWithSpan(text, what, flags);
    }

    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        super(text, 0, text.length());
    }

    public SpannableStringBuilderAllVer(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text) {
        if (text == null) {
            return this;
        }
        int length = length();
        // Appending is a replace of the empty range at the end; replace returns this builder, so
        // the cast holds.
        return (SpannableStringBuilderAllVer) replace(length, length, text, 0, text.length());
    }

    public SpannableStringBuilderAllVer appendWithSpan(CharSequence text, Object what, int flags) {
        if (text != null) {
            // For example, with "ab" already present, appending "cd" spans positions 2 to 4; a
            // null text adds no span.
            int start = length();
            append(text);
            setSpan(what, start, length(), flags);
        }

        return this;
    }
}

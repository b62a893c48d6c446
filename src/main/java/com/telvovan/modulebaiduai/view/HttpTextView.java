package com.telvovan.modulebaiduai.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view for chat bubbles: web addresses in the text become links that open when tapped.
 */
public class HttpTextView extends AppCompatTextView {
    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#@!$&+=%]+");

    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with each address in it as a link; "www." addresses open as http. An address
     * ends at a comma, since answers join their parts with commas.
     */
    public void setUrlText(String text) {
        SpannableStringBuilderAllVer builder = new SpannableStringBuilderAllVer();
        Matcher matcher = URL_PATTERN.matcher(text);
        int last = 0;
        while (matcher.find()) {
            // Text before each address is copied as plain text.
            builder.append(text.substring(last, matcher.start()));
            String url = matcher.group();
            String target = url.startsWith("www.") ? "http://" + url : url;
            // Exclusive bounds keep text appended right after the address out of the link.
            builder.append(url, new URLSpan(target), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text.substring(last));
        setText(builder);
        // Without LinkMovementMethod, taps never reach the URLSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Click listener that opens a fixed web address through an ACTION_VIEW intent started from the
 * stored context. Any exception from parsing or starting the activity, such as no matching
 * handler, is caught and only printed, so it does not escape the click.
 */
package com.geetest.sdk.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FirstPageLinkListener implements View.OnClickListener {
   final GT3GeetestButton button;
   final Context context;
   FirstPageLinkListener(GT3GeetestButton button, Context context){
       this.button = button;
       this.context = context;
   }
    @Override
    public final void onClick(View view) {
        try {
            Uri uri = Uri.parse("http://www.geetest.com/first_page");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

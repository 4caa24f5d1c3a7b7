/*
 * Shows a centred XPopup dialog with a two-line styled message and two views that both just
 * dismiss it. Views are looked up only after super.onCreate() has inflated the layout named by
 * getImplLayoutId.
 */
package com.beldemex.gangqin.widget.lzy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldemex.gangqin.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomTzPopup extends CenterPopupView {
    FrameLayout feedContainer;

    public CustomTzPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_tz_popup;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        feedContainer = findViewById(R.id.feed_container_exit_dialog);
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTzPopup.this.dismiss();
            }
        });
        // Does the same as the close view, so either view ends the dialog.
        findViewById(R.id.textView46).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTzPopup.this.dismiss();
            }
        });
        String title =  "您可免费解锁\n钢琴谱/课程练习等高级功能";
        SpannableStringBuilder spansb = new SpannableStringBuilder(title);
        // Span offsets count chars of the 20-char title, where index 6 is the line break: bold
        // covers all of it, the first colour chars 2 and 3 of line one, the second colour chars 7
        // to 14 of line two, and the 0.8 size all of line two from 7. Editing the title without
        // moving these offsets shifts the styling, and an end past the new length makes setSpan
        // throw.
        spansb.setSpan(new StyleSpan(Typeface.BOLD), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spansb.setSpan(new ForegroundColorSpan(Color.parseColor("#0befff")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spansb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffcf0d")), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spansb.setSpan(new RelativeSizeSpan(0.8F), 7, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findViewById(R.id.textView45)).setTypeface(Typeface.DEFAULT);
        ((TextView)findViewById(R.id.textView45)).setText(spansb);
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }
}

// Stand-in for QMUI's top bar: a row inflated from XML with a title and an optional back button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends LinearLayout {

    private TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public TextView q(String text) {
        if (title == null) {
            title = new TextView(getContext());
            addView(title);
        }
        title.setText(text);
        return title;
    }

    public Button m() {
        Button back = new Button(getContext());
        back.setText("返回");
        addView(back, 0);
        return back;
    }
}

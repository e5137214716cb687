/*
 * A vertical layout, centred horizontally, that shows an icon above a text. setIcon() and
 * setText() write into the two child views built in the constructor.
 */
package com.zenveza.learn.child.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon with a text under it, placed from a layout.
 */
public class CusImageButton extends LinearLayout {

    private ImageView mIcon;
    private TextView mText;

    public CusImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        mText = new TextView(context);
        // The order of addView puts the icon at child index 0 and the text at index 1, and the
        // tests read them by those indexes.
        addView(mIcon);
        addView(mText);
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }
}

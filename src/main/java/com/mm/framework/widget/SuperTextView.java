/*
 * A TextView that makes itself clickable as soon as it is inflated from layout attributes.
 */
package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}

package com.galdarix.ipauthorization.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;

/**
 * Bottom tab of the main screen: an icon above a title, both in the main colour while the tab is
 * selected and grey otherwise. The icon comes from android:src and the title from android:text.
 */
public class LottieTabView extends LinearLayout {

    /**
     * Framework attributes read from the layout, in ascending id order as obtainStyledAttributes
     * requires.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView mIconIv;
    private TextView mTitleTv;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        mIconIv = new ImageView(context);
        mIconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTitleTv.setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mIconIv.setImageDrawable(a.getDrawable(0));
        mTitleTv.setText(a.getText(1));
        a.recycle();

        addView(mIconIv, new LayoutParams(size, size));
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateColor();
    }

    /**
     * 选中时图标和标题为主题色，否则为灰色
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColor();
    }

    private void updateColor() {
        int color = ContextCompat.getColor(getContext(), isSelected() ? R.color.colorMain : R.color.color66);
        mIconIv.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mTitleTv.setTextColor(color);
    }
}

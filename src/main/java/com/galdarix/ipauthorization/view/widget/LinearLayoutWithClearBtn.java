/*
 * Builds its two children in code. The constructor copies the hint and input type onto a new
 * EditText and adds a 32 dp clear button after it. It then ties the two together with a click
 * listener that empties the text and a text watcher that shows the button only while there is
 * text. Callers reach the text through getEditText.
 */
package com.galdarix.ipauthorization.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Input row: an EditText and a clear button that shows only while the EditText has text. The
 * layout's android:hint and android:inputType on this row go to the EditText.
 */
public class LinearLayoutWithClearBtn extends LinearLayout {

    /**
     * Framework attributes read from the layout, in ascending id order as obtainStyledAttributes
     * requires.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private EditText mEditText;
    private ImageView mClearBtn;

    public LinearLayoutWithClearBtn(Context context) {
        this(context, null);
    }

    public LinearLayoutWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        // From the one-argument constructor attrs is null, so both values fall back: no hint, and
        // plain text input.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mEditText.setHint(a.getText(0));
        mEditText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        // Zero width with weight 1 gives the EditText all the width left after the button.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 32 dp in pixels; for example, 64 at a density of 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        mClearBtn = new ImageView(context);
        mClearBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mClearBtn.setContentDescription("清除");
        // Hidden at first because the new EditText is empty.
        mClearBtn.setVisibility(GONE);
        addView(mClearBtn, new LayoutParams(size, size));

        mClearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides the button again.
                mEditText.setText("");
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearBtn.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Text set through this EditText also passes the watcher, so the button follows it.
     */
    public EditText getEditText() {
        return mEditText;
    }
}

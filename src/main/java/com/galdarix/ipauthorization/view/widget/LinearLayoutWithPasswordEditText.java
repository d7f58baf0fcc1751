package com.galdarix.ipauthorization.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;

/**
 * Password row: an EditText whose text is hidden, and a toggle that shows or hides it. The
 * layout's android:hint and android:inputType on this row go to the EditText; without an
 * inputType it is a text password.
 */
public class LinearLayoutWithPasswordEditText extends LinearLayout {

    /**
     * Framework attributes read from the layout, in ascending id order as obtainStyledAttributes
     * requires.
     */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private EditText mEditText;
    private TextView mToggleTv;
    private boolean mShowPwd;

    public LinearLayoutWithPasswordEditText(Context context) {
        this(context, null);
    }

    public LinearLayoutWithPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mEditText.setHint(a.getText(0));
        mEditText.setInputType(a.getInt(1,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        a.recycle();
        // A password inputType already hides the text; this keeps it hidden for any other type too.
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mToggleTv = new TextView(context);
        mToggleTv.setText("显示");
        mToggleTv.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
        mToggleTv.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mToggleTv.setPadding(padding, padding, padding, padding);
        addView(mToggleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mToggleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowPwd = !mShowPwd;
                mEditText.setTransformationMethod(mShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                mToggleTv.setText(mShowPwd ? "隐藏" : "显示");
                // Changing the transformation moves the cursor to the start; keep it at the end.
                mEditText.setSelection(mEditText.length());
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }
}

/*
 * Builds a horizontal row in code of a minus label, a number-only EditText and a plus label. Each
 * button reads the field and steps the value by one within the bounds, then tells the change
 * listener. When the value is already at a bound, the button calls the over-min or over-max
 * callback instead. The public setters change the value or the upper bound without notifying
 * anyone or clamping.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * A number field between a minus and a plus button. The bounds and the start value come from the
 * layout attributes minNumber, maxNumber and currentNumber.
 */
public class IncreaseDecreaseEdt extends LinearLayout {

    private final EditText edtInput;
    private int minNumber;
    private int maxNumber;
    private int currentNumber;
    private OnNumberChangeListener onNumberChangeListener;
    private OnNumberOverMaxCallBack mOnNumberOverMaxCallBack;
    private OnNumberOverMinCallBack mOnNumberOverMinCallBack;

    public IncreaseDecreaseEdt(Context context) {
        this(context, null);
    }

    public IncreaseDecreaseEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IncreaseDecreaseEdt);
        minNumber = a.getInt(R.styleable.IncreaseDecreaseEdt_minNumber, 0);
        // Without a maxNumber attribute the bound is Integer.MAX_VALUE, so plus stops there and
        // number + 1 cannot overflow.
        maxNumber = a.getInt(R.styleable.IncreaseDecreaseEdt_maxNumber, Integer.MAX_VALUE);
        // The start value defaults to the minimum and is never clamped, so currentNumber 12 with
        // maxNumber 10 shows 12.
        currentNumber = a.getInt(R.styleable.IncreaseDecreaseEdt_currentNumber, minNumber);
        // The attribute values are read into fields before recycle hands the TypedArray back.
        a.recycle();

        TextView minus = createButton(context, "-");
        edtInput = new EditText(context);
        // The number input type keeps the keyboard to digits, but the field can still be emptied,
        // which readNumber allows for.
        edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtInput.setGravity(Gravity.CENTER);
        edtInput.setTextColor(Color.parseColor("#222222"));
        edtInput.setMinEms(2);
        edtInput.setText(String.valueOf(currentNumber));
        TextView plus = createButton(context, "+");
        addView(minus);
        addView(edtInput, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plus);

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = readNumber();
                // The check is <= rather than ==, so a value already below the minimum, such as 0
                // with min 2, calls the callback. It neither steps further down nor is pulled back
                // up.
                if (number <= minNumber) {
                    if (mOnNumberOverMinCallBack != null) {
                        mOnNumberOverMinCallBack.onNumberOverMin();
                    }
                } else {
                    changeNumber(number - 1);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = readNumber();
                // As with minus, a value already above the maximum calls the callback and is left
                // unchanged.
                if (number >= maxNumber) {
                    if (mOnNumberOverMaxCallBack != null) {
                        mOnNumberOverMaxCallBack.onNumberOverMax();
                    }
                } else {
                    changeNumber(number + 1);
                }
            }
        });
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        button.setTextColor(Color.parseColor("#222222"));
        button.setGravity(Gravity.CENTER);
        // Converts 40 dp to pixels with the screen density, for example 120 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        button.setLayoutParams(new LayoutParams(size, size));
        return button;
    }

    /** The typed number when the field holds one, else the last known value. */
    private int readNumber() {
        try {
            // A successful parse makes the typed text the remembered value. Empty or unparsable
            // text, such as "" or a number too large for an int, leaves the previous currentNumber
            // in place, and the buttons step from that.
            currentNumber = Integer.parseInt(edtInput.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        return currentNumber;
    }

    private void changeNumber(int number) {
        currentNumber = number;
        // setText runs any TextWatcher added through getEdtInput before the change listener is
        // called.
        edtInput.setText(String.valueOf(number));
        if (onNumberChangeListener != null) {
            // The listener gets the value after the step, for example 4 when plus is pressed on 3.
            onNumberChangeListener.onNumberChange(edtInput, number);
        }
    }

    public EditText getEdtInput() {
        return edtInput;
    }

    /** Sets the value and the field's text without telling the change listener. */
    public void setCurrentNumber(int number) {
        currentNumber = number;
        edtInput.setText(String.valueOf(number));
    }

    /** Changes only the upper bound; the current value is left as it is. */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        onNumberChangeListener = listener;
    }

    public void setmOnNumberOverMaxCallBack(OnNumberOverMaxCallBack callBack) {
        mOnNumberOverMaxCallBack = callBack;
    }

    public void setmOnNumberOverMinCallBack(OnNumberOverMinCallBack callBack) {
        mOnNumberOverMinCallBack = callBack;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(EditText editText, int number);
    }

    public interface OnNumberOverMaxCallBack {
        void onNumberOverMax();
    }

    public interface OnNumberOverMinCallBack {
        void onNumberOverMin();
    }
}

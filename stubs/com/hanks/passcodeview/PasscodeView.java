/*
 * In TYPE_SET_PASSCODE the first full entry already succeeds here, while the library asks for the
 * passcode a second time and reports onSuccess only when both entries match.
 */
package com.hanks.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the PasscodeView widget of com.hanks:passcodeview, which no registry here serves.
 * Written from the app's callers (PasscodeActivity, PasscodeCompletedListener): a tip line, a row of
 * dots and a number pad. In TYPE_SET_PASSCODE one full entry is reported through onSuccess; in
 * TYPE_CHECK_PASSCODE (set by setLocalPasscode) the entry is compared with the local passcode, and
 * a match goes to onSuccess, a mismatch shows the wrong-passcode tip, clears and goes to onFail.
 * Digits come from the pad's keys or, for a test, from input(String).
 */
public class PasscodeView extends LinearLayout {

    public static final int TYPE_SET_PASSCODE = 0;
    public static final int TYPE_CHECK_PASSCODE = 1;

    /** Told when an entry is complete. */
    public interface PasscodeViewListener {
        void onSuccess(String number);

        default void onFail() {
        }
    }

    private static final int DEFAULT_LENGTH = 4;
    private static final String WRONG_INPUT_TIP = "Wrong passcode, try again";

    private final TextView tipView;
    private final LinearLayout dotsView;
    private final StringBuilder entered = new StringBuilder();
    private PasscodeViewListener listener;
    private String localPasscode = "";
    private int passcodeType = TYPE_SET_PASSCODE;
    private String firstInputTip = "";

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasscodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dotsView = new LinearLayout(context);
        dotsView.setGravity(Gravity.CENTER);
        addView(dotsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "DEL"}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setContentDescription(key.isEmpty() ? "" : "key " + key);
                if (key.isEmpty()) {
                    button.setVisibility(View.INVISIBLE);
                } else if (key.equals("DEL")) {
                    button.setOnClickListener(v -> deleteLast());
                } else {
                    button.setOnClickListener(v -> input(key));
                }
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showDots();
    }

    public PasscodeView setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }

    /** The passcode to check entries against; digits only. Switches to TYPE_CHECK_PASSCODE. */
    public PasscodeView setLocalPasscode(String localPasscode) {
        for (int i = 0; i < localPasscode.length(); i++) {
            char digit = localPasscode.charAt(i);
            if (digit < '0' || digit > '9') {
                throw new RuntimeException("must be number digit");
            }
        }
        this.localPasscode = localPasscode;
        this.passcodeType = TYPE_CHECK_PASSCODE;
        clearEntry();
        return this;
    }

    /** The tip shown while the passcode is being entered. */
    public PasscodeView setFirstInputTip(String firstInputTip) {
        this.firstInputTip = firstInputTip;
        tipView.setText(firstInputTip);
        return this;
    }

    public PasscodeView setPasscodeType(int passcodeType) {
        this.passcodeType = passcodeType;
        clearEntry();
        return this;
    }

    public int getPasscodeType() {
        return passcodeType;
    }

    /** Types digits as the number keys do; anything but 0-9 is ignored. */
    public void input(String digits) {
        for (int i = 0; i < digits.length(); i++) {
            char digit = digits.charAt(i);
            if (digit < '0' || digit > '9' || entered.length() >= passcodeLength()) {
                continue;
            }
            if (entered.length() == 0) {
                tipView.setText(firstInputTip);
            }
            entered.append(digit);
            showDots();
            if (entered.length() == passcodeLength()) {
                complete();
            }
        }
    }

    private void deleteLast() {
        if (entered.length() > 0) {
            entered.setLength(entered.length() - 1);
            showDots();
        }
    }

    private int passcodeLength() {
        // The length follows the local passcode only in check mode; otherwise it is always four,
        // because nothing here sets it the way the library's setPasscodeLength does.
        return passcodeType == TYPE_CHECK_PASSCODE && !localPasscode.isEmpty() ? localPasscode.length() : DEFAULT_LENGTH;
    }

    private void complete() {
        String number = entered.toString();
        if (passcodeType == TYPE_CHECK_PASSCODE && !number.equals(localPasscode)) {
            clearEntry();
            // The wrong-passcode tip is a fixed English text here, while the library takes it from
            // its wrongInputTip attribute.
            tipView.setText(WRONG_INPUT_TIP);
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        clearEntry();
        tipView.setText(firstInputTip);
        if (listener != null) {
            listener.onSuccess(number);
        }
    }

    private void clearEntry() {
        entered.setLength(0);
        showDots();
    }

    private void showDots() {
        int length = passcodeLength();
        while (dotsView.getChildCount() < length) {
            TextView dot = new TextView(getContext());
            dot.setTextSize(24f);
            dot.setPadding(12, 12, 12, 12);
            dotsView.addView(dot);
        }
        while (dotsView.getChildCount() > length) {
            dotsView.removeViewAt(dotsView.getChildCount() - 1);
        }
        for (int i = 0; i < length; i++) {
            ((TextView) dotsView.getChildAt(i)).setText(i < entered.length() ? "\u25CF" : "\u25CB");
        }
    }
}

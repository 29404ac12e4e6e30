/*
 * Draws the 27 entries of LETTERS in equal vertical slots and turns a touch back into one of those
 * slots. dispatchTouchEvent keeps the touched index in choose, notifies the listener and the
 * optional TextView only when the index changes, and resets both on release or cancel. onDraw
 * reads choose to colour the current letter, so every change to it is followed by invalidate().
 */
package com.brivinor.location.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivinor.location.R;

/**
 * A-Z index bar for the contact list: reports the letter under the finger and shows it in the
 * TextView given with setTextView.
 */
public class SideBarView extends View {

    /**
     * Slot i on screen shows LETTERS[i], and both drawing and touch use LETTERS.length, so adding
     * an entry makes every slot narrower.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    private final Paint paint = new Paint();
    /**
     * Index of the letter being touched, -1 when none.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBarView(Context context) {
        super(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.mTextDialog = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540-px-high bar gives 540 / 27 = 20 px per letter, and any remainder
        // is left blank at the bottom.
        int singleHeight = height / LETTERS.length;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(textSize);
            if (i == choose) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.color_grey_500));
                paint.setFakeBoldText(false);
            }
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of each slot: with 20-px slots, i = 2 draws at y =
            // 60.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset() wipes colour, size and bold, which is why the loop sets all of them again
            // for every letter.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Scales y to a slot using the full height: y = 130 on a 540-px bar gives 130 / 540 * 27 =
        // 6.5, truncated to 6, "G". The cast truncates toward zero, so a y up to one slot above
        // the top still gives 0 and picks "A", while larger values fall outside 0..26 and are
        // ignored below.
        final int c = (int) (y / getHeight() * LETTERS.length);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (oldChoose != c && c >= 0 && c < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}

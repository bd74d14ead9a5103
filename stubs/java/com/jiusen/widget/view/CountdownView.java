// Stand-in for the maker's widget library module (not served): a TextView that counts down from 60 s.
package com.jiusen.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView implements Runnable {
    private static final int TOTAL_TIME = 60;
    private int mCurrentTime;
    private CharSequence mRecordText;
    private OnTimeListener mListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimelistener(OnTimeListener listener) {
        mListener = listener;
    }

    /** Shows the seconds left once a second; at zero restores the text and calls stop() */
    public void start() {
        mRecordText = getText();
        mCurrentTime = TOTAL_TIME;
        post(this);
    }

    @Override
    public void run() {
        if (mCurrentTime == 0) {
            setText(mRecordText);
            if (mListener != null) {
                mListener.stop();
            }
            return;
        }
        setText(mCurrentTime + " 秒");
        if (mListener != null) {
            mListener.time(mCurrentTime);
        }
        mCurrentTime--;
        postDelayed(this, 1000);
    }

    public interface OnTimeListener {
        void time(int time);

        void stop();
    }
}

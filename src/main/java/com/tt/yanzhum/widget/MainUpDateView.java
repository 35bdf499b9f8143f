/*
 * Shows progress by inflating main_update_loading and clipping the drawable of main_iv_progress to
 * a level. setProgress stores the value scaled by 100 and posts a message; the handler then
 * applies the stored level to the ClipDrawable on its own thread.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tt.yanzhum.R;

public class MainUpDateView extends FrameLayout {




    private ClipDrawable mClipDrawable;

    /**
     * ClipDrawable level, where 0 hides the image and 10000 shows all of it.
     */
    private int mProgress = 0;

    private static final int MAX_PROGRESS = 10000;
    public MainUpDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MainUpDateView(Context context) {
        this(context, null);
    }

    public MainUpDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.main_update_loading, null);
        addView(view);
        // The cast requires main_iv_progress to hold a ClipDrawable; any other drawable throws
        // ClassCastException here.
        mClipDrawable = (ClipDrawable) ((ImageView) findViewById(R.id.main_iv_progress)).getDrawable();
    }

    public void setProgress(int progress) {
        handler.sendEmptyMessage(99);
        if (mProgress >= MAX_PROGRESS){
            mProgress = MAX_PROGRESS;
        }
        // Callers pass a percentage: setProgress(45) stores 4500, which shows 45 percent of the
        // image.
        mProgress = progress * 100;

    }

    /**
     * Bound to the constructing thread's looper; when setProgress runs on that thread, the message
     * is handled after it returns, so the level read is the newly stored value.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 99){
                mClipDrawable.setLevel(mProgress);
            }
        }
    };
}

/*
 * Draws falling white dots over the splash. onSizeChanged places each dot at random inside the new
 * size and gives it a radius. The frame Runnable moves every dot down by half its radius, asks for
 * a redraw and posts itself again 16 ms later. pause() removes the posted frame, and the running
 * flag keeps resume() from starting a second frame chain.
 */
package com.midenex.makervideostar.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The splash's snow: white particles falling down the view, the larger ones faster, a frame every
 * 16 ms between resume() and pause().
 */
public class bubbles extends View {
    private static final int COUNT = 60;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] radius = new float[COUNT];
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < COUNT; i++) {
                // Speed grows with size: a 6 px dot moves 3 px per frame, about 190 px a second at
                // 16 ms.
                y[i] += radius[i] / 2;
                // A dot is recycled only once it is entirely below the view, and it re-enters just
                // above the top at a new random x.
                if (y[i] > getHeight() + radius[i]) {
                    y[i] = -radius[i];
                    x[i] = random.nextFloat() * getWidth();
                }
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            // The radius is 1.5 to 4 dp. At density 2 that is 3 to 8 px.
            radius[i] = (1.5f + random.nextFloat() * 2.5f) * density;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
    }

    public void resume() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }
}

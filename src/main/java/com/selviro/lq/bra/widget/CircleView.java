/*
 * Draws a white stroked circle with a small filled dot orbiting on it. Each onDraw posts a message
 * 20 ms later, and the handler advances the dot by 2 degrees and invalidates, so the view keeps
 * animating as long as it is drawn.
 */
package com.selviro.lq.bra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {


    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private float sweepAngle = 360;


    private boolean isCircle=false;

    /**
     * The angle steps 0, 2, ... 360 and then resets to 0, so one turn takes 181 steps, at least
     * about 3.6 s.
     */
    Handler handelr = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            sweepAngle += 2;
            if (sweepAngle > 360) {
                sweepAngle = 0;
            }

            invalidate();
        }
    };
    Paint paint = new Paint();
    float centre;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        centre = getWidth() / 2;

        paint.setColor(Color.WHITE);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        //绘制外面圆形
        canvas.drawCircle(centre, centre, centre - 15, paint);


        paint.setStyle(Paint.Style.FILL);

        canvas.save();
        //旋转画布
        canvas.rotate(sweepAngle, centre, centre);
        // At y = 15 the dot sits on the outer circle of radius centre - 15.
        canvas.drawCircle(centre, 15, 10, paint);
        canvas.restore();


        handelr.sendEmptyMessageDelayed(1,20);

    }
}

/*
 * Draws eight ring segments, numbered 1 to 8 clockwise from the top, each a bitmap rotated 45
 * degrees further round the centre, and toggles segments on tap. onTouchEvent maps a tap to a
 * segment via clickPosition and updates selectModel, which keeps at least one entry. onDraw picks
 * the unselected, selected or running bitmap for each segment. setStart, updateMode and
 * getRunPosition move runPosition among the selected segments.
 */
package com.selviro.lq.bra.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ys.module.toast.ToastTool;
import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.R;

import java.util.HashSet;
import java.util.Set;

public class CircleRingView extends View {


    public CircleRingView(Context context) {
        this(context, null);
    }

    public CircleRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPaint();
        // onDraw reads labels 0 to 7, so this array needs at least eight entries.
        arrString = mContext.getResources().getStringArray(R.array.kk_type);

        // Segment 1 starts selected, so the set is never empty.
        selectModel.add(1);
    }

    public CircleRingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    float centre;
    /**
     * Scale relative to an 800 px wide view; a 400 px width gives 0.5.
     */
    float rate = 1;
    float sceenHeight, sceenWidth;
    Context mContext;

    private Set<Integer> selectModel = new HashSet<Integer>();
    String[] arrString;

    Paint paint;

    Bitmap bitmapModel1;
    Bitmap bitmapModel2;
    Bitmap bitmapModel3;

    private void initPaint() {

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setShader(null);
        paint.setTextSize(56);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width alone sets the centre for both axes, so a square view is assumed.
        centre = getWidth() / 2;
        sceenHeight = getHeight();

        sceenWidth = getWidth();


        rate = (float) (1.0 * sceenWidth / 800);

        paint.setTextSize(sceenHeight / 15);

        // Segment i + 1 is drawn at i * 45 degrees, so segment 3 sits at 90 degrees, pointing
        // right.
        for (int i = 0; i < 8; i++) {
            if (selectModel.contains(i + 1)) {
                if (runPosition == i + 1 && isStart) {
                    //执行中
                    draw(canvas, i * 45, 3, arrString[i]);

                } else {
                    //选中
                    draw(canvas, i * 45, 2, arrString[i]);

                }

            } else {
                //未选中
                draw(canvas, i * 45, 1, arrString[i]);

            }

        }


    }

    int selectPosition = -1;


    /**
     * A toggle needs the finger to go down and up on the same segment without leaving it.
     * Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x, y;
        x = event.getX();
        y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectPosition = clickPosition(x, y);
                break;
            case MotionEvent.ACTION_MOVE:

                if (selectPosition != -1) {

                    if (selectPosition != clickPosition(x, y)) {
                        selectPosition = -1;
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                // A gesture taken over by a parent is no tap.
                selectPosition = -1;
                break;

            case MotionEvent.ACTION_UP:

                if (selectPosition != clickPosition(x, y)) {
                    selectPosition = -1;
                } else if (selectPosition != -1) {


                    if (selectModel.contains(selectPosition)) {

                        //至少添加1个模式
                        if (selectModel.size() <= 1) {
                            ToastTool.showNormalShort(mContext, R.string.the_little_model_add);
                        } else {
                            selectModel.remove(selectPosition);
                        }

                    } else {
                        selectModel.add(selectPosition);
                    }
                    invalidate();
                }


                break;


        }


        return true;
    }

    /**
     * Returns -1 outside the ring between radii centre - 174 * rate and centre; at an 800 px width
     * that ring spans 226 to 400.
     */
    private int clickPosition(float x, float y) {

        float distance = (float) Math.sqrt((x - centre) * (x - centre) + (y - centre) * (y - centre));
        float a = 0;
        float la = 0;

        LogUtils.e("距离为：" + distance);
        if (distance > centre || distance < (centre - (174 * rate))) {
            return -1;
        }


        // Each quadrant turns asin of the horizontal offset into an angle measured clockwise from
        // the top, so a point straight right of the centre gives 180 - 90 = 90.
        if (x < centre && y < centre) {
            Double value = 360 - Math.asin((centre - x) / distance) * 180 / Math.PI;
            la = centre - x;
            a = value.floatValue();
        } else if (x >= centre && y < centre) {
            Double value = Math.asin((x - centre) / distance) * 180 / Math.PI;
            la = x - centre;
            a = value.floatValue();
        } else if (x >= centre && y >= centre) {
            Double value = 180 - Math.asin((x - centre) / distance) * 180 / Math.PI;
            la = x - centre;
            a = value.floatValue();
        } else if (x < centre && y >= centre) {
            Double value = 180 + (Math.asin((centre - x) / distance) * 180 / Math.PI);
            la = centre - x;
            a = value.floatValue();
        }


        LogUtils.e("角度为：" + a + "正弦值为：" + la / distance);


        // Each segment spans 45 degrees round its drawing angle, so 90 returns 3, and angles above
        // 337.5 or up to 22.5 fall through to 1.
        if (a > 22.5 && a <= 67.5) {
            return 2;
        } else if (a > 67.5 && a <= 112.5) {
            return 3;
        } else if (a > 112.5 && a <= 157.5) {
            return 4;
        } else if (a > 157 && a <= 202.5) {
            return 5;
        } else if (a > 202.5 && a <= 247.5) {
            return 6;
        } else if (a > 247.5 && a <= 292.5) {
            return 7;
        } else if (a > 292.5 && a <= 337.5) {
            return 8;
        } else {
            return 1;
        }

    }

    private void draw(Canvas canvas, int angle, int type, String name) {

        // All three bitmaps are decoded again if any is missing or recycled, so they normally load
        // on the first draw only.
        if (bitmapModel1 == null || bitmapModel1.isRecycled() || bitmapModel2 == null || bitmapModel2.isRecycled() ||
                bitmapModel3 == null || bitmapModel3.isRecycled()) {


            bitmapModel1 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.kk_model_1);
            bitmapModel2 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.kk_model_2);
            bitmapModel3 = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.kk_model_3);
        }


        canvas.save();

        canvas.rotate(angle, centre, centre);


        // The bitmap fills a 316 by 174 rect scaled by rate and centred at the top edge, and the
        // rotation above moves it into place.
        Rect rect = new Rect((int) ((centre - 316 * rate / 2)), 0, (int) ((centre + 316 * rate / 2)), (int) (174 * rate));
        switch (type) {

            case 1:
                canvas.drawBitmap(bitmapModel1, null, rect, paint);
                break;
            case 2:
                canvas.drawBitmap(bitmapModel2, null, rect, paint);
                break;
            case 3:

                //执行中的模式
                canvas.drawBitmap(bitmapModel3, null, rect, paint);
                break;
        }


        float w = paint.measureText(name);

        // The baseline sits a third of the leftover height below the text size: at 800 by 800 it
        // is 53.3 + (174 - 53.3) / 3, about 93.6.
        canvas.drawText(name, centre - (w / 2), paint.getTextSize() + ((int) (174 * rate) - paint.getTextSize()) / 3, paint);

        canvas.restore();
    }

    /**
     * Starting runs the lowest selected segment, and stopping clears runPosition to -1.
     */
    public void setStart(boolean start) {
        isStart = start;
        runPosition = -1;
        if (isStart) {
            for (int i = 0; i < 8; i++) {
                if (selectModel.contains(i + 1)) {
                    runPosition = i + 1;
                    break;
                }
            }
        }
        invalidate();
    }

    boolean isStart = false;
    int runPosition = -1;

    /**
     * 切换模式
     */
    public  int  updateMode() {
        // Finds the next selected number after runPosition, wrapping to 1: with {2, 5} selected
        // and runPosition 5, the first loop checks 6 to 8 and the second finds 2.
        for (int i = runPosition; i < 8; i++) {
            if (selectModel.contains(i + 1)) {
                runPosition = i + 1;

                invalidate();
                return runPosition;
            }
        }

        for (int i = 0; i < runPosition; i++) {
            if (selectModel.contains(i + 1)) {
                runPosition = i + 1;
                invalidate();
                return runPosition;
            }
        }
        // Reached only when no selection is found, and runPosition stays as it is.
        return 1;

    }

    /**
     * Picks and stores the lowest selected segment if none is running yet, without redrawing.
     */
    public int getRunPosition() {
        if (runPosition==-1) {
            for (int i = 0; i < 8; i++) {
                if (selectModel.contains(i + 1)) {
                    runPosition = i + 1;
                    return runPosition;
                }
            }
        }
        return runPosition;
    }

    /**
     * Returns the live set, so changes made by callers show on the next redraw.
     */
    public Set<Integer> getSelectModel() {
        return selectModel;
    }


}

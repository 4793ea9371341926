/*
 * Draws a translucent dark mask over the whole view with a clear rectangular box in the centre,
 * plus short blue marks at the box's four corners. The box width is widthRatio of the view width,
 * and its height is that width times heightRatio. onSizeChanged stores the view size that both
 * getShadowRegionRect and drawCorners compute from. setShadowPreset replaces both ratios and calls
 * invalidate so that onDraw recomputes the box.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.PhotoSpecs;

/**
 * 绘制遮罩阴影
 */
public class ShadowView extends View {
    public Paint paint;
    // 控件宽度
    public int width = 0;
    // 控件高度
    public int height = 0;
    // 方框宽度占控件宽度的比例，以及方框的高宽比
    public float widthRatio = 0.7f, heightRatio = 1.5894f;
    // 方框四个角的线长度
    public int cornerLength = 50;
    public String label = "打印--";
    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /** 获取阴影矩形区域
     * @return 矩形框左上角和右下角坐标
     * */
    private Rect getShadowRegionRect() {
        // With width 1000, height 2000 and the default ratios, w is 700 and h is
        // (int)(700*1.5894)=1112, giving Rect(150, 444, 850, 1556). Integer halving drops one
        // pixel when w or h is odd.
        int w = (int) (width * widthRatio);
        int h = (int) (w * heightRatio);
        return new Rect(width / 2 - w / 2, height / 2 - h / 2,
                width / 2 + w / 2, height / 2 + h / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The second clip removes the box from this area, so drawColor fills only the mask around
        // the box.
        canvas.clipRect(0, 0, width, height);
        // 挖去中间矩形区域
        canvas.clipRect(getShadowRegionRect(), Region.Op.DIFFERENCE);
        // 填充颜色
        canvas.drawColor(0x60000000);
        // The difference clip is still in effect here, so any part of the 8-pixel strokes that
        // falls inside the box is not painted.
        drawCorners(canvas);
        canvas.save();
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#4C94FF"));
        paint.setStrokeWidth(8);
    }

    // 绘制方框四角
    public final void drawCorners(Canvas canvas) {
        // 计算方框区域，再绘制四个角的边线
        int w = (int) (width * widthRatio);
        // This repeats the geometry of getShadowRegionRect, so the corners line up with the hole
        // only while both calculations stay identical.
        int h = (int) (w * heightRatio);
        int left = width / 2 - w / 2;
        int top = height / 2 - h / 2;
        int right = width / 2 + w / 2;
        int bottom = height / 2 + h / 2;
        canvas.drawPoint(left, top, paint);
        canvas.drawLine(left, top, left, top + cornerLength, paint);
        canvas.drawLine(left, top, left + cornerLength, top, paint);

        canvas.drawPoint(right, top, paint);
        canvas.drawLine(right, top, right, top + cornerLength, paint);
        canvas.drawLine(right, top, right - cornerLength, top, paint);

        canvas.drawPoint(right, bottom, paint);
        canvas.drawLine(right, bottom, right - cornerLength, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - cornerLength, paint);

        canvas.drawPoint(left, bottom, paint);
        canvas.drawLine(left, bottom, left + cornerLength, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - cornerLength, paint);

    }

    /**
     * 设置遮罩比例
     * @param index 选中的位置
     * */
    public void setShadowPreset(int index) {
        // The spec array must hold at least seven values, and only indexes 4 to 6 are read.
        float[] presets = PhotoSpecs.getSpecs(index);
        float value1 = presets[0];
        float value2 = presets[1];
        float value3 = presets[2];
        float value4 = presets[3];
        float phoneRatio = presets[4];
        float realRatio = presets[5];
        int isPhoneBelow = (int) presets[6];
        // heightRatio is phoneRatio when the flag at index 6 is non-zero and its reciprocal
        // otherwise. For example, phoneRatio 1.25 with flag 0 gives 0.8, a box wider than it is
        // tall.
        this.widthRatio = realRatio;
        if (isPhoneBelow != 0) {
            this.heightRatio = phoneRatio;
        } else {
            this.heightRatio = 1.0f / phoneRatio;
        }
        invalidate();
    }

}

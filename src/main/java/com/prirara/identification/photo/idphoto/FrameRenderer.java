/*
 * Strokes a closed path made of two cubic Bézier curves inside the renderer's bounds. When the
 * target document lacks the default entry, it also widens the media box and the target's bounding
 * box by a computed border and sets a dash pattern. drawAll runs drawFrame, then onEnd and
 * onCleanup, and both of those do nothing here. The content stream is opened inside drawFrame and
 * closed in its finally block. IOExceptions are logged and not thrown, so a draw that fails
 * partway leaves whatever was already set on the target.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 该类负责绘制边框，继承自BaseRenderer，使用贝塞尔曲线绘制边框形状。
 */
public class FrameRenderer extends BaseRenderer {

    // 定义日志记录器，用于记录边框渲染的相关日志信息
    public static final Log logger = LogFactory.getLog(FrameRenderer.class);

    /**
     * 构造函数，初始化FrameRenderer实例
     * @param context 渲染上下文，提供与渲染相关的设置和数据
     */
    public FrameRenderer(RenderContext context) {
        super(context);
    }

    /**
     * 覆盖该方法以进行任何结束后的操作（目前为空）
     */
    @Override
    public void onEnd() {
        // 直接结束，不进行任何操作
    }

    /**
     * 覆盖该方法以进行任何清理操作
     */
    @Override
    public void onCleanup() {
        // 这里没有清理操作，直接返回
    }

    /**
     * 绘制边框的核心方法。
     * 该方法负责实际绘制边框，使用贝塞尔曲线来创建边框的形状，并应用样式（如线条宽度等）。
     */
    @Override
    public void drawFrame() {
        // 获取目标对象，转换为RenderTarget类型
        RenderTarget target = (RenderTarget) getTarget();
        // Declared before the try so the finally block can reach it.
        ContentStream stream = null;
        try {
            // 获取内容流用于绘制图形
            stream = beginContentStream();

            // 设置线条宽度
            stream.setLineWidth(getStrokeWidth());
            // The miter limit is set to the same value as the line width.
            stream.setMiterLimit(getStrokeWidth());

            // 根据设置应用样式
            applyStyle(stream, target.getSettings());

            // 获取边界框矩形
            Rectangle bounds = getBounds();
            // The default media box starts at the origin with the bounds' size and ignores the
            // bounds' x and y. Only the branch below replaces it.
            Rectangle mediaBox = new Rectangle(bounds.getWidth(), bounds.getHeight());

            // 如果文档中没有默认条目，则进行特殊处理
            if (!target.getDocument().containsKey(CosName.DEFAULT_ENTRY)) {
                // 计算新的边框宽度
                float borderWidth = Math.min(bounds.getHeight() / 10, 5);
                // The width is a tenth of the height, capped at 5: a height of 30 gives 3, and a
                // height of 80 gives 5.
                target.setBorderWidth(borderWidth);
                // 扩展媒体框以适应新的边框宽度
                float dist = borderWidth * 2;
                // Shifting by -borderWidth and growing by twice it on each axis leaves room on
                // every side. For example, 100x30 bounds with width 3 give (-3, -3, 106, 36).
                mediaBox = new Rectangle(-borderWidth, -borderWidth, bounds.getWidth() + dist,
                        bounds.getHeight() + dist);

                // 设置虚线样式
                DashBuilder builder = target.getPageContext().getDashBuilder();
                builder.addDash(borderWidth, borderWidth);
                // The dash and the gap are both as long as the border width.
                target.getPageContext().setDashStyle(builder.build());

                // 更新目标对象的边界框
                target.setBoundingBox(new Rectangle(bounds.getX() - borderWidth,
                        bounds.getY() - borderWidth, bounds.getWidth() + dist, bounds.getHeight() + dist));
            }

            // 设置媒体框
            target.getPageContext().setMediaBox(mediaBox);

            // 计算绘制坐标
            float curveX = bounds.getWidth() / 2;
            // The first curve runs from (0,0) to (half width, height), the second from there to
            // (width, 0), and closePath adds the straight edge back to the origin.
            float curveY = bounds.getHeight() / 2;

            // 移动到原点并开始绘制边框
            stream.moveTo(0, 0);
            // 绘制第一条贝塞尔曲线
            stream.curveTo(curveX, 0, curveX, curveY, curveX, bounds.getHeight());
            // 绘制第二条贝塞尔曲线
            stream.curveTo(curveX, curveY, curveX, 0, bounds.getWidth(), 0);
            // 关闭路径，完成绘制
            stream.closePath();
            // 绘制线条
            stream.stroke();
        } catch (IOException ex) {
            // 捕获并记录任何IO异常
            logger.error(ex);
        } finally {
            // 确保内容流被关闭
            IoUtils.closeQuietly(stream);
        }
    }

    /**
     * 顺序执行渲染过程：绘制边框，然后调用 onEnd() 和 onCleanup()。
     */
    @Override
    public void drawAll() {
        // The frame is drawn first and the two hooks run after it.
        drawFrame();
        onEnd();
        onCleanup();
    }

    /**
     * 构造函数，初始化渲染器实例
     * @param context 渲染上下文，用于管理渲染相关资源
     * @param source 传递给父类的数据源
     */
    public FrameRenderer(RenderContext context, DictionarySource source) {
        super(context, source);
    }

}

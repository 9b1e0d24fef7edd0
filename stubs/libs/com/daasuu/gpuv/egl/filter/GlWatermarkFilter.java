// Stand-in for GPUVideo (com.daasuu.gpuv.egl.filter), not served here: the watermark bitmap and its corner (not drawn: no GL here).
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {

    public enum Position {
        LEFT_TOP
    }

    private final Bitmap bitmap;
    private final Position position;

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}

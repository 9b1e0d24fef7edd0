// Stand-in for GPUVideo (com.daasuu.gpuv.egl.filter), not served here: a filter given to GPUMp4Composer (no GL rendering here).
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
}

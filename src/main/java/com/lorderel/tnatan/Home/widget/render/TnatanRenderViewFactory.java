/*
 * Supplies the video player library with render views: each request builds a TextureRenderView for
 * the given context and hands it to the player wrapped in a TnatanRenderView.
 */
package com.lorderel.tnatan.Home.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public class TnatanRenderViewFactory extends RenderViewFactory {

    public static TnatanRenderViewFactory create() {
        return new TnatanRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // A fresh texture view and wrapper are built on every call, so nothing is shared between
        // players.
        TnatanRenderView renderView = new TnatanRenderView(new TextureRenderView(context));
        return renderView;
    }
}

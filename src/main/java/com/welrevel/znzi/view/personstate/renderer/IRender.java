/*
 * Renderers receive a RenderConfig through setConfig, then paint from it in onDraw.
 */
package com.welrevel.znzi.view.personstate.renderer;

import android.graphics.Canvas;

import com.welrevel.znzi.view.personstate.RenderConfig;

public interface IRender {
    void onDraw(Canvas canvas);

    void setConfig(RenderConfig config);
}

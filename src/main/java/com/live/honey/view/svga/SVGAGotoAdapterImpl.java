/*
 * Implements the SVGA player's goto hook by handing the target URI to GotoHelper.openGoto. The msg
 * argument is not used.
 */
package com.live.honey.view.svga;

import android.content.Context;
import android.text.TextUtils;

import com.tortaria.svgaplayer.adapter.SVGAGotoAdapter;
import com.welvavik.core.innergoto.GotoHelper;

import org.jetbrains.annotations.NotNull;

public class SVGAGotoAdapterImpl implements SVGAGotoAdapter {
    @Override
    public void executeGoto(@NotNull final Context context, @NotNull String msg, @NotNull final String gotoUri) {
        // Even with the NotNull annotations, a null context or an empty URI is dropped silently
        // and nothing is opened.
        if (context == null || TextUtils.isEmpty(gotoUri)) {
            return;
        }
        GotoHelper.openGoto(context, gotoUri);
    }
}

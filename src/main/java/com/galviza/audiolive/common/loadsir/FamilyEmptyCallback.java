/*
 * LoadSir empty state for the family screen, inflated from loadsir_family_empty. Its static
 * helpers each register a Transport on a given LoadService for this callback class, so the change
 * runs against this callback's view. Text and text colour go to the tv_tips label, and a top
 * margin goes to the iv_no_content image.
 */
package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.soldaren.melnorix.R;

public class FamilyEmptyCallback extends Callback{

    @Override
    public int onCreateView() {
        return R.layout.loadsir_family_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }


    /**
     * Expects a non-null loadService and a layout that holds a TextView with id tv_tips; unlike
     * setMarginTop, there is no null check here.
     */
    public static void setText(final LoadService loadService, final CharSequence text) {
        loadService.setCallBack(FamilyEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_tips)).setText(text);
            }
        });
    }

    public static void setTextColor(final LoadService loadService, @ColorInt final int color) {
        loadService.setCallBack(FamilyEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_tips)).setTextColor(color);
            }
        });
    }

    /**
     * A null loadService is ignored, and nothing is registered.
     */
    public static void setMarginTop(final LoadService loadService, final int marginTop) {
        if (loadService == null ) {
            return;
        }
        loadService.setCallBack(FamilyEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                if (view != null) {
                    AppCompatImageView imageView = view.findViewById(R.id.iv_no_content);
                    if (imageView != null) {
                        try {
                            // Assumes the image sits directly in a ConstraintLayout. Any other
                            // params type, or any other failure, is caught and dropped, which
                            // leaves the margin unchanged. marginTop is written as-is, in pixels.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.topMargin = marginTop;
                            imageView.setLayoutParams(layoutParams);
                        } catch (Throwable t) {

                        }
                    }
                }
            }
        });
    }
}

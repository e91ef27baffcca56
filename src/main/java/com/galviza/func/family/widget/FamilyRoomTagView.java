/*
 * Shows one room tag as an optional icon, a left-to-right two-colour gradient background and a
 * display name, or hides the whole view when given no tag. Both colours come from the tag's start
 * and end strings, and each one falls back on its own to a fixed default when it is empty or
 * cannot be parsed.
 */
package com.galviza.func.family.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galviza.func.family.data.FamilyRoomTag;

import app.util2.ImageLoader;

public class FamilyRoomTagView extends LinearLayout {
   public ViewGroup groupContainer;
   public AppCompatImageView iconView;
   public TextView nameView;

   /**
    * groupContainer, iconView and nameView must be set before this is called.
    */
   public void setData(FamilyRoomTag data){
       if(data != null){
           setVisibility(VISIBLE);
           if(TextUtils.isEmpty(data.getTagLog())){
               iconView.setVisibility(GONE);
           }else {
               ImageLoader.load(getContext(),data.getTagLog(),iconView);
               iconView.setVisibility(VISIBLE);
           }
           // These defaults apply whenever a tag colour is missing or unreadable. Each end is
           // handled separately, so a valid start with a bad end still draws a gradient from the
           // given start to the default end.
           int def_sc = Color.parseColor("#F29342");
           int def_ec = Color.parseColor("#F3C82C");
           int sc =def_sc;
           int ec = def_ec;
           // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
           // abc; the catch logs it and keeps the default.
           if(!TextUtils.isEmpty(data.getColorStart()))
            try{sc =Color.parseColor(data.getColorStart());}catch (Exception e){e.printStackTrace();}
           if(!TextUtils.isEmpty(data.getColorEnd()))
            try{ec =Color.parseColor(data.getColorEnd());}catch (Exception e){e.printStackTrace();}
           groupContainer.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int[]{sc,ec}));
           nameView.setText(data.getTagDisplayName());
       }else {
           setVisibility(GONE);
       }
   }

   public FamilyRoomTagView(Context context) {
       super(context);
   }
}

package com.galviza.audiolive.common.widget.wheel.wheelpicker.widght;

import androidx.annotation.NonNull;

import app.dispatch2.AppUtils2;
import wheelformat.WheelTextFormatter;

public final class YearFormatter implements WheelTextFormatter {

    @Override
    public final String format(@NonNull Object item) {
        // Values under 1000 are raised by 1000, e.g. 24 becomes 1024. Other values are unchanged.
        int value = (Integer) item;
        if (value<1000){
            value+=1000;
        }
        return AppUtils2.concatIntString(value,"");
    }
}

package com.galviza.audiolive.common.widget.wheel.wheelpicker.widght;

import androidx.annotation.NonNull;

import app.dispatch2.AppUtils2;
import wheelformat.WheelTextFormatter;

public final class TwoDigitFormatter implements WheelTextFormatter {

    @Override
    public final String format(@NonNull Object item) {
        int value = (Integer) item;
        // Values under 10 get "0" passed along, values of 10 and above an empty string.
        return AppUtils2.concatIntString(value,value < 10 ? "0" :"");
    }
}

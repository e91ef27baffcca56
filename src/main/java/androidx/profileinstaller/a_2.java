/*
 * Runnable that captures a selector, two objects and an int, and on run() passes them to one of
 * three static calls chosen by the selector. The objects are cast only when run() executes, so a
 * wrong type fails then rather than at construction.
 */
package androidx.profileinstaller;

import android.content.Intent;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.impl.TRTCLantaRenImpl;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

public final class a_2 implements Runnable {
    // Selects which call run() makes.
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;

    /**
     * Parameters map out of order: i2 becomes the selector a, i becomes b, obj becomes c and obj2
     * becomes d.
     */
    public a_2(Object obj, int i, int i2, Object obj2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) this.c, this.b, this.d);
                return;
            case 1:
                TRTCLantaRenImpl.d((TRTCVoiceRoomCallback.ActionCallback) this.c, this.b, (String) this.d);
                return;
            // Any selector other than 0 or 1 lands here.
            default:
                ImagePickerDelegate imagePickerDelegate = (ImagePickerDelegate) this.c;
                Intent intent = (Intent) this.d;
                ImagePickerDelegate.c(imagePickerDelegate, this.b, intent);
                return;
        }
    }
}

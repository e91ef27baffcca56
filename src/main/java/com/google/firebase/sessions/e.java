/*
 * Writes the three fields of an i_2 into a d_2 context under the names performance, crashlytics
 * and sessionSamplingRate; a is a shared instance of this writer.
 */
package com.google.firebase.sessions;

import java.io.IOException;

import u5.b_2;
import u5.c;
import u5.d_2;

public final class e implements c {
    public static final e a = new e();
    public static final b_2 b = b_2.a("performance");
    public static final b_2 c = b_2.a("crashlytics");
    public static final b_2 d = b_2.a("sessionSamplingRate");

    @Override
    public void a(Object obj, Object ctx) throws IOException {
        // Both casts throw ClassCastException if the caller passes objects of other types.
        i_2 sessionConfig = (i_2) obj;
        d_2 encoderContext = (d_2) ctx;
        encoderContext.b(b, sessionConfig.a);
        encoderContext.b(c, sessionConfig.b);
        // The sampling rate goes through e, not b, the call used for the other two fields.
        encoderContext.e(d, sessionConfig.c);
    }
}

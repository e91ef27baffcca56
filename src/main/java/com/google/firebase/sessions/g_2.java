/*
 * Writes the three fields of an r_2 into a d_2 context as eventType, sessionData and
 * applicationInfo; a is a shared instance of this writer.
 */
package com.google.firebase.sessions;

import java.io.IOException;

import u5.b_2;
import u5.c;
import u5.d_2;

public final class g_2 implements c {
    public static final g_2 a = new g_2();
    public static final b_2 b = b_2.a("eventType");
    public static final b_2 c = b_2.a("sessionData");
    public static final b_2 d = b_2.a("applicationInfo");

    @Override
    public void a(Object obj, Object ctx) throws IOException {
        r_2 sessionEvent = (r_2) obj;
        d_2 encoderContext = (d_2) ctx;
        // All three fields go through the same call b, in the order the descriptors are declared
        // above.
        encoderContext.b(b, sessionEvent.a);
        encoderContext.b(c, sessionEvent.b);
        encoderContext.b(d, sessionEvent.c);
    }
}

/*
 * Writes the four fields of an m_2 into a d_2 context as processName, pid, importance and
 * defaultProcess; a is a shared instance of this writer.
 */
package com.google.firebase.sessions;

import java.io.IOException;

import u5.b_2;
import u5.c;
import u5.d_2;

public final class f implements c {
    public static final f a = new f();
    public static final b_2 b = b_2.a("processName");
    public static final b_2 c = b_2.a("pid");
    public static final b_2 d = b_2.a("importance");
    public static final b_2 e = b_2.a("defaultProcess");

    @Override
    public void a(Object obj, Object ctx) throws IOException {
        m_2 processDetails = (m_2) obj;
        d_2 encoderContext = (d_2) ctx;
        encoderContext.b(b, processDetails.a);
        // pid and importance both go through d, processName through b and defaultProcess through
        // f, so each field keeps its own write call.
        encoderContext.d(c, processDetails.b);
        encoderContext.d(d, processDetails.c);
        encoderContext.f(e, processDetails.d);
    }
}

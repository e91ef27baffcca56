// Stand-in for com.drarerix.lametomp3.LameMp3 (the app's LAME MP3 encoder module, native in
// reality). There is no MP3 encoder here: lameEncode copies the PCM frames it is given, as 16-bit
// little-endian samples (interleaved when a right channel is given), into the output buffer, so
// the "mp3" file the recorder writes is headerless raw PCM at the rate given to lameInit.
// lameFlush has nothing buffered (0). A served pure-Java encoder that could replace this is
// de.sciss:jump3r:1.0.5 (LGPL, on Maven Central).
package com.drarerix.lametomp3;

public class LameMp3 {
    private static int inSampleRate;
    private static int channels;
    private static int outSampleRate;
    private static int bitRate;
    private static int quality;
    private static boolean initialized;

    private LameMp3() {
    }

    public static synchronized void lameInit(int inSampleRate, int channels, int outSampleRate, int bitRate, int quality) {
        LameMp3.inSampleRate = inSampleRate;
        LameMp3.channels = channels;
        LameMp3.outSampleRate = outSampleRate;
        LameMp3.bitRate = bitRate;
        LameMp3.quality = quality;
        initialized = true;
    }

    /** Returns the number of bytes written to mp3buf (0 when not initialized or nothing fits). */
    public static synchronized int lameEncode(short[] left, short[] right, int samples, byte[] mp3buf) {
        if (!initialized || left == null || mp3buf == null || samples <= 0) {
            return 0;
        }
        int perFrame = right != null ? 4 : 2;
        int n = Math.min(Math.min(samples, left.length), mp3buf.length / perFrame);
        if (right != null) {
            n = Math.min(n, right.length);
        }
        int o = 0;
        for (int i = 0; i < n; i++) {
            mp3buf[o++] = (byte) left[i];
            mp3buf[o++] = (byte) (left[i] >> 8);
            if (right != null) {
                mp3buf[o++] = (byte) right[i];
                mp3buf[o++] = (byte) (right[i] >> 8);
            }
        }
        return o;
    }

    public static synchronized int lameFlush(byte[] mp3buf) {
        return 0;
    }

    public static synchronized void lameClose() {
        initialized = false;
    }
}

// Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review; the real flow needs the Play Store):
// the handle of a requested review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
    ReviewInfo() {
    }
}

/*
 * When run, sets a SweetImageView's Y rotation from flipType: 3 resets it to 0, 1 turns it 180
 * degrees about its horizontal centre, and any other value leaves it unchanged.
 */
package app.display;

import android.view.View;

import com.galviza.audiolive.common.widget.SweetImageView;

public final class FlipRunnable implements Runnable {
  public final SweetImageView imageView;
  public final int flipType;

  public FlipRunnable(int flipType, SweetImageView imageView) {
    this.flipType = flipType;
    this.imageView = imageView;
  }

  @Override
  public final void run() {
    int flipType = this.flipType;
    View imageView = (View) this.imageView;

    if (flipType == 3) {
      imageView.setRotationY(0.0F);
    }

    if (flipType == 1) {
      imageView.setRotationY(180.0F);
      imageView.setPivotX((float) (imageView.getMeasuredWidth() / 2));
    }

  }
}

/*
 * Receives subtitle cues as a TextOutput: a cue list goes to c.a along with this instance, and a
 * CueGroup goes to DownloadHelper.a.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.c;

import java.util.List;

public final class d_2 implements TextOutput {
  @Override
  public final void onCues(List cues) {
    c.a(this, cues);
  }

  @Override
  public final void onCues(CueGroup cueGroup) {
    DownloadHelper.a(cueGroup);
  }
}

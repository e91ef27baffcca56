package dialog

import android.app.Dialog
import android.content.Context

/**
 * Plain waiting dialog of the PC-upload screen (com.galviza.server.sample.MainActivity), shown with the
 * theme and content layout the screen gives it while the local server starts or stops.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)

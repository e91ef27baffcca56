// Stand-in for EasyEditText (com.iyao.eastat, not served by Maven Central): an EditText used as the
// chat input in a tuichat view binding; the app calls only EditText members on it.
package com.iyao.eastat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EasyEditText extends AppCompatEditText {
    public EasyEditText(Context context) {
        super(context);
    }

    public EasyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

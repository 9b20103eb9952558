package app.obvilin;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class CommonUtlites {

    /** A title-less Dialog showing the given layout; the caller wires its views and shows it. */
    public static Dialog getDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }
}

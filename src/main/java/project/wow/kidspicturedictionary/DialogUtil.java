/*
 * Builds and shows a two-button confirmation dialog whose OK and Cancel buttons share one click
 * handler, which routes each tap to the matching View listener given by the caller.
 */
package project.wow.kidspicturedictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtil {

    /** Shows title and message; OK and Cancel close the dialog and call their listener. */
    public static void showOkCancelDialog(Activity activity, String title, String message,
                                          final View.OnClickListener ok,
                                          final View.OnClickListener cancel) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog passed in is the AlertDialog built below, so the cast holds; any
                // button other than BUTTON_POSITIVE goes to cancel, and both listeners must be
                // non-null because the chosen one is called without a check.
                View button = ((AlertDialog) dialog).getButton(which);
                (which == DialogInterface.BUTTON_POSITIVE ? ok : cancel).onClick(button);
            }
        };
        // show() returns at once; the listeners run later on the UI thread after a tap.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, click)
                .setNegativeButton(android.R.string.cancel, click)
                .show();
    }
}

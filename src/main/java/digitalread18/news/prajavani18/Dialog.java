/*
 * Builds a two-button alert from the four string arguments and passes each button press to the
 * hosting activity through NoticeDialogListener, handing over this fragment as the one that was
 * clicked. The arguments bundle is read without a null check, so it has to be set before
 * onCreateDialog runs.
 */
package digitalread18.news.prajavani18;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Two-button dialog. Its arguments "header", "body", "positive" and "negative" give the title,
 * the message and the button texts; the buttons report to the hosting activity, which implements
 * NoticeDialogListener.
 */
public class Dialog extends DialogFragment {

    /**
     * The host activity implements these; each call gets the fragment whose button was pressed.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast runs when the dialog is built, so a host without the listener fails here with a
        // ClassCastException, not on the first click.
        final NoticeDialogListener listener = (NoticeDialogListener) getActivity();
        Bundle arguments = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(arguments.getString("header"))
                .setMessage(arguments.getString("body"))
                .setPositiveButton(arguments.getString("positive"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Dialog.this is needed because a plain this here would be the anonymous
                        // click listener.
                        listener.onDialogPositiveClick(Dialog.this);
                    }
                })
                .setNegativeButton(arguments.getString("negative"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onDialogNegativeClick(Dialog.this);
                    }
                })
                .create();
    }
}

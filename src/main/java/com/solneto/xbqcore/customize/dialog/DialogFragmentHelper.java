/*
 * Shows plain AlertDialogs and returns the user's choice through a one-method callback: the list
 * dialog reports the chosen entry and the edit dialog reports the typed text.
 */
package com.solneto.xbqcore.customize.dialog;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public class DialogFragmentHelper {

    public interface IDialogResultListener<T> {
        void onDataResult(T result);
    }

    /**
     * The listener gets the string resource id of the chosen entry, not its index.
     */
    public static void showListAlertDialog(FragmentActivity activity, int[] stringIds, IDialogResultListener<Integer> listener) {
        String[] items = new String[stringIds.length];
        for (int i = 0; i < stringIds.length; i++) {
            // Labels are resolved here so that the listener receives the id: a tap on row 1
            // reports stringIds[1].
            items[i] = activity.getString(stringIds[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> listener.onDataResult(stringIds[which]))
                .show();
    }

    public static void showEditTextDialog(FragmentActivity activity, String title, String hint, String text, IDialogResultListener<String> listener) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setText(text);
        // The text is read only when 确定 is tapped and may be empty; 取消 closes the dialog without
        // calling the listener.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> listener.onDataResult(editText.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }
}

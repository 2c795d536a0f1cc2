/*
 * Shows a dialog with email and password fields and hands whatever is typed to the hosting
 * activity. onAttach binds the host as the ConfirmClick listener before the dialog is built.
 * onCreateDialog inflates the layout, keeps references to both fields and wires the two buttons.
 * Confirm reads both fields at click time and passes them to onConfirmClick unchecked, so they may
 * be empty. Cancel only lets the dialog close.
 */
package com.quavitro.gologin_mobile.ui.personalArea;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.quavitro.gologin_mobile.R;

public class ChangeEmailDialog extends AppCompatDialogFragment {

    private EditText editTextEmail;
    private EditText editTextPassword;
    public ConfirmClick confirmClick;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container once setView
        // attaches the view.
        View view = inflater.inflate(R.layout.change_eamil_dialog,null);

        builder.setView(view)
                .setTitle("Change your email address")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are read when the button is clicked, so the assignments made
                        // further down in onCreateDialog are already in place; AlertDialog
                        // dismisses itself after this listener returns.
                        String email = editTextEmail.getText().toString();
                        String password = editTextPassword.getText().toString();
                        confirmClick.onConfirmClick(email,password);
                    }
                });

        editTextEmail = view.findViewById(R.id.dialog_email);
        editTextPassword = view.findViewById(R.id.dialog_password);

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Unless the attaching context implements ConfirmClick, this throws
            // ClassCastException, so a host that cannot receive the result fails as soon as the
            // fragment attaches.
            confirmClick = (ConfirmClick) context;
        }catch (ClassCastException ex){
            throw new ClassCastException(context.toString() + "must implement ExampleDialogListener");
        }
    }

    public interface ConfirmClick{
        void onConfirmClick(String email,String password);
    }
}

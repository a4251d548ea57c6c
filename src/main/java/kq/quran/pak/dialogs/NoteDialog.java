/*
 * Shows a title-less dialog with the given note text, a cancel button and a settings button. The
 * settings button reports back through the caller's NoteDialogListener, and a click on either
 * button closes the dialog.
 */
package kq.quran.pak.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import kq.quran.pakmp3surahyaseen.R;

public class NoteDialog extends Dialog implements
        android.view.View.OnClickListener {
    String note;
    TextView tvNote;
    Button btnCancel, btnSettings;
    NoteDialogListener listener;
    public Activity activity;
    public interface NoteDialogListener {
        void onSettings();
    }
    public NoteDialog(Activity a, String note, NoteDialogListener listener) {
        super(a);
        activity = a;
        this.note = note;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_note);
        tvNote = findViewById(R.id.tv_note);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSettings = findViewById(R.id.btn_settings);
        // The note passed to the constructor is only put on screen here, once the views exist.
        tvNote.setText(note);
        btnCancel.setOnClickListener(NoteDialog.this);
        btnSettings.setOnClickListener(NoteDialog.this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_settings:
                // After onSettings returns, the dialog still closes, because every click reaches
                // the dismiss below the switch.
                listener.onSettings();
                break;
            default:
                break;
        }
        dismiss();
    }
}

package kq.quran.pak;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import kq.quran.pakmp3surahyaseen.R;

/**
 * The quit dialog: one of the app images with a quit and a cancel button. Quit ends the activity
 * that showed it; a tap on the image opens that app's store page through AppStore.
 */
public class CustomDialogClass extends Dialog implements
        android.view.View.OnClickListener {
    public Activity activity;
    int image, index;
    ImageView ivApp;
    Button btnYes, btnNo;

    public CustomDialogClass(Activity a, int image, int index) {
        super(a);
        activity = a;
        this.image = image;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        ivApp = findViewById(R.id.iv_app);
        btnYes = findViewById(R.id.btn_yes);
        btnNo = findViewById(R.id.btn_no);
        ivApp.setImageResource(image);
        ivApp.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                activity.finish();
                break;
            case R.id.iv_app:
                // The same index picked the image, so AppStore opens the page of the app shown.
                // The tabs screen closes when the user comes back from the store.
                Intent intent = new Intent(activity, AppStore.class);
                intent.putExtra("imageIndex", index);
                activity.startActivity(intent);
                SurahYaseenTabs.isQuit = true;
                break;
            default:
                break;
        }
        dismiss();
    }
}

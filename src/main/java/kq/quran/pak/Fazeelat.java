/*
 * Tab fragment whose only action is a button that starts the screen answering the action
 * kq.quran.pak.FLIPIMAGESNEW, asking it for the "benefitsUrdu" content. newInstance stores bString
 * in the arguments, but onCreateView never reads it.
 */
package kq.quran.pak;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kq.quran.pakmp3surahyaseen.R;

/**
 * The Fazeelat tab: its button opens the benefits of the surah in FlipImages.
 */
public class Fazeelat extends Fragment {

    public static final Fazeelat newInstance(String bString) {
        Fazeelat f = new Fazeelat();
        Bundle bundle = new Bundle();
        bundle.putString("bString", bString);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fazeelat, null);
        view.findViewById(R.id.btn_benefits).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The action string is resolved through the manifest, so the target screen must
                // declare this action.
                Intent in = new Intent("kq.quran.pak.FLIPIMAGESNEW");
                in.putExtra("language", "benefitsUrdu");
                startActivity(in);
            }
        });
        return view;
    }
}

/*
 * Tab fragment that only inflates the History layout. newInstance puts bString into its arguments,
 * but nothing here reads it.
 */
package kq.quran.pak;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kq.quran.pakmp3surahyaseen.R;

/**
 * The History tab: a short page on the surah.
 */
public class History extends Fragment {

    public static final History newInstance(String bString) {
        History f = new History();
        Bundle bundle = new Bundle();
        bundle.putString("bString", bString);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // applied.
        return inflater.inflate(R.layout.history, null);
    }
}

package kq.quran.pak;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content for the tabs of SurahYaseenTabs. The visible pages come from the ViewPager, so each tab
 * gets an empty view.
 */
public class MyTabFactory implements TabHost.TabContentFactory {
    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    public View createTabContent(String tag) {
        View v = new View(mContext);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}

// Plain stand-in for the banner ad service: once initialised, a banner is a placeholder view.
package ad;

import android.app.Application;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerAd {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(FrameLayout container) {
        if (application == null) {
            return;
        }
        TextView banner = new TextView(container.getContext());
        banner.setText("广告");
        banner.setBackgroundColor(Color.LTGRAY);
        container.addView(banner, FrameLayout.LayoutParams.MATCH_PARENT, 120);
    }
}

// Plain stand-in for the multidex installer (shortened name): nothing to install on this SDK.
package d.q;

import android.content.Context;

public class a {

    public static void l(Context context) {
    }
}

// Stand-in for ButterKnife's debouncing click listener under its shortened name: a second click is
// dropped until the first has been handled on the main thread.
package butterknife.b;

import android.view.View;

public abstract class b implements View.OnClickListener {

    private static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(() -> enabled = true);
            a(v);
        }
    }

    public abstract void a(View v);
}

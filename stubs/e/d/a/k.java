// Stand-in for the permission library's request builder (shortened name): checks each permission
// as the platform reports it and tells the callback.
package e.d.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public final class k {

    private final Context context;

    private final List<String> permissions = new ArrayList<>();

    private k(Context context) {
        this.context = context;
    }

    public static void g(boolean debug) {
    }

    public static k h(Context context) {
        return new k(context);
    }

    public k e(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Unlike the real library, this stub never asks the user for anything: it only checks the
     * current grant state and always passes false as the never-ask-again flag.
     */
    public void f(e_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean isGranted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager()
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.a(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.a(granted, false);
        }
        callback.b(denied, false);
    }
}

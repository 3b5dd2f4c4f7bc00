// Stand-in for the permission library's default denied handling (shortened name): does nothing.
package e.d.a;

import java.util.List;

public class d_2 {

    public static void a(e_2 callback, List<String> deniedList, boolean never) {
    }
}

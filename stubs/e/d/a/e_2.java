// Stand-in for the permission library's result callback (shortened name).
package e.d.a;

import java.util.List;

public interface e_2 {

    void a(List<String> permissions, boolean all);

    void b(List<String> deniedList, boolean never);
}

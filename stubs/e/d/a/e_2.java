// Stand-in for the permission library's result callback (shortened name).
package e.d.a;

import java.util.List;

public interface e_2 {

    /** Called with the granted permissions; all is true when every asked permission is granted. */
    void a(List<String> permissions, boolean all);

    /** Called with the denied permissions. */
    void b(List<String> deniedList, boolean never);
}

// Stand-in for ButterKnife's bind(Activity): runs the <Class>_ViewBinding of the activity's class or
// of its nearest superclass that has one, on the window's decor view.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {

    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                return (Unbinder) Class.forName(cls.getName() + "_ViewBinding")
                        .getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // No binding for this class: try its superclass.
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
            }
        }
        return null;
    }
}

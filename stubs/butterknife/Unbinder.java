// Stand-in for ButterKnife's Unbinder: the type that the generated *_ViewBinding classes implement.
package butterknife;

public interface Unbinder {
    void unbind();
}

/*
 * Declares one method, injectTypeFragment, which receives the TypeFragment to set up.
 */
package app.type;

public interface HiltInjector {
    void injectTypeFragment(TypeFragment typeFragment);
}

package loginregister.ui;

/**
 * Declares the injection entry point that BaseHiltFragment.injectOnce calls on the generated
 * component.
 */
public interface RegisterComponent {
  void inject(RegisterFragment registerFragment);
}

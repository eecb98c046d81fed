/*
 * Declares the injection entry point for LoginFragment.
 */
package loginregister.ui;

public interface LoginComponent {
  void inject(LoginFragment loginFragment);
}

/*
 * Drives the login page of a login/register dialog. It inflates layout_login and, in initData,
 * wires the password field, the submit container and the account field to shared kind-coded
 * listeners. A submit becomes a LoginVm.login call once both fields are filled. The static
 * handlers take the fragment as an explicit first argument so those listeners can call them.
 */
package loginregister.ui;

import app.base.ClickDispatcher;

import app.base.SparseHolder;

import app.ui.binding.InputBinding;

import keyboard.KeyboardHelper;

import kotlin.jvm.internal.Intrinsics;

import modules.loginregister.LoginRegisterDialog;

import app.util2.AppUtils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellara.vip.R;
import com.tellara.vip.modules.loginregister.login.vm.LoginVm;

public final class LoginFragment extends BaseHiltDialogFragment<LoginVm, InputBinding> {
    /**
     * The owning dialog, used only to highlight its first tab when the account field gains focus.
     */
    private final LoginRegisterDialog loginRegisterDialog;

    public LoginFragment(LoginRegisterDialog loginRegisterDialog) {
        Intrinsics.checkNotNullParameter(loginRegisterDialog, "loginRegisterDialog");
        this.loginRegisterDialog = loginRegisterDialog;
    }

    @Override
    protected SparseHolder getPageConfig() {
        SparseHolder configVariables = new SparseHolder((int) R.layout.layout_login);
        return configVariables;
    }

    // IME action "next" on the password field moves focus to the submit view.
    public static final boolean onPasswordEditorAction(LoginFragment fragment, TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 5 is EditorInfo.IME_ACTION_NEXT; returning false for any other action leaves it to the
        // editor's default handling.
        if (i != 5) {
            return false;
        }
        // The soft keyboard is hidden before focus moves to the container, and returning true
        // consumes the action.
        KeyboardHelper.hide(fragment.requireActivity());
        ((InputBinding) fragment.getBinding()).container.requestFocus();
        return true;
    }

    public static final void onLoginClick(LoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditText accountInput = ((InputBinding) fragment.getBinding()).inputOne;
        Intrinsics.checkNotNullExpressionValue(accountInput, "bind.account");
        EditText passwordInput = ((InputBinding) fragment.getBinding()).inputTwo;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "bind.pwd");
        // Text is taken as typed, with no trimming, so a single space counts as a filled field.
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        CharSequence charSequence = account;
        String accountTip = "请输入用户名";
        // Checks stop at the first empty field: with an empty account, only the user-name toast
        // shows, even if the password is also empty.
        if (charSequence.length() == 0) {
            AppUtils.showToast(accountTip);
            return;
        }
        String passwordTip = "请设置密码";
        if (password.length() == 0) {
            AppUtils.showToast(passwordTip);
        } else {
            fragment.getViewModel().login(account, password);
        }
    }

    public static final void onAccountFocusChange(LoginFragment fragment, View view, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Acts only on gaining focus; losing focus does nothing.
        if (z) {
            fragment.loginRegisterDialog.highlightFirstTab();
        }
    }

    /**
     * Editor listener kind 1 and focus listener kind 1 both route back to the static handlers of
     * this class; the container gets a ClickDispatcher with kind 2.
     */
    @Override
    public void initData() {
        ((InputBinding) getBinding()).inputTwo.setOnEditorActionListener(new EditorActionListener(this, 1));
        ((InputBinding) getBinding()).container.setOnClickListener(new ClickDispatcher(this, 2));
        ((InputBinding) getBinding()).inputOne.setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }
}

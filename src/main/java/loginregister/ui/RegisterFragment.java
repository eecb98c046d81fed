/*
 * Drives the registration page of the login/register dialog with three fields: account in
 * inputOne, activation code in inputTwo and password in inputThree. initData wires the password
 * field, the submit container and the account field to the kind-coded listeners, which call the
 * static handlers here with this fragment as first argument. A submit calls RegVm.register only
 * after all three fields are non-empty. Injection runs through BaseHiltFragment and
 * RegisterComponent.
 */
package loginregister.ui;

import app.base.ClickDispatcher;

import app.base.SparseHolder;

import app.ui.binding.SearchBinding;

import keyboard.KeyboardHelper;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import modules.loginregister.LoginRegisterDialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellara.vip.R;
import com.tellara.vip.modules.loginregister.reg.vm.RegVm;

public final class RegisterFragment extends BaseHiltFragment<RegVm, SearchBinding> {
    private final LoginRegisterDialog loginRegisterDialog;


    public RegisterFragment(LoginRegisterDialog loginRegisterDialog) {
        Intrinsics.checkNotNullParameter(loginRegisterDialog, "loginRegisterDialog");
        this.loginRegisterDialog = loginRegisterDialog;
    }

    @Override
    protected SparseHolder getPageConfig() {
        SparseHolder configVariables = new SparseHolder((int) R.layout.layout_register);
        return configVariables;
    }

    // IME action "next" on the password field moves focus to the submit view.
    public static final boolean onPasswordEditorAction(RegisterFragment regVm, TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(regVm, "this$0");
        // Only action 5 (next) is handled; other actions return false so the editor keeps its
        // default behaviour.
        if (i != 5) {
            return false;
        }
        KeyboardHelper.hide(regVm.requireActivity());
        ((SearchBinding) regVm.getBinding()).container.requestFocus();
        return true;
    }

    public static final void onRegisterClick(RegisterFragment regVm, View view) {
        Intrinsics.checkNotNullParameter(regVm, "this$0");
        EditText accountInput = ((SearchBinding) regVm.getBinding()).inputOne;
        Intrinsics.checkNotNullExpressionValue(accountInput, "bind.account");
        // The password comes from inputThree and the activation code from inputTwo, so binding
        // field order does not match the argument order of register.
        EditText passwordInput = ((SearchBinding) regVm.getBinding()).inputThree;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "bind.pwd");
        EditText activeCodeInput = ((SearchBinding) regVm.getBinding()).inputTwo;
        Intrinsics.checkNotNullExpressionValue(activeCodeInput, "bind.activeCode");
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        String activeCode = activeCodeInput.getText().toString();
        CharSequence charSequence = account;
        String accountTip = "请输入用户名";
        // Checks run account, then password, then activation code, and stop at the first empty
        // one. For example, account "a" with an empty password shows only the password toast and
        // never reaches the code check.
        if (charSequence.length() == 0) {
            AppUtils.showToast(accountTip);
            return;
        }
        String passwordTip = "请设置密码";
        if (password.length() == 0) {
            AppUtils.showToast(passwordTip);
            return;
        }
        String activeCodeTip = "请填写激活码";
        if (activeCode.length() == 0) {
            AppUtils.showToast(activeCodeTip);
        } else {
            // Arguments go as account, password, activation code; none is trimmed, so whitespace
            // counts as input.
            regVm.getViewModel().register(account, password, activeCode);
        }
    }

    public static final void onAccountFocusChange(RegisterFragment regVm, View view, boolean z) {
        Intrinsics.checkNotNullParameter(regVm, "this$0");
        // Only gaining focus highlights the tab.
        if (z) {
            regVm.loginRegisterDialog.highlightFirstTab();
        }
    }

    /**
     * Editor listener kind 0 on inputThree and focus listener kind 0 on inputOne both route back
     * to this class; the container gets a ClickDispatcher with kind 1.
     */
    @Override
    public void initData() {
        ((SearchBinding) getBinding()).inputThree.setOnEditorActionListener(new EditorActionListener(this, 0));
        ((SearchBinding) getBinding()).container.setOnClickListener(new ClickDispatcher(this, 1));
        ((SearchBinding) getBinding()).inputOne.setOnFocusChangeListener(new FocusChangeListener(this, 0));
    }
}

/*
 * Two-page adapter for the login/register dialog: position 0 is a LoginFragment and every other
 * position a RegisterFragment, each built with the dialog. Only the visible page is moved to
 * RESUMED; the other stays at most STARTED.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import loginregister.ui.LoginFragment
import loginregister.ui.RegisterFragment
import modules.loginregister.LoginRegisterDialog

/**
 * 登录/注册弹窗的两页：登录、注册
 */
class LoginRegisterPagerAdapter(fm: FragmentManager, private val dialog: LoginRegisterDialog) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) LoginFragment(dialog) else RegisterFragment(dialog)
}

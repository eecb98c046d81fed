/*
 * Centered dialog with two password inputs, old and new. setupViews binds the layout and routes
 * container clicks to onButtonClick as action 1. onButtonClick checks that both inputs are filled
 * and then launches the change request in the dialog's lifecycle scope.
 */
package changepwd

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.ClickRouter
import app.ui.binding.EditBinding
import app.ui.dialog.CenterDialogFragment
import app.util2.AppUtils
import com.tellara.vip.R
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 修改密码：原密码 + 新密码，提交后成功则关闭
 */
class ChangePwdDialog : CenterDialogFragment() {
    lateinit var binding: EditBinding

    override fun getContentLayoutId() = R.layout.change_pwd_dialog

    override fun getContentWidth() = AutoSizeUtils.dp2px(requireContext(), 365f)

    override fun getContentHeight() = 0

    override fun setupViews(activity: FragmentActivity, view: View) {
        // binding is lateinit, so it must be set here before any click reaches onButtonClick,
        // which reads it.
        binding = DataBindingUtil.bind(view)!!
        binding.inputOne.requestFocus()
        binding.container.setOnClickListener(ClickRouter(this, 1))
    }

    companion object {
        /** 提交（ClickRouter 1） */
        @JvmStatic
        fun onButtonClick(dialog: ChangePwdDialog, view: View) {
            val oldPwd = dialog.binding.inputOne.text.toString()
            val newPwd = dialog.binding.inputTwo.text.toString()
            // Only empty text is refused, so an input of just spaces passes these checks and is
            // sent.
            if (oldPwd.isEmpty()) {
                AppUtils.showToast("请输入原密码")
                return
            }
            if (newPwd.isEmpty()) {
                AppUtils.showToast("请输入新密码")
                return
            }
            // The request runs in the fragment's lifecycleScope, so destroying the dialog cancels
            // a request that has not finished.
            dialog.lifecycleScope.launch { changePwdCoroutine(dialog, oldPwd, newPwd) }
        }
    }
}

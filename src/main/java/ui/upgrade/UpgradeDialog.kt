/*
 * Centered dialog fragment that offers an app upgrade described by a VersionModel, downloads the
 * APK and opens it for installation. The model travels as JSON in the fragment arguments, so a
 * dialog rebuilt with no constructor arguments reads it back lazily. setupViews binds the views
 * and calls updateButtons, which shows the buttons that fit model.force; confirming runs upgrade,
 * which shows the progress area and starts the download. The OkHttpClient passed to setCall lets
 * the back key cancel requests tagged "download".
 */
package ui.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.config.DownloadHelper
import app.parse.parseScope
import app.ui.dialog.CenterDialogFragment
import app.util2.AppUtils
import com.google.gson.Gson
import com.tellara.vip.R
import com.tellara.vip.model.upgrade.VersionModel
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import okhttp3.OkHttpClient
import java.io.File
import kotlin.system.exitProcess

open class UpgradeDialog(model: VersionModel? = null, hostActivity: FragmentActivity? = null) : CenterDialogFragment() {
    /** 版本信息放在参数里：系统重建时恢复的弹窗（无参构造）由此取回 */
    val model: VersionModel by lazy { Gson().fromJson(requireArguments().getString("model"), VersionModel::class.java) }

    /** 显示它的 activity；恢复的弹窗为它所附着的 activity */
    lateinit var hostActivity: FragmentActivity
        private set

    init {
        if (model != null) arguments = Bundle().apply { putString("model", Gson().toJson(model)) }
        if (hostActivity != null) this.hostActivity = hostActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces any activity given to the constructor with the one actually attached; the cast
        // throws if the context is not a FragmentActivity.
        hostActivity = context as FragmentActivity
    }

    lateinit var versionName: TextView
    lateinit var content: TextView
    lateinit var unFocusContainer: LinearLayout
    lateinit var cancelBt: LinearLayout
    lateinit var confirmBt: LinearLayout
    lateinit var forceBtContainer: LinearLayout
    lateinit var forceBt: LinearLayout
    lateinit var processContainer: LinearLayout
    lateinit var progressPresent: TextView
    lateinit var upgradeProcess: ProgressBar
    lateinit var progressSize: TextView
    lateinit var installBtContainer: LinearLayout
    lateinit var installBt: LinearLayout

    /**
     * Set through setCall; once non-null, the back key asks for confirmation even for optional
     * upgrades.
     */
    private var call: OkHttpClient? = null
    /**
     * Always reports the dialog as not cancelable; back presses are handled in onKey instead.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun getContentHeight(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 405f)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.authorize_dialog_upgrade
    }

    override fun getContentWidth(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 365f)
    }

    override fun setupViews(activity: FragmentActivity, view: View) {
        versionName = view.findViewById(R.id.version_name)
        content = view.findViewById(R.id.content)
        unFocusContainer = view.findViewById(R.id.un_focus_container)
        cancelBt = view.findViewById(R.id.cancel_bt)
        confirmBt = view.findViewById(R.id.confirm_bt)
        forceBtContainer = view.findViewById(R.id.force_bt_container)
        forceBt = view.findViewById(R.id.force_bt)
        processContainer = view.findViewById(R.id.process_container)
        progressPresent = view.findViewById(R.id.progress_present)
        upgradeProcess = view.findViewById(R.id.upgrade_process)
        progressSize = view.findViewById(R.id.progress_size)
        installBtContainer = view.findViewById(R.id.install_bt_container)
        installBt = view.findViewById(R.id.install_bt)
        content.text = model.desc
        versionName.text = "v${model.code}"

        updateButtons()
    }

    @SuppressLint("SetTextI18n")
    fun updateButtons() {
        // Resets progress and hides every container first, so calling this again returns the
        // dialog to its button state from any stage.
        upgradeProcess.progress = 0
        progressPresent.text = "0%"
        progressSize.text = ""

        forceBtContainer.visibility = View.GONE
        unFocusContainer.visibility = View.GONE
        processContainer.visibility = View.GONE
        installBtContainer.visibility = View.GONE
        // When force is 1, only the forced button is offered and it has no dismiss path; any other
        // value shows cancel and confirm.
        if (model.force == 1) {
            forceBtContainer.visibility = View.VISIBLE
            forceBt.requestFocus()
            forceBt.setOnClickListener { upgrade() }
        } else {
            unFocusContainer.visibility = View.VISIBLE
            confirmBt.requestFocus()
            cancelBt.setOnClickListener { dismiss() }
            confirmBt.setOnClickListener { upgrade() }
        }
    }

    private var lastBackPressTime: Long = -1
    @SuppressLint("SetTextI18n")
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // An optional upgrade with no client set closes on a single back press.
            if (model.force != 1 && call == null) {
                dismiss()
            } else {
                // Elapsed time is in whole seconds by integer division. A second press 1500 ms
                // after the first gives 1 and acts, while one 2500 ms later gives 2 and only shows
                // the toast again. The initial -1 makes the first press always toast.
                val l = (System.currentTimeMillis() - lastBackPressTime) / 1000
                if (l < 2) {
                    if (model.force == 1) {
                        // A forced upgrade cannot be skipped, so confirming back ends the whole
                        // process.
                        exitProcess(0)
                    }
                    // Both running and queued requests tagged "download" are cancelled before the
                    // dialog closes.
                    call?.dispatcher?.runningCalls()?.forEach {
                        if (it.request().tag() == "download") {
                            it.cancel()
                        }
                    }
                    call?.dispatcher?.queuedCalls()?.forEach {
                        if (it.request().tag() == "download") {
                            it.cancel()
                        }
                    }
                    this.dismiss()
                } else {
                    AppUtils.showToast(if (model.force == 1) "再按一次退出应用" else "再按一次取消更新")
                    lastBackPressTime = System.currentTimeMillis()
                }
            }
            // A back key down is always consumed; other keys and back key up fall through.
            return true
        }
        return false
    }

    fun startInstall() {
        //安装逻辑
        val file = try {
            val baseApp = BaseApplication.getBaseApp()
            val filePath = baseApp.getExternalFilesDir("apk")
            val fileFather = File(filePath, "/upgrade.apk")
            if (fileFather.parentFile?.exists() == false) {
                if (fileFather.parentFile?.mkdirs() == false) {
                    File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk")
                } else {
                    fileFather
                }
            } else {
                fileFather
            }
        } catch (e: Exception) {
            File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk")
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            FileProvider.getUriForFile(
                hostActivity,
                BaseApplication.getBaseApp().packageName, file
            )
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
        hostActivity.startActivity(intent)

    }

    fun setCall(call: OkHttpClient) {
        this.call = call
    }

    companion object {
        /** ClickHandler/ClickRouter 读取的常量（未使用） */
        const val ZERO = 0
    }

    /**
     * Hides all button containers and shows only the progress area before the download of
     * model.url starts in parseScope().
     */
    fun upgrade() {
        forceBtContainer.visibility = View.GONE
        unFocusContainer.visibility = View.GONE
        installBtContainer.visibility = View.GONE
        processContainer.visibility = View.VISIBLE
        parseScope().launch {
            DownloadHelper.downloadUpgradeApk(
                model.url,
                UpgradeCallback(this@UpgradeDialog)
            )
        }
    }
}

/*
 * Hosts every page in a common frame that switches between page content, an empty-state view and
 * an error-state view, and that shows or dismisses a loading popup, all driven by events from the
 * page's view model. During onCreate a subclass's page configuration chooses the layout and
 * binding variables, and the view model is resolved from the class's generic type. Subclasses must
 * supply getPageConfig and initData, and activityStack must be assigned before onCreate runs
 * because the activity registers itself there and unregisters in onDestroy.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FrameStubBinding
import app.util2.ActivityStack
import app.util2.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.tellara.vip.R
import com.tellara.vip.lib.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * activity基类
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : FragmentActivity() {
    lateinit var viewModel: VM
    protected lateinit var bind: DB
    val binding: DB get() = bind
    private var rootBinding: FrameStubBinding?=null

    /**
     * Holds only the latest popup, so dismissLoading closes the most recent one shown.
     */
    private var loadingPopup: BasePopupView? = null
    lateinit var activityStack: ActivityStack

    private var emptyView: View? = null
    private var errorView: View? = null

    fun dismissLoading(v: Void?) {
        loadingPopup?.dismiss()
    }
    fun showLoading(message: String?) {
        // The message argument is ignored; only a default loading popup is shown.
        loadingPopup=AppUtils.showLoading(this)
    }

    fun showError(v: Void?) {
        // Hides the empty view only if it was inflated and is not already gone; a null emptyView
        // makes this a no-op.
        if (emptyView?.visibility == GONE);
        else emptyView?.visibility = GONE
        // A ViewStub can be inflated only once, so the inflated view is cached and later calls
        // just make it visible again.
        if(errorView==null){
            val view=findViewById<ViewStub>(R.id.error_state).inflate()
            errorView=view
        }else{
            errorView?.visibility=VISIBLE
        }
        errorView?.let {
            it.findViewById<TextView>(R.id.tv_message).applyOutline()
            it.findViewById<TextView>(R.id.tv_reload).applyOutline()
            it.requestFocus()
            // The reload button's listener is reattached on each call and forwards to the onReload
            // hook.
            it.findViewById<LinearLayout>(R.id.btnReload)?.setOnClickListener {
                onReload()
            }
        }
    }
    fun showEmpty(v: Void?) {
        if (errorView?.visibility == GONE);
        else errorView?.visibility = GONE
        // Unlike showError, the page content is hidden here so only the empty view remains.
        if (bind.root.visibility == GONE);
        else bind.root.visibility = GONE
        if(emptyView==null){
            val view=findViewById<ViewStub>(R.id.empty_state).inflate()
            emptyView=view
        }else{
            emptyView?.visibility= VISIBLE
        }

    }

    fun showContent(v: Void?) {
        if (emptyView?.visibility == GONE);
        else emptyView?.visibility = GONE
        if (errorView?.visibility == GONE);
        else errorView?.visibility = GONE
        // Restores the page content and hides whichever state views were inflated.
        if (bind.root.visibility == VISIBLE);
        else bind.root.visibility = VISIBLE
    }

    /***
     * 页面配置：布局、ViewModel 对应的绑定变量 id（-9999 表示不绑定 ViewModel）及其它绑定变量
     */
    protected abstract fun getPageConfig(): SparseHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate so fragments restored from saved state are also
        // built by it.
        supportFragmentManager.fragmentFactory = HostFragmentFactory(this)   // HistoryFragment(activity) 等
        super.onCreate(savedInstanceState)
        window.decorView.setTag(R.id.content,this)
        activityStack.push(this)
        val pageConfig = getPageConfig()
        rootBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_frame_container, null, false)
        // The page layout is inflated detached and then added into the frame's dropBox container.
        bind = DataBindingUtil.inflate(layoutInflater, pageConfig.layout, null, false)
        val dropBox = rootBinding?.root?.findViewById<FrameLayout>(R.id.dropBox)
        dropBox?.addView(bind.root) //附加到容器
        setContentView(rootBinding?.root)
        bind.setLifecycleOwner(this)
        val hasModel = pageConfig.lastKey

        // 反射拿 VM 类型
        viewModel = (this.javaClass.genericSuperclass as? ParameterizedType)
            ?.actualTypeArguments
            ?.get(0)
            ?.let { (it as? Class<*>) ?: BaseViewModel::class.java }
            ?.let { modelClass ->
                ViewModelProvider(this)
                    .get(modelClass as Class<VM>)
            } ?: ViewModelLazy(BaseViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }).value as VM

        // The view model, taken from the first type argument of the direct superclass or else
        // BaseViewModel, is bound only when the configured key is not -9999.
        if (hasModel!=-9999){
            bind.setVariable(hasModel, viewModel)
        }
        val sideModels=pageConfig.values
        // Each extra entry maps a binding variable id to the object bound to it.
        for(i in 0 until sideModels.size()){
            bind.setVariable(sideModels.keyAt(i), sideModels.valueAt(i))
        }
        lifecycle.addObserver(viewModel)
        // Each event stream is tied to one UI action: loading, error, empty, content or a toast.
        viewModel.events.primary.observe(this){ dismissLoading(it) }
        viewModel.events.primaryEvent.observe(this){ showLoading(it) }
        viewModel.events.primaryMessage.observe(this){ showError(it) }
        viewModel.events.secondary.observe(this){ showEmpty(it) }
        viewModel.events.secondaryEvent.observe(this){ showContent(it) }
        viewModel.events.secondaryMessage.observe(this){
            AppUtils.showToast(it)
        }
        // Runs last, so subclass setup already sees the bindings, the view model and the event
        // observers in place.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the stack it joined in onCreate.
        activityStack.pop(this)
    }
    open fun onReload() {

    }

    /***
     * 初始化你的数据 获取 要更改 要绑定 要监听
     */
    abstract fun initData()
}

/** 文字描边（AppUtils.applyOutline 的扩展写法） */
private fun TextView?.applyOutline(): Unit = AppUtils.applyOutline(this)

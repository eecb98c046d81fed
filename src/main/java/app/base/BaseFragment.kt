/*
 * Base for data-bound fragments. onCreateView wraps the subclass layout named by pageConfig in a
 * shared container, then creates the view model from the class's first type argument and sets the
 * binding variables. onViewCreated then connects the view model's event streams to the loading
 * popup, the empty, error and content switches, and toasts. The empty and error views are inflated
 * from ViewStubs on first use and cached, and each switch hides the other states. initData runs on
 * the first onResume.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.util2.AppUtils
import com.lxj.xpopup.core.BasePopupView
import com.tellara.vip.R
import com.tellara.vip.lib.base.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    Fragment() {
    protected lateinit var viewModel: VM
    protected lateinit var bind: DB
    val binding: DB get() = bind
    private var userVisible = false
    private var dataLoaded = false
    /**
     * Set in onAttach; onCreateView returns no view while this is still null.
     */
    protected var hostActivity: Activity? = null
        private set
    protected val attachedActivity: Activity? get() = hostActivity
    protected fun getActivityContext(): Activity? = hostActivity
    private var loadingPopup: BasePopupView? = null

    private var emptyView: View? = null
    private var errorView: View? = null

    protected val isUserVisible: Boolean
        get() = userVisible

    protected val isDataLoaded: Boolean
        get() = dataLoaded

    fun dismissLoading(v: Void?) {
        loadingPopup?.dismiss()
    }
    fun showLoading(message: String?) {
        loadingPopup?.dismiss() // shown again before the last load ended (two reloads at once): one popup, not two
        loadingPopup=AppUtils.showLoading(requireActivity())
    }
    fun showEmpty(v: Void?) {
        // The stub is inflated only once and the cached view is reused; if the stub is not found,
        // emptyView stays null and nothing is shown.
        if(emptyView==null){
            val view=this.view?.findViewById<ViewStub>(R.id.empty_state)?.inflate()
            emptyView=view
        }
        emptyView?.visibility=View.VISIBLE
        // Each check writes visibility only when it differs from the target state.
        if (errorView?.visibility == View.GONE);
        else errorView?.visibility = View.GONE
        if (bind.root.visibility == View.GONE);
        else bind.root.visibility = View.GONE
    }
    fun showContent(v: Void?) {
        if (emptyView?.visibility == View.GONE);
        else emptyView?.visibility = View.GONE
        if (errorView?.visibility == View.GONE);
        else errorView?.visibility = View.GONE
        if (bind.root.visibility == View.VISIBLE);
        else bind.root.visibility = View.VISIBLE
    }
    fun showError(v: Void?) {
        if (emptyView?.visibility == View.GONE);
        else emptyView?.visibility = View.GONE
        if (bind.root.visibility == View.GONE);
        else bind.root.visibility = View.GONE
        // A freshly inflated stub takes the visibility its layout declares, so only the cached
        // view is made visible again.
        if(errorView==null){
            val view=this.view?.findViewById<ViewStub>(R.id.error_state)?.inflate()
            errorView=view
        }else{
            errorView?.visibility=View.VISIBLE
        }
        errorView?.requestFocus()
        errorView?.let {
            // The listener is set on every call, replacing the previous one; onReload does nothing
            // unless a subclass overrides it.
            it.findViewById<LinearLayout>(R.id.btnReload)?.setOnClickListener {
                onReload()
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires a FragmentActivity host; any other Context throws ClassCastException.
        hostActivity = context as FragmentActivity
    }

    open fun onReload() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no view returned, onViewCreated is not called either.
        if (hostActivity == null) {
            return null
        }
        val pageConfig = pageConfig
        // The page binding is added into this container's dropBox frame, and the container, not
        // bind.root, becomes the fragment's view.
        val rootView = inflater.inflate(R.layout.fragment_frame_container, null)
        bind = DataBindingUtil.inflate(layoutInflater, pageConfig.layout, null, false)
        val dropBox = rootView.findViewById<FrameLayout>(R.id.dropBox)
        dropBox?.addView(bind.root) //附加到容器
        bind.setLifecycleOwner(this)
        // The view model's class is the first type argument of the direct superclass, scoped to
        // this fragment. If that argument is not a plain Class, BaseViewModel is used. If the
        // superclass is not parameterized, an activity-scoped BaseViewModel is used. The view
        // model is bound under this variable id unless it is -9999.
        val hasModel = pageConfig.lastKey

        // 反射拿 VM 类型
        viewModel = (this.javaClass.genericSuperclass as? ParameterizedType)
            ?.actualTypeArguments
            ?.get(0)
            ?.let { (it as? Class<*>) ?: BaseViewModel::class.java }
            ?.let { modelClass ->
                ViewModelProvider(this)
                    .get(modelClass as Class<VM>)
            } ?: activity?.let { host ->
                ViewModelLazy(BaseViewModel::class, { host.viewModelStore }, { host.defaultViewModelProviderFactory }).value
            } as VM

        if (hasModel!=-9999){
            bind.setVariable(hasModel, viewModel)
        }
        val sideModels=pageConfig.values
        // Each entry of values is bound as a binding variable, with the key as the variable id.
        for(i in 0 until sideModels.size()){
            bind.setVariable(sideModels.keyAt(i), sideModels.valueAt(i))
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingPopup?.dismiss()
    }

    protected abstract val pageConfig: SparseHolder
    companion object {
        const val INITIAL_FLAG = 0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner, so they are removed with the view and added again when
        // it is recreated.
        viewModel.events.primary.observe(viewLifecycleOwner){ dismissLoading(it) }
        viewModel.events.primaryEvent.observe(viewLifecycleOwner){ showLoading(it) }
        viewModel.events.primaryMessage.observe(viewLifecycleOwner){ showError(it) }
        viewModel.events.secondary.observe(viewLifecycleOwner){ showEmpty(it) }
        viewModel.events.secondaryEvent.observe(viewLifecycleOwner){ showContent(it) }
        viewModel.events.secondaryMessage.observe(viewLifecycleOwner){
            AppUtils.showToast(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded is never reset, so initData is not run again when the view is recreated.
        if (!dataLoaded) {
            initData()
            dataLoaded = true
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }
    abstract fun initData()

}

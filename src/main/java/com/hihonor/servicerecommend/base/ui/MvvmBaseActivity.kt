/*
 * Base activity that creates the ViewModel and data binding for a subclass-supplied layout,
 * binding the ViewModel to the layout variable returned by getVariableId.
 */
package com.hihonor.servicerecommend.base.ui

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Mvvm模式的 Activity 基类，绑定Activity的ViewModel
 */
abstract class MvvmBaseActivity<B : ViewDataBinding, V : ViewModel> : BaseActivity() {

    lateinit var dataBinding: B
    lateinit var baseViewModel: V

    /**
     * The ViewModel must exist before the binding, because initBinding passes baseViewModel into
     * the layout.
     */
    override fun initViews() {
        initViewModel()
        initBinding()
    }

    private fun initBinding() {
        dataBinding = DataBindingUtil.setContentView(
            this, getLayout()
        )
        dataBinding.lifecycleOwner = this

        // A null id skips binding the ViewModel into the layout.
        getVariableId()?.also {
            dataBinding.setVariable(it, baseViewModel)
        }

        dataBinding.executePendingBindings()
    }

    abstract fun getVariableId(): Int?

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun getViewModelClass(): Class<V>

    private fun initViewModel() {
        baseViewModel = ViewModelProvider(this).get(getViewModelClass())
    }
}

/*
 * Base fragment that builds its view from a binding factory supplied by the subclass, and handles
 * runtime permissions and host navigation. onAttach keeps the host as FragmentNavigation when it
 * implements it. onCreate reads the instance argument and registers the lazily built
 * PermissionManager as a lifecycle observer. onCreateView then inflates the binding. Subclasses
 * pick the permissions and callback by overriding permissionList and permissionCallback.
 */
package com.eldavel.base

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavel.util.PermissionManager
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private lateinit var viewBinding: VB

    // expose binding so we are not forced to use binding?.propertyName
    val binding: VB
        get() = viewBinding

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    val cameraPermission = Manifest.permission.CAMERA

    val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    val locationPermission = Manifest.permission.ACCESS_COARSE_LOCATION

    val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Set only when the host context implements FragmentNavigation; otherwise it stays
     * uninitialized and reading it throws.
     */
    lateinit var fragmentNavigation: FragmentNavigation

    private var argsInstance: Int = 0

    open fun permissionList(): Array<String> {
        return arrayOf()
    }

    open fun permissionCallback(): PermissionManager.PermissionCallback? {
        return null
    }

    /**
     * Built on first access, which onCreate triggers, so the permissionList and permissionCallback
     * overrides are read then, while the activity is attached.
     */
    val permissionManager: PermissionManager by lazy {
        PermissionManager(requireActivity(), permissionList(), permissionCallback())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            this.fragmentNavigation = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // getInt gives 0 when the key is absent, which matches the field's default.
            argsInstance = bundle.getInt(ARGS_INSTANCE)
        }
        lifecycle.addObserver(permissionManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = bindingInflater(inflater, container, false)
        return viewBinding.root
    }

    interface FragmentNavigation

    companion object {

        const val ARGS_INSTANCE = "com.eldavel.argsInstance"

    }

}

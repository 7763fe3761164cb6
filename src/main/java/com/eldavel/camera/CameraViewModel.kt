/*
 * Holds the gallery media list for the camera screen and exposes it to observers as LiveData.
 * setOptions must run before retrieveImages, because retrieveImages reads options.mode.
 */
package com.eldavel.camera

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eldavel.camera.models.ModelList
import com.eldavel.manager.GalleryLoader

class CameraViewModel @Inject constructor(private val loader: GalleryLoader) : ViewModel() {
    /**
     * Starts with an empty ModelList, so observers get a value before any load runs.
     */
    private val allImagesList: MutableLiveData<ModelList> by lazy {
        MutableLiveData<ModelList>(
            ModelList()
        )
    }
    val imageList: LiveData<ModelList> = allImagesList

    private lateinit var options: CameraOptions

    /**
     * Makes two loader calls. The second result replaces the first only when its list is
     * non-empty.
     */
    fun retrieveImages() {
        allImagesList.postValue(
            loader.retrieveMedia(
                limit = 100,
                mode = options.mode
            )
        )
        val newList = loader.retrieveMedia(
            101,
            mode = options.mode
        )

        if (newList.list.isNotEmpty()) {
            // If both posts arrive before the main thread runs, LiveData delivers only this latest
            // value.
            allImagesList.postValue(newList)
        }
    }

    fun setOptions(options: CameraOptions) {
        this.options = options
    }

}

/*
 * Picks multiple media and puts the current maxItems into the intent's MediaStore pick-images-max
 * extra.
 */
package com.brinora.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class CustomPickMultipleVisualMedia(private var maxItems: Int) :
    ActivityResultContracts.PickMultipleVisualMedia(maxItems) {

    @SuppressLint("InlinedApi")
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        val intent = super.createIntent(context, input)
        // Replaces any value the parent put under this key with the current maxItems.
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, this.maxItems)
        return intent
    }

    /**
     * Affects only later createIntent calls; the limit given to the parent constructor is
     * unchanged.
     */
    fun updateMaxItems(newMaxItems: Int) {
        maxItems = newMaxItems
    }
}

/*
 * Shows a bottom sheet with gallery, camera and cancel choices. Picking gallery or camera posts
 * the chosen string under "selected_option" as a fragment result with key "key_option" on the
 * parent fragment manager, then dismisses the sheet. Cancel dismisses without posting any result.
 */
package com.brinora.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.MediaSelectionBinding

class MediaSelectionBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: MediaSelectionBinding
    var requestCode: Int = 0

    private fun handleSelection(option: String) {
        val bundle = Bundle().apply { putString("selected_option", option) }
        parentFragmentManager.setFragmentResult("key_option", bundle)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requestCode keeps 0 when no arguments are set, and getInt also yields 0 when
        // "request_code" is missing.
        arguments?.let { args ->
           requestCode = args.getInt("request_code")
        }

        binding.galleryOption.setOnClickListener {
            handleSelection("Galley")
        }

        binding.cameraOption.setOnClickListener {
            handleSelection("Camera")
        }

        binding.cancelOption.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Wraps a WebView's print adapter to give the print job a name built from three strings. Each
 * PrintDocumentAdapter callback is passed straight to the wrapped adapter with the same arguments,
 * so the print framework drives the WebView's adapter through this object.
 */
package com.brinora.utils

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.webkit.WebView

class ConstantsNewHoroscopePrintAdapterClosure(view: WebView, matriId: String, username: String, ver_str: String) :
    PrintDocumentAdapter() {

    private val wrappedInstance: PrintDocumentAdapter

    init {
        // Joins the values with underscores, so "M1", "u" and "v2" give "M1_u_v2"; the wrapped
        // adapter is made once here, so the job name stays fixed for the life of this object.
        val jobName = "$matriId" + "_" + "$username" + "_" + ver_str
        wrappedInstance = view.createPrintDocumentAdapter(jobName)
    }

    override fun onFinish() {
        wrappedInstance.onFinish()
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        wrappedInstance.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras)
    }

    override fun onStart() {
        wrappedInstance.onStart()
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        wrappedInstance.onWrite(pages, destination, cancellationSignal, callback)
    }
}

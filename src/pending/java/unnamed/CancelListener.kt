package unnamed

import android.content.DialogInterface

/** A dialog button that cancels its dialog (the number says which of the screen's dialogs it serves). */
class CancelListener(private val dialogId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}

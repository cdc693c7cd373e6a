/*
 * Holds the popup's three editable texts and passes events on to whoever observes this object. It
 * observes its own EditProfileViewModel from construction, so each reply to saveValue arrives
 * through update and is re-sent with the same argument. getProfileResponse then reads the reply
 * stored there.
 */
package unnamed

import android.view.View
import com.brinora.data.model.EditprofileSaveModel
import java.util.Observable
import java.util.Observer

/**
 * The data of IntermediatePopup: its title, subtitle and typed value, shown and edited through the
 * binding. Saving goes through EditProfileViewModel.saveProfileField, whose notifications (the
 * service id as text, or an ErrorHandler) are passed on to the popup unchanged, as are the clicks.
 */
class IntermediateViewModel : Observable(), Observer {
    val titleText: LiveValue<String> = LiveValue<String>()
    val subtitleText: LiveValue<String> = LiveValue<String>()
    val inputValue: LiveValue<String> = LiveValue<String>()

    private val editProfileViewModel = EditProfileViewModel()

    init {
        editProfileViewModel.addObserver(this)
    }

    fun onViewClick(view: View) {
        // java.util.Observable delivers nothing unless setChanged runs first; the clicked view
        // becomes the notification argument.
        setChanged()
        notifyObservers(view)
    }

    fun saveValue(pageFor: String, data: String) {
        editProfileViewModel.saveProfileField(pageFor, data)
    }

    /** The reply of the last save; set only once a save has answered. */
    fun getProfileResponse(): EditprofileSaveModel = editProfileViewModel.epSaveModel

    override fun update(o: Observable?, arg: Any?) {
        setChanged()
        notifyObservers(arg)
    }
}

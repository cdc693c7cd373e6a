/*
 * Works EditMobileNoActivity against the stub server for a signed-in member. Changing the primary
 * number sends a code and opens EditVerifyMobileActivity, while saving a secondary number stores
 * it on the profile. The save buttons read the country code and number fields of
 * editMobileNoBinding, so the helpers fill those fields and click. Refusals appear as toasts and
 * are checked after each attempt. The tests also confirm that a refused number sends no SMS,
 * starts no screen and is not stored.
 */
package com.brinora.view.editmobile

import android.os.Looper
import com.brinora.R
import com.brinora.profile.SignedInMember
import com.brinora.profile.SignedInMember.waitUntil
import com.brinora.ui.activities.EditVerifyMobileActivity
import com.brinora.ui.fragments.ProfilePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

/** EditMobileNoActivity loads the numbers (300), checks a new primary one (2047), saves the secondary one (2068); and the mobile rules. */
@RunWith(RobolectricTestRunner::class)
class EditMobileNoActivityTest {

    /**
     * Waits until the loaded primary number equals the member's, so the screen's data has arrived
     * before any field is edited.
     */
    private fun open(member: Backend.Member): EditMobileNoActivity {
        val screen = Robolectric.buildActivity(EditMobileNoActivity::class.java).setup().get()
        waitUntil { screen.editMobileNoBinding.primaryMobileNumber.text.toString() == member.mobile }
        return screen
    }

    /**
     * Does not wait. Each caller waits for a toast or a started screen, whichever its case
     * produces.
     */
    private fun savePrimary(screen: EditMobileNoActivity, countryCode: String, number: String) {
        screen.editMobileNoBinding.primaryCountryCode.setText(countryCode)
        screen.editMobileNoBinding.primaryMobileNumber.setText(number)
        screen.findViewById<android.view.View>(R.id.save_primary_mobile)!!.performClick()
    }

    /**
     * Waits until the total toast count reaches the given value, so each call must pass the count
     * that includes its own toast.
     */
    private fun saveSecondary(screen: EditMobileNoActivity, number: String, toasts: Int) {
        screen.editMobileNoBinding.secondaryMobileNumber.setText(number)
        screen.findViewById<android.view.View>(R.id.save_secondary_mobile)!!.performClick()
        waitUntil { ShadowToast.shownToastCount() == toasts }
    }

    @Test
    fun changeThePrimaryNumberOpensThePinScreen() {
        val member = SignedInMember.create()
        val screen = open(member)
        // The loaded country code is shown with a leading plus.
        assertEquals("+91", screen.editMobileNoBinding.primaryCountryCode.text.toString())

        savePrimary(screen, "+91", "9123456780")
        // peek leaves the Intent in place so that nextStartedActivity can take it next.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EditVerifyMobileActivity::class.java.name, next.component!!.className)
        assertEquals("9123456780", next.getStringExtra("changedmobileno"))
        val sms = SignedInMember.server().common.smsOutbox.last()
        assertEquals(member.matriId, sms.matriId)
        // The SMS goes to the new number, with the country code stored without its plus.
        assertEquals("91" to "9123456780", sms.countryCode to sms.mobile)

        // The country-code picker opens on the country codes (picker type 5).
        screen.findViewById<android.view.View>(R.id.primary_country_code_picker)!!.performClick()
        // Idling lets the fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentById(R.id.picker_container) as ProfilePickerFragment
        assertEquals(5, picker.pickerType)
        assertEquals("Select Country Code", picker.searchInput.hint.toString())
        // The picker's list fills asynchronously, and a non-empty adapter is all that is checked.
        waitUntil { (picker.resultsList.adapter?.count ?: 0) > 0 }
    }

    @Test
    fun primaryNumbersTheScreenRefuses() {
        val other = SignedInMember.create()
        val member = SignedInMember.create()
        val screen = open(member)
        // The outbox size is taken now so the test can later show that the refused numbers sent
        // nothing.
        val sent = SignedInMember.server().common.smsOutbox.size
        val invalid = screen.getString(R.string.invalid_mobile_number)

        // These refusals are read right after each tap, with no waiting.
        savePrimary(screen, "+91", "")
        assertEquals(screen.getString(R.string.mobile_number_empty), ShadowToast.getTextOfLatestToast())
        savePrimary(screen, "+91", member.mobile)
        assertEquals("Edit Mobile number and save", ShadowToast.getTextOfLatestToast())
        // Refused for +91 are nine and eleven digits, a leading 0, ten nines, and a letter inside.
        // Each number is used as the assert message, so a failure names it.
        for (number in listOf("912345678", "91234567801", "0912345678", "9999999999", "98765x4321")) {
            savePrimary(screen, "+91", number)
            assertEquals(number, invalid, ShadowToast.getTextOfLatestToast())
        }
        // +971: a leading 971 is dropped, then 9 digits (10 with a leading 0) starting 50, 52, 55 or 56.
        for (number in listOf("401234567", "05012345678", "0401234567")) {
            savePrimary(screen, "+971", number)
            assertEquals(number, invalid, ShadowToast.getTextOfLatestToast())
        }
        // Another member's number: the server refuses it (714).
        savePrimary(screen, "+91", other.mobile)
        // This refusal comes back from the server, so the test waits for it.
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.mobile_number_rejected) }
        // No code was sent and no screen was started for the refused number.
        assertEquals(sent, SignedInMember.server().common.smsOutbox.size)
        assertNull(shadowOf(screen).peekNextStartedActivity())

        // The twelve digits pass, and the SMS record shows the nine digits left after the prefix.
        savePrimary(screen, "+971", "971551234567")
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("971" to "551234567", SignedInMember.server().common.smsOutbox.last().let { it.countryCode to it.mobile })
    }

    @Test
    fun secondaryNumberIsSavedUnlessShortDuplicateOrAnotherMembers() {
        val other = SignedInMember.create()
        val member = SignedInMember.create()
        val screen = open(member)
        // A running toast count. Each save expects exactly one more toast.
        var toasts = ShadowToast.shownToastCount()

        saveSecondary(screen, "", ++toasts)
        assertEquals("Edit Mobile number and save", ShadowToast.getTextOfLatestToast())
        saveSecondary(screen, "12345", ++toasts)
        assertEquals(screen.getString(R.string.invalid_mobile_number), ShadowToast.getTextOfLatestToast())
        // Six zeros are refused in the same way as a short number.
        saveSecondary(screen, "000000", ++toasts)
        assertEquals(screen.getString(R.string.invalid_mobile_number), ShadowToast.getTextOfLatestToast())
        saveSecondary(screen, member.mobile, ++toasts)
        assertEquals("Duplicate Mobile numbers should not be allowed", ShadowToast.getTextOfLatestToast())
        saveSecondary(screen, other.mobile, ++toasts)
        assertEquals(screen.getString(R.string.mobile_number_rejected), ShadowToast.getTextOfLatestToast())
        // None of the refused numbers reached the saved profile.
        assertNull(SignedInMember.server().profile.savedProfile(member.matriId)?.get("SecondaryEncryptMobileNo"))

        // The country code is set before the save and is stored without its plus.
        screen.editMobileNoBinding.secondaryCountryCode.setText("+91")
        saveSecondary(screen, "9988776655", ++toasts)
        assertEquals(screen.getString(R.string.secondary_mobile_updated), ShadowToast.getTextOfLatestToast())
        val saved = SignedInMember.server().profile.savedProfile(member.matriId)
        assertEquals("9988776655", saved.get("SecondaryEncryptMobileNo").asString)
        assertEquals("91", saved.get("SecondaryMobileCountryCode").asString)

        // Opened again, the screen shows the saved secondary number.
        val again = open(member)
        waitUntil { again.editMobileNoBinding.secondaryMobileNumber.text.toString() == "9988776655" }
        assertEquals("+91", again.editMobileNoBinding.secondaryCountryCode.text.toString())
    }
}

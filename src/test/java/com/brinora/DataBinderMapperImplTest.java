/*
 * Checks under Robolectric that DataBindingUtil returns the app's binding classes and that they
 * hold the right views. The first test runs ReplyScreen through its lifecycle and compares binding
 * fields with views found by id. The second inflates a layout on its own, binds a
 * LoginOTPViewModel and idles the main looper so scheduled passes have run before each check.
 */
package com.brinora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.login.LoginOTPViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityCommunicationHistoryReplyMessageNewBinding;
import unnamed.ActivityLogViaOtpBinding;

/**
 * DataBindingUtil finds a layout's binding class through the app's DataBinderMapperImpl, and the
 * binding gets its views by id and by "binding_N" tag.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** A screen that sets its content the way CommunicationHistoryReplyMessageNew does. */
    public static class ReplyScreen extends AppCompatActivity {
        ViewDataBinding binding;
        ViewDataBinding unknownBinding;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A layout with no binding class gives null here; the second call then replaces the
            // content, so only the reply layout stays on screen.
            unknownBinding = DataBindingUtil.setContentView(this, R.layout.spinner_item);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_communication_history_reply_message_new);
        }
    }

    @Test
    public void setContentViewGivesTheMappedBindingWithItsViews() {
        // setup() runs create, start and resume, so onCreate has filled both fields before the
        // checks.
        ReplyScreen screen = Robolectric.buildActivity(ReplyScreen.class).setup().get();

        assertNull("a layout no mapper knows has no binding", screen.unknownBinding);
        ActivityCommunicationHistoryReplyMessageNewBinding binding =
                (ActivityCommunicationHistoryReplyMessageNewBinding) screen.binding;
        assertSame(screen.findViewById(R.id.messageInput), binding.messageInput);
        assertSame(screen.findViewById(R.id.repliedMessageLayout), binding.repliedMessageLayout);
        assertNotNull(binding.dateText);
        assertNotNull(binding.previousMessageText);
        // The root must be the single child of the content frame, so the bound views are the ones
        // on screen.
        assertSame(binding.getRoot(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertNull("the layout tag is cleared once bound", binding.getRoot().getTag());
    }

    @Test
    public void tagAndIdViewsAreBoundAndFollowTheViewModel() {
        // Only built, not created: the activity serves as a context for the inflater and the view
        // model.
        ReplyScreen screen = Robolectric.buildActivity(ReplyScreen.class).get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        ActivityLogViaOtpBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_log_via_otp, null, false);

        // views 1-15 have no id: they come by their binding_N tags, which are then cleared
        assertNotNull(binding.headerTextView);
        assertNotNull(binding.otpContainer);
        assertNotNull(binding.otpEdit6);
        assertNull(binding.otpEdit6.getTag());
        assertSame(binding.getRoot().findViewById(R.id.contentFrame), binding.contentFrame);

        LoginOTPViewModel viewModel = new LoginOTPViewModel(screen);
        viewModel.headerText.set("OTP");
        binding.setViewModel(viewModel);
        // Setting a view model only schedules a pass; idling the main looper runs it before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OTP", binding.headerTextView.getText().toString());
        assertEquals(View.VISIBLE, binding.otpContainer.getVisibility());

        // a changed field is shown on the next pass, and an edit is written back
        viewModel.headerText.set("Password");
        shadowOf(Looper.getMainLooper()).idle();
        // Visibility follows the header text: with "OTP" the container was VISIBLE, with
        // "Password" it is INVISIBLE.
        assertEquals(View.INVISIBLE, binding.otpContainer.getVisibility());
        // The edit reaches otpDigit1 at once, without idling the looper.
        binding.otpEdit1.setText("7");
        assertEquals("7", viewModel.otpDigit1.get());
    }
}

/*
 * Shows the bank names from the netbank argument in a plain white ListView. On a tap it writes
 * that name into NetBankingPaymentFragment's static bankNameInput, pops the back stack and tells
 * the host activity. The host is kept in onAttach only if the activity implements
 * BankPickerListener. Otherwise a pick still fills the field and pops the picker.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The list of net-banking banks the payment screens open in their drawer when the bank field of
 * NetBankingPaymentFragment is tapped: its arguments carry "netbank", the sorted bank names. A tapped
 * bank goes into that field, the picker leaves the back stack and the host closes its drawer.
 */
public class BankPickerFragment extends Fragment {

    /** The host screen, told when a bank was picked so it closes the drawer. */
    public interface BankPickerListener {
        /**
         * position is the index of the tapped name in banks.
         */
        void closeDrawerIfOpen(int position);
    }

    public ArrayList<String> banks = new ArrayList<>();
    public BankPickerListener listener;
    public ListView bankList;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BankPickerListener) {
            listener = (BankPickerListener) activity;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the argument the list stays empty, so no row can be tapped.
        if (getArguments() != null && getArguments().getStringArrayList("netbank") != null) {
            banks = getArguments().getStringArrayList("netbank");
        }
        bankList = new ListView(getContext());
        bankList.setBackgroundColor(0xFFFFFFFF);
        bankList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, banks));
        bankList.setOnItemClickListener((parent, view, position, id) -> pick(position));
        return bankList;
    }

    /** Puts bank position into the net-banking form and closes the picker. */
    public void pick(int position) {
        // With no input view set on the net-banking form, the name is not written anywhere, but
        // the picker still closes.
        if (NetBankingPaymentFragment.bankNameInput != null) {
            NetBankingPaymentFragment.bankNameInput.setText(banks.get(position));
        }
        // The fragment manager queues the pop, so the host hears of the pick before the picker has
        // actually left.
        getParentFragmentManager().popBackStack();
        if (listener != null) {
            listener.closeDrawerIfOpen(position);
        }
    }
}

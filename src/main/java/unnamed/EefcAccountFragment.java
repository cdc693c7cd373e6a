/*
 * Reuses BankDetailsFragment for the EEFC accounts and changes only the heading, which says no
 * details exist when banks is empty.
 */
package unnamed;

/**
 * The EEFC (exchange earners' foreign currency) accounts an NRI member pays into: the same
 * "PaymentDetails" block as the other bank transfers (the order reply's EEFCACCOUNTSNRI), which may be
 * absent.
 */
public class EefcAccountFragment extends BankDetailsFragment {

    @Override
    protected String title() {
        return banks.isEmpty() ? "No EEFC account details available" : "Pay into any of these EEFC accounts";
    }
}

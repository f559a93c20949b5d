// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): an observable boolean
// (ReportProblemViewModel.isEnabled, bound in DialogReportProblemBindingImpl through updateRegistration).
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    /** Stores the value and notifies the observers when it changed. */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

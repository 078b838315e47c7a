/*
 * Fragment base whose subclasses receive the chosen hour count through setHours and show it in
 * hourText.
 */
package unnamed;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Booking page part that shows the chosen number of hours (CallbackDispatcher case 22).
 */
public abstract class BookHourFragment extends Fragment {
    public TextView hourText;

    public abstract void setHours(int hours);
}

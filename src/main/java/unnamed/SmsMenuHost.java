/*
 * Fragment base that only holds fields: the title bar, the popup and the popup's item listener,
 * which click handling elsewhere reads and fills.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.garvono.shop.share.widget.TitleView;

/**
 * A screen whose title bar menu opens the one-item SMS mass-send popup (ActivityClickListener
 * case 12). The popup is made on the first click and kept in menuPopup.
 */
public abstract class SmsMenuHost extends Fragment {
    public TitleView actionBar;
    public OptionsPopup menuPopup;
    public OptionsPopup.OnItemSelectedListener listener;
}

/*
 * A process-wide singleton shared by the pick screens: getInstance creates it on first use and
 * returns the same object after that. clear, and notifyChanged through it, reset every field
 * together, so no keyword, flag or user list carries over into the next pick.
 */
package unnamed;

import com.garvono.shop.share.bean.customer.CustomerInfo;

import java.util.ArrayList;

/**
 * The customers picked for a group message while the pick screens are open: the rows picked one
 * by one (and of them the ones reached by call share or by SMS), or all rows of a search.
 */
public final class UserSession {
    public static UserSession instance;

    public String keyword;
    public ArrayList<Long> selectedIds = new ArrayList<>();
    public boolean allSelected;
    public int maxCount;
    public final ArrayList<CustomerInfo> selectedUsers = new ArrayList<>();
    public final ArrayList<CustomerInfo> callShareUsers = new ArrayList<>();
    public final ArrayList<CustomerInfo> phoneUsers = new ArrayList<>();

    /**
     * Synchronized so that two threads calling it for the first time at once still get a single
     * instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void clear() {
        keyword = null;
        // selectedIds is replaced by a new list rather than emptied, so a list obtained earlier
        // keeps its old ids; the three final lists are emptied in place.
        selectedIds = new ArrayList<>();
        allSelected = false;
        maxCount = 0;
        selectedUsers.clear();
        callShareUsers.clear();
        phoneUsers.clear();
    }

    /**
     * The picked customers were sent to; the pick starts over.
     */
    public void notifyChanged() {
        clear();
    }
}

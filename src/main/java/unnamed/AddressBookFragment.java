/*
 * Hosts two customer lists, a user list and an instant-visitor list, in a pager, with a search box
 * and a tag filter popup above them. Tags are fetched over HTTP on lazy load and on refresh and
 * handed to the popup, which calls onTagsSelected back with the chosen ids. The keyword and
 * selectedIds fields are shared state: each text change and each tag choice pushes both values to
 * both child lists. Views, the popup and the child fragments are created in onViewCreated, and the
 * other callbacks expect that to have run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.widget.TabBtnView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */

public final class AddressBookFragment extends LazyVisibilityFragment implements RefreshableContent {
    public static final int INITIAL_INDEX = 0;
    public ImageView backImage;
    public TabBtnView userListTab;
    public TabBtnView instantVisitorTab;
    public TextView filterText;
    public ClearEditText searchEdit;
    public NoScrollViewPager viewPager;
    public View maskView;
    public CustomerTagFilterPopup filterPopup;
    public CustomerListFragment userListFragment;
    public CustomerListFragment2 instantVisitorFragment;
    /**
     * Last text seen by the search watcher; null until the first edit, and passed unchanged to
     * both lists.
     */
    public String keyword;
    /**
     * Tag ids last reported by the filter popup; null until a selection arrives.
     */
    public List<Long> selectedIds;

    @Override
    public final void lazyLoad() {
        // 获取标签
        loadAddressBook();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backImage = (ImageView) view.findViewById(R.id.img_back);
        userListTab = (TabBtnView) view.findViewById(R.id.tab_user_list);
        instantVisitorTab = (TabBtnView) view.findViewById(R.id.tab_instant_visitor);
        filterText = (TextView) view.findViewById(R.id.tv_filter);
        searchEdit = (ClearEditText) view.findViewById(R.id.edt_search);
        viewPager = (NoScrollViewPager) view.findViewById(R.id.view_pager);
        maskView = view.findViewById(R.id.masked);
        // The popup is anchored to the filter label and gets this fragment as its listener, which
        // is how onTagsSelected is reached.
        filterPopup = new CustomerTagFilterPopup(getActivity(), filterText);
        filterPopup.dismissListener = new FilterPopupListener(this);
        filterPopup.listener = this;
        // Search, send or Enter only hides the keyboard and consumes the event; filtering already
        // happens on every keystroke in the text watcher below.
        searchEdit.setOnEditorActionListener((tv, actionId, event) -> {
            //隐藏软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                InputMethodManager imm = (InputMethodManager) tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters live on each change, sending the same keyword and tags to both lists
                // with false as the third argument.
                String curKey = s.toString();
                keyword = curKey;
                if (userListFragment != null) {
                    userListFragment.setFilter(keyword, selectedIds, false);
                }
                if (instantVisitorFragment != null) {
                    instantVisitorFragment.setQuery(keyword, selectedIds, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterText.setOnClickListener(new ClickDispatcher4(8, this));
        backImage.setOnClickListener(new ClickHandler4(9, this));

        // The list order fixes the pager positions: 0 is the user list and 1 the visitor list. The
        // tab listeners, onPageSelected, setRefreshing and onTagsSelected all rely on these
        // indexes.
        ArrayList<BaseFragment2> fragments = new ArrayList<>();
        fragments.add(userListFragment = new CustomerListFragment());
        fragments.add(instantVisitorFragment = new CustomerListFragment2());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both child fragments alive instead of destroying
        // the one out of view.
        viewPager.setOffscreenPageLimit(2);
        userListTab.setOnClickListener(v -> viewPager.setCurrentItem(0));
        instantVisitorTab.setOnClickListener(v -> viewPager.setCurrentItem(1));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //不需要
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tabs by clicking them. The tab's listener then asks for
                // the page already shown, which ViewPager ignores, so this does not loop.
                if (position == 0) { // 用户列表
                    userListTab.performClick();
                } else { // 访客列表
                    instantVisitorTab.performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //不需要
            }
        });
    }

    @Override
    public final void setRefreshing(boolean loading) {
        Logger2.log(Log.ERROR, simpleName, "通讯录页面");
        if (loading) {
            // setRefreshing can arrive before onViewCreated has assigned viewPager, so a worker
            // thread waits for the field and then posts the page switch to the UI thread.
            new Thread(() -> {
                // 等待视图创建完成
                while (viewPager == null) {
                }
                getActivity().runOnUiThread(() -> {
                    // 切换到访客列表
                    viewPager.setCurrentItem(1, false);
                });
            }).start();
        }
    }

    @Override
    public final void onRefresh() {
        loadAddressBook();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup and drops it, so a tag request that finishes later skips showFilters
        // through its null check.
        if (filterPopup != null) {
            filterPopup.onDismiss();
            filterPopup = null;
        }
    }

    @Override
    public final void onTagsSelected(ArrayList selectedIds) {
        this.selectedIds = selectedIds;
        // 如果有选中的tag，改变过滤tag颜色
        int filterColor = (selectedIds.size() > 0) ? R.color.colorPrimary : R.color.text3;
        filterText.setTextColor(ColorCompat.Impl.getColor(context, filterColor));
        // 提交选中的标签进行过滤
        int currentIndex = viewPager.getCurrentItem();
        if (currentIndex == 0) { // 通讯录
            if (userListFragment != null) {
                userListFragment.setFilter(keyword, selectedIds, true);
                instantVisitorFragment.setQuery(keyword, selectedIds, false);
            }
        } else if (1 == currentIndex) { // 知客
            if (instantVisitorFragment != null) {
                userListFragment.setFilter(keyword, selectedIds, false);
                instantVisitorFragment.setQuery(keyword, selectedIds, true);
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_book, container, false);
    }

    public final void loadAddressBook() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getTagList();
        // The result is cast to RpBasePage and its list of tags goes to the popup. On failure the
        // server message is logged and shown as a toast.
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object result) {
                RpBasePage page = (RpBasePage) result;
                // 开始过滤
                if (filterPopup != null) {
                    filterPopup.showFilters(page.getList());
                }
            }

            @Override
            public void onFailure(ServerException e) {
                Logger2.log(Log.ERROR, simpleName, e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

}

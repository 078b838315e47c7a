/*
 * Edits the micro-site. initViews wires four RecyclerViews: banners in a 3-column grid with drag
 * sorting, activities, projects, and techs in a 4-column grid with drag sorting. Every onResume
 * asks the ClubDetailPresenter for the site sections, which return through showClubDetails and
 * refill the shared banners list and each adapter's list. Item taps arrive through the adapter
 * listener interfaces. Deletes and uploads call the HTTP engine and then reload through
 * onLoadComplete, while drag reorders only push the new sort numbers. websiteInfo and clubInfo are
 * captured during a load and handed to sub-screens, so they are null until the first load returns.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.Banner;
import com.garvono.shop.share.bean.activity.ClubDetail;
import com.garvono.shop.share.bean.activity.ClubInfo;
import com.garvono.shop.share.bean.activity.DataVo;
import com.garvono.shop.share.bean.activity.RecommendBean;
import com.garvono.shop.share.bean.activity.RecommendItem;
import com.garvono.shop.share.bean.activity.RecommendSort;
import com.garvono.shop.share.bean.activity.RecommendTech;
import com.garvono.shop.share.marketing.officialwebsite.act.ChooseActActivity;
import com.garvono.shop.share.marketing.officialwebsite.message.MessageActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.NavigationSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.project.ChooseProjectActivity;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;
import com.garvono.shop.share.marketing.officialwebsite.telephone.TelephoneActivity;
import com.garvono.shop.share.marketing.officialwebsite.wifi.WifiSetActivity;
import com.garvono.shop.share.widget.TitleView;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.album.AlbumFile;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClubDetailListView;
import unnamed.ClubDetailPresenter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LongClickHandler;
import unnamed.PermissionCallback;
import unnamed.QiniuUploadUtil;
import unnamed.SelectionListener;
import unnamed.ShopShareApi2;
import unnamed.SwitchListener;
import unnamed.TechSortTouchCallback;
import unnamed.ToastUtils;

/**
 * Editor of the micro-site: banners, featured activities, projects and techs, and the entries to
 * the section order, activity plate, navigation, telephone, Wi-Fi and message screens. Its
 * sub-screens return here, and the sections reload whenever it shows again.
 */
public class WebsiteEditActivity extends BaseActivity4 implements ClubDetailListView,
        BannerEditAdapter.ItemActionListener<Banner>, LongClickHandler<List<Banner>>,
        ActivityEditGridAdapter.ItemActionListener<ActivityManageList>, ActivityEditListAdapter.ItemActionListener<ActivityManageList>,
        ActivityEditAdapter.ItemActionListener<ActivityManageList>,
        ProjectEditAdapter.ProjectListener<RecommendItem>, TechEditAdapter.TechListener<RecommendTech>,
        SelectionListener<List<RecommendTech>>, QiniuUploadUtil.UploadCallback {

    public TitleView titleView;
    public RecyclerView bannerRecycler;
    public RecyclerView activityRecycler;
    public RecyclerView projectRecycler;
    public RecyclerView techRecycler;

    public BannerEditAdapter<Banner> bannerAdapter;
    public ActivityEditGridAdapter<ActivityManageList> activityGridAdapter;
    public ActivityEditListAdapter<ActivityManageList> activityListAdapter;
    public ActivityEditAdapter<ActivityManageList> activityCarouselAdapter;
    public ProjectEditAdapter<RecommendItem> projectAdapter;
    public TechEditAdapter<RecommendTech> techAdapter;
    /**
     * touchHelper drags banners. techTouchHelper drags techs and is started by hand from
     * onEditItemSelected.
     */
    public ItemTouchHelper touchHelper;
    public ItemTouchHelper techTouchHelper;

    /**
     * The section that holds the featured activities; the plate screen edits its name and style.
     */
    public ClubDetail websiteInfo;
    /**
     * The club's address, telephone and Wi-Fi, handed to their screens.
     */
    public ClubInfo clubInfo;
    /**
     * This activity owns the list and shares the same object with bannerAdapter, so swaps and
     * reloads here are exactly what the grid shows.
     */
    public final ArrayList<Banner> banners = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_website_edit;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ClubDetailPresenter(this);
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        bannerRecycler = findViewById(R.id.rv_banner);
        activityRecycler = findViewById(R.id.rv_activity);
        projectRecycler = findViewById(R.id.rv_project);
        techRecycler = findViewById(R.id.rv_tech);

        bannerAdapter = new BannerEditAdapter<>(this);
        // The adapter holds this very list rather than a copy, so showClubDetails must change it
        // in place with clear and addAll and never replace it.
        bannerAdapter.banners = banners;
        bannerAdapter.longClickHandler = this;
        bannerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        bannerRecycler.setAdapter(bannerAdapter);
        // The grid allows drags in all four directions; a swipe flag of 0 turns swiping off.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Positions at or beyond banners.size() belong to tiles that follow the banners,
                // such as the add tile. A banner cannot be dropped onto them and they never enter
                // the swap.
                if (to.getAdapterPosition() >= banners.size()) {
                    return false;
                }
                // The list is swapped before the adapter is notified, so the data already matches
                // the moved views.
                Collections.swap(banners, from.getAdapterPosition(), to.getAdapterPosition());
                bannerAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // clearView runs once the drag is released, so the order is saved once per drag
                // rather than after every single step.
                saveBannerSort();
            }
        });
        touchHelper.attachToRecyclerView(bannerRecycler);

        activityGridAdapter = new ActivityEditGridAdapter<>(this);
        activityListAdapter = new ActivityEditListAdapter<>(this);
        activityCarouselAdapter = new ActivityEditAdapter<>(this);
        // The grid is only the starting adapter; showClubDetails swaps in the one that matches the
        // section's style.
        activityRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        activityRecycler.setAdapter(activityGridAdapter);

        projectAdapter = new ProjectEditAdapter<>(this);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setAdapter(projectAdapter);

        techAdapter = new TechEditAdapter<>(this);
        techAdapter.selectionListener = this;
        techRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        techRecycler.setAdapter(techAdapter);
        // This activity is set as the callback's sortListener, and its onListAppended saves the
        // tech order.
        TechSortTouchCallback techCallback = new TechSortTouchCallback(techAdapter);
        techCallback.sortListener = this;
        techTouchHelper = new ItemTouchHelper(techCallback);
        techTouchHelper.attachToRecyclerView(techRecycler);
    }

    @Override
    public void bindListeners() {
        titleView.setRightMenuListener(new ClickHandler2(21, this));
        findViewById(R.id.tv_type_set).setOnClickListener(v -> IntentUtils.startActivityWithAnim(this, WebsiteEditTypeSetActivity.class));
        findViewById(R.id.tv_plate_set).setOnClickListener(new ClickHandler(24, this));
        // The navigation, telephone and Wi-Fi entries pass clubInfo as it stands at tap time,
        // which is null before the first load returns.
        findViewById(R.id.tv_navigation).setOnClickListener(v -> IntentUtils.startActivityWithArgs(this, NavigationSetActivity.class, clubInfo));
        findViewById(R.id.tv_telephone).setOnClickListener(v -> IntentUtils.startActivityWithArgs(this, TelephoneActivity.class, clubInfo));
        findViewById(R.id.tv_wifi).setOnClickListener(v -> IntentUtils.startActivityWithArgs(this, WifiSetActivity.class, clubInfo));
        findViewById(R.id.tv_message).setOnClickListener(v -> IntentUtils.startActivityWithAnim(this, MessageActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on sub-screens appear once they return
        // here.
        showLoading();
        ((ClubDetailPresenter) presenter).loadClubDetails();
    }

    /**
     * Sections come in any order; each list is taken from the section that carries it.
     */
    @Override
    public void showClubDetails(List<ClubDetail> details) {
        // The list is cleared in place because bannerAdapter holds this same list, while the other
        // three lists are built fresh for each load.
        banners.clear();
        List<ActivityManageList> activities = new ArrayList<>();
        List<RecommendItem> items = new ArrayList<>();
        List<RecommendTech> techs = new ArrayList<>();
        if (details != null) {
            for (ClubDetail detail : details) {
                DataVo data = detail.getDataVo();
                // Any section that has an activity name becomes websiteInfo, even when its dataVo
                // is null. If several sections have one, the last of them wins.
                if (detail.getActivityName() != null) {
                    websiteInfo = detail;
                }
                if (data == null) {
                    continue;
                }
                if (data.getClubInfo() != null) {
                    // clubInfo is only overwritten when the section carries it, so a reply without
                    // it keeps the earlier value.
                    clubInfo = data.getClubInfo();
                }
                // Lists from all sections are joined in the order the sections arrive.
                if (data.getBannerList() != null) {
                    banners.addAll(data.getBannerList());
                }
                if (data.getActivityList() != null) {
                    activities.addAll(data.getActivityList());
                }
                if (data.getRecommendItemList() != null) {
                    items.addAll(data.getRecommendItemList());
                }
                if (data.getRecommendTechList() != null) {
                    techs.addAll(data.getRecommendTechList());
                }
            }
        }
        bannerAdapter.notifyDataSetChanged();
        // Style 1 is the carousel, 2 the grid; any other style shows the activities as a list.
        int style = websiteInfo != null && websiteInfo.getActivityStyle() != null ? websiteInfo.getActivityStyle() : 3;
        // All three adapters share one list, and only the adapter attached below is shown. No
        // notify call follows; the setAdapter calls below put the list on screen.
        activityGridAdapter.activities = activities;
        activityListAdapter.activities = activities;
        activityCarouselAdapter.activities = activities;
        if (style == 1) {
            activityRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            activityRecycler.setAdapter(activityCarouselAdapter);
        } else if (style == 2) {
            activityRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            activityRecycler.setAdapter(activityGridAdapter);
        } else {
            activityRecycler.setLayoutManager(new LinearLayoutManager(this));
            activityRecycler.setAdapter(activityListAdapter);
        }
        // Unlike banners, projects and techs get new list objects on every load and are notified
        // explicitly.
        projectAdapter.items = items;
        projectAdapter.notifyDataSetChanged();
        techAdapter.techs = techs;
        techAdapter.notifyDataSetChanged();
    }

    /**
     * This re-fetches the sections after a change. The delete callbacks call it directly, and
     * unlike onResume it sets no loading state.
     */
    @Override
    public void onLoadComplete() {
        ((ClubDetailPresenter) presenter).loadClubDetails();
    }

    /**
     * The add tile of the activity section.
     */
    public final void onEditActivityClick(ActivityManageList item) {
        // websiteInfo goes to the chooser and is null if no section with an activity name has
        // loaded.
        IntentUtils.startActivityWithArgs(this, ChooseActActivity.class, websiteInfo);
    }

    /**
     * The delete icon of a featured activity takes it off the site.
     */
    public final void onActivityItemClick(ActivityManageList item) {
        showLoading();
        // Without a loaded section id the template id sent is 0.
        int templateId = websiteInfo != null && websiteInfo.getId() != null ? websiteInfo.getId() : 0;
        ((ClubDetailPresenter) presenter).bindActivityTemplate(templateId, item.getActivityId());
    }

    public final void editProject(View view, RecommendItem item) {
        android.content.Intent intent = new android.content.Intent(this, ChooseProjectActivity.class);
        // The current projects travel as a new ArrayList copy, which is the list type putExtra
        // accepts as a Serializable.
        intent.putExtra("recommendProject", new ArrayList<>(projectAdapter.items));
        AppUtils.startActivityAnimated(this, intent);
    }

    /**
     * The delete icon of a featured project (business type 2).
     */
    public final void onEditRecommend(View view, RecommendItem item) {
        // The project's item id is sent with business type 2.
        deleteRecommend(2, item.getItemId());
    }

    public final void onEditTechClick(View view, RecommendTech tech) {
        IntentUtils.startActivityWithAnim(this, ChooseTechActivity.class);
    }

    /**
     * The delete icon of a featured tech (business type 1).
     */
    public final void onRecommendTechClick(View view, RecommendTech tech) {
        // The tech's id is sent with business type 1.
        deleteRecommend(1, tech.getTechId());
    }

    /**
     * Builds a RecommendBean that carries a single id, where the business type says which kind of
     * recommendation it is. Success shows a toast and reloads the sections; failure shows the
     * server message. Both paths clear the loading state.
     */
    private void deleteRecommend(int businessType, long id) {
        RecommendBean bean = new RecommendBean();
        bean.setBusinessType(businessType);
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(id);
        bean.setBusinessId(ids);
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).deleteActivityRecommend(bean);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                hideLoading();
                ToastUtils.showToast("删除成功");
                onLoadComplete();
            }

            @Override
            public final void onFailure(ServerException e) {
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * The add tile of the banner section: picks one picture from the album.
     */
    public final void pickBannerImage() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        registerPermissions(permissions);
        // Only read access to storage is requested before the album opens; a refusal only shows a
        // toast.
        askPermissions(permissions, false, new PermissionCallback() {
            @Override
            public void onGranted() {
                AlbumWorkflow workflow = new AppContextHolder(WebsiteEditActivity.this).createHelper();
                // The album offers the camera, shows 3 columns and allows at most one pick. The
                // choice comes back through the SwitchListener bound to this activity.
                workflow.cameraEnabled = true;
                workflow.columnCount = 3;
                workflow.selectLimit = 1;
                workflow.resultCallback = new SwitchListener(17, WebsiteEditActivity.this);
                workflow.start();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
            }
        });
    }

    public final void onImagesSelected(ArrayList<AlbumFile> files) {
        // A missing or empty result, or a null first file, is rejected before anything is
        // uploaded. Only the first file is ever used.
        if (files == null || files.isEmpty() || files.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // The upload reports back to this activity as its UploadCallback, through onSuccess or
        // onFailure below.
        QiniuUploadUtil.getInstance().uploadPublic(this, files.get(0).a, this);
    }

    /**
     * The key from the upload reply goes to the presenter's uploadImage. optString does not throw
     * when the key is absent.
     */
    @Override
    public void onSuccess(JSONObject response) {
        ((ClubDetailPresenter) presenter).uploadImage(response.optString("key"));
    }

    /**
     * The failure only shows a toast: nothing is retried, and the upload set no loading state to
     * clear.
     */
    @Override
    public void onFailure(String key, ResponseInfo info, JSONObject response) {
        ToastUtils.showToast("上传图片失败，请重新选择");
    }

    /**
     * Deletes a banner by its id.
     */
    public final void deleteBanner(Banner banner) {
        // The banner id is sent as a JSON body built from the map.
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("id", banner.getId());
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).deleteWebsiteBanner(com.android.app.http.lib.HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                hideLoading();
                // A successful delete reloads the sections, so the removed banner leaves the grid.
                onLoadComplete();
            }

            @Override
            public final void onFailure(ServerException e) {
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Numbers the banners 1 to n in their current list order and sends the whole list. For
     * example, dragging the third of a, b, c to the front swaps it step by step into c, a, b,
     * giving sorts of 1, 2 and 3. Nothing reloads afterwards, and only failures are reported.
     */
    private void saveBannerSort() {
        for (int i = 0; i < banners.size(); i++) {
            banners.get(i).setSort(i + 1);
        }
        com.garvono.shop.share.bean.activity.BannerSort sort = new com.garvono.shop.share.bean.activity.BannerSort();
        sort.setSortImageList(banners);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).updateClubSort(sort), new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onEditItemSelected(TechEditAdapter.TechViewHolder holder) {
        // Tech drags are started only here, when the adapter reports the selected holder.
        techTouchHelper.startDrag(holder);
    }

    @Override
    public void onListRefreshed(int screen, List<RecommendTech> items) {
        // The whole tech grid is redrawn after the list changes.
        techAdapter.notifyDataSetChanged();
    }

    /**
     * A finished drag saves the new tech order.
     */
    @Override
    public void onListAppended(int screen, List<RecommendTech> items) {
        // Sort numbers start at 1 and follow the order of the given list, so three techs become 1,
        // 2, 3. Only ids and sorts are sent, and nothing reloads afterwards.
        List<RecommendSort.TechSort> sorts = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            RecommendSort.TechSort techSort = new RecommendSort.TechSort();
            techSort.setId(items.get(i).getId());
            techSort.setSort(i + 1);
            sorts.add(techSort);
        }
        RecommendSort sort = new RecommendSort();
        sort.setSortRecommendInfoList(sorts);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).updateTechSort(sort), new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void showLoading() {
        // The title icon background serves as the loading indicator; hideLoading clears it.
        titleView.setIconBackground();
    }

    @Override
    public void hideLoading() {
        titleView.clearIconBackground();
    }
}

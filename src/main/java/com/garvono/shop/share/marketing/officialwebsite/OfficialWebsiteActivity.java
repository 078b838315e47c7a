/*
 * Builds the official-website screen from fixed in-code data: a horizontal row of seven technician
 * ids, a list of three project names, and two card lists of fourteen empty items each. Nothing is
 * loaded from elsewhere; each block fills one list field and attaches a layout manager and adapter
 * to one RecyclerView. The title bar's right menu opens WebsiteEditActivity through IntentUtils
 * with its animated start.
 */
package com.garvono.shop.share.marketing.officialwebsite;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.ActivityCardAdapter;
import unnamed.BaseActivity3;
import unnamed.CardListAdapter;
import unnamed.IntentUtils;
import unnamed.OfficialWebsiteAdapter;
import unnamed.ProjectNameAdapter;

public class OfficialWebsiteActivity extends BaseActivity3 {

    public TitleView titleView;
    public RecyclerView recommendTechRecyclerView;
    public RecyclerView recommendProjectRecyclerView;
    public RecyclerView websiteCardRecyclerView;
    public RecyclerView activityCardTwoRecyclerView;

    /**
     * Raw ArrayLists appended to in initView and handed to the adapters as they are.
     */
    public final ArrayList recommendTechIds = new ArrayList();
    public final ArrayList projectNames = new ArrayList();

    public final ArrayList activityCardOneItems = new ArrayList();
    public final ArrayList activityCardTwoItems = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_official_website;
    }

    @Override
    public final void setListeners() {
        titleView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivityWithAnim(OfficialWebsiteActivity.this, WebsiteEditActivity.class);
            }
        });
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title_view);
        recommendTechRecyclerView = findViewById(R.id.recommend_tech_recyclerview);
        recommendProjectRecyclerView = findViewById(R.id.recommend_project_recyclerview);
        websiteCardRecyclerView = findViewById(R.id.website_activity_card_recyclerview);
        activityCardTwoRecyclerView = findViewById(R.id.activity_card_two_recyclerview);

        {
            recommendTechIds.add("66");
            recommendTechIds.add("19");
            recommendTechIds.add("88");
            recommendTechIds.add("99");
            recommendTechIds.add("06");
            recommendTechIds.add("08");
            recommendTechIds.add("09");

            // Horizontal and not reversed, so the seven ids scroll left to right in the order
            // added.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recommendTechRecyclerView.setLayoutManager(layoutManager);
            //创建适配器并将数据传递
            OfficialWebsiteAdapter adapter = new OfficialWebsiteAdapter(this, recommendTechIds);
            recommendTechRecyclerView.setAdapter(adapter);
        }

        {
            projectNames.add("养生SPA+大堂项目");
            projectNames.add("脸部清洁按摩");
            projectNames.add("全身按摩+精油助眠");

            // One span, so the project names stack vertically.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            recommendProjectRecyclerView.setLayoutManager(layoutManager);
            //创建适配器并将数据传递
            ProjectNameAdapter adapter = new ProjectNameAdapter(this, projectNames);
            recommendProjectRecyclerView.setAdapter(adapter);
        }

        {
            // Fourteen empty strings give the adapter fourteen items.
            for (int i = 0; i < 14; i++) {
                activityCardOneItems.add("");
            }

            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            websiteCardRecyclerView.setLayoutManager(layoutManager);
            //创建适配器并将数据传递
            ActivityCardAdapter adapter = new ActivityCardAdapter(activityCardOneItems);
            websiteCardRecyclerView.setAdapter(adapter);
        }

        {
            for (int i = 0; i < 14; i++) {
                activityCardTwoItems.add("");
            }

            // Two spans, so the fourteen items fill seven rows of two.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            activityCardTwoRecyclerView.setLayoutManager(layoutManager);
            //创建适配器并将数据传递
            CardListAdapter adapter = new CardListAdapter(activityCardTwoItems);
            activityCardTwoRecyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Supplies the list footer through a single FooterView, created lazily on the first getController
 * call and reused after that. onBind must run first, because it looks up every child view and
 * stores the retry listener that the state methods read. Each state method sets the tip text, the
 * spinner visibility and whether tapping the footer retries, then shows one of three blocks
 * through showBlock.
 */
package com.garvono.shop.share.statement;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.LoadMoreState;
import unnamed.PageHost;

public final class LoadMoreFooter implements PageHost {

    public FooterView controller;

    @Override
    public final PageController getController() {
        if (controller == null) {
            controller = new FooterView();
        }
        return controller;
    }

    public final class FooterView implements PageController {
        public View rootView;
        public TextView tipsText;
        public View loadingView;
        public View tipsBlock;
        public View emptyBlock;
        public View errorBlock;
        public View.OnClickListener retryListener;

        @Override
        public final void onBind(ViewFactory factory, LoadMoreState loadMoreState) {
            rootView = factory.findViewById(R.layout.view_footer_statement);
            tipsText = (TextView) rootView.findViewById(R.id.tips);
            loadingView = rootView.findViewById(R.id.loading);
            tipsBlock = rootView.findViewById(R.id.tips_block);
            emptyBlock = rootView.findViewById(R.id.empty_block);
            errorBlock = rootView.findViewById(R.id.error_block);
            // The load-more state doubles as the click listener for retries on both the footer and
            // the error block.
            retryListener = loadMoreState;
            // Sets the normal tip state right away, so the footer can be tapped to retry from the
            // start.
            onStart();
            errorBlock.setOnClickListener(retryListener);
        }

        @Override
        public final void onStart() {
            tipsText.setText(rootView.getResources().getString(R.string.foot_view_normal));
            loadingView.setVisibility(View.GONE);
            rootView.setOnClickListener(retryListener);
            showBlock(tipsBlock);
        }

        /**
         * Shows the loading text with the spinner and removes the click listener, so tapping the
         * footer does nothing while a load runs.
         */
        @Override
        public final void onDestroy() {
            tipsText.setText(rootView.getResources().getString(R.string.foot_view_loading));
            loadingView.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(null);
            showBlock(tipsBlock);
        }

        @Override
        public final void onStop() {
            tipsText.setText(rootView.getResources().getString(R.string.foot_view_no_more));
            loadingView.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
            showBlock(tipsBlock);
        }

        /**
         * Shows the exception's message inside the tip block, not the error block, and turns
         * tap-to-retry back on.
         */
        public final void showError(Exception e) {
            tipsText.setText(e.getMessage());
            loadingView.setVisibility(View.GONE);
            rootView.setOnClickListener(retryListener);
            showBlock(tipsBlock);
        }

        /**
         * Hides all three blocks before showing the given one, so exactly one of them is visible
         * afterwards when one of the three is passed.
         */
        public final void showBlock(View view) {
            tipsBlock.setVisibility(View.GONE);
            errorBlock.setVisibility(View.GONE);
            emptyBlock.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}

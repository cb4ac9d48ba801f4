/*
 * Gives typed access to fourteen required views of the fragment_home layout, including a
 * BannerViewPager, an IndicatorView, a RecyclerView and a SwipeRefreshLayout from third-party and
 * AndroidX libraries. inflate builds the tree, attaches it to a parent only on request, and passes
 * the root to bind. bind looks up every child by id in field order and throws on the first one
 * absent, naming it. Only when all fourteen are found does it build the immutable binding, so
 * callers can use every field without null checks.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ImageView ivPhone;

    /**
     * Only a plain View, unlike the ImageView fields, so no image methods are available on it
     * without a cast.
     */
    @NonNull
    public final View ivStatus;

    @NonNull
    public final ImageView ivSubService;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlSubService;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvMore;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bannerView, @NonNull FrameLayout flBanner,
            @NonNull IndicatorView indicator, @NonNull ImageView ivPhone, @NonNull View ivStatus,
            @NonNull ImageView ivSubService, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlPhone,
            @NonNull RelativeLayout rlSubService, @NonNull SwipeRefreshLayout srl,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.flBanner = flBanner;
        this.indicator = indicator;
        this.ivPhone = ivPhone;
        this.ivStatus = ivStatus;
        this.ivSubService = ivSubService;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.rlPhone = rlPhone;
        this.rlSubService = rlSubService;
        this.srl = srl;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because LayoutInflater returns the parent, not the layout's top
        // view, when asked to attach. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // Fourteen lookups follow in field order, and the first null ends the block. For
            // example, with both bannerView and tvMore missing, only bannerView is named in the
            // error.
            id = com.nortanix.yifatong.R.id.bannerView;
            BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.flBanner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // ivPhone, iv_status, ivSubService, tv1 and tv2 take their ids from this package's R
            // class, while the other ids here come from com.nortanix.yifatong.R.
            id = R.id.ivPhone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.iv_status;
            View ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivSubService;
            ImageView ivSubService = ViewBindings.findChildViewById(rootView, id);
            if (ivSubService == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.recyclerView;
            // The generic lookup result is cast to RecyclerView at this assignment, so a view of
            // another class under this id throws ClassCastException rather than breaking out to
            // the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.rl_phone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.rl_SubService;
            RelativeLayout rlSubService = ViewBindings.findChildViewById(rootView, id);
            if (rlSubService == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, bannerView, flBanner, indicator,
                    ivPhone, ivStatus, ivSubService, llEmpty, recyclerView, rlPhone, rlSubService,
                    srl, tv1, tv2, tvMore);
        }
        // getResourceName turns the integer id into package:type/name form. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

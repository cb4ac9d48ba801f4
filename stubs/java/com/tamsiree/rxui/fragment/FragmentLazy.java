// Stand-in for RxTool's RxUI (not served): FragmentLazy builds its view through inflateView and
// sets it up once it is first shown. onAttach sets mContext; onCreateView keeps inflateView's
// result in rootView; onViewCreated calls initViewPre; the first time the fragment is resumed,
// user-visible and not hidden, initView then initData run, once per created view.
package com.tamsiree.rxui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class FragmentLazy extends Fragment {
  protected Context mContext;
  protected View rootView;
  private boolean loaded;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViewPre();
  }

  @Override
  public void onResume() {
    super.onResume();
    lazyLoad();
  }

  // FragmentPagerAdapter's default behaviour resumes off-screen pages and tells visibility here.
  @Override
  @SuppressWarnings("deprecation")
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoad();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    lazyLoad();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    loaded = false;
    rootView = null;
  }

  @SuppressWarnings("deprecation")
  private void lazyLoad() {
    if (!loaded && rootView != null && isResumed() && getUserVisibleHint() && !isHidden()) {
      loaded = true;
      initView();
      initData();
    }
  }

  protected abstract View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState);

  /** Runs right after the view is created, before initView. */
  protected void initViewPre() {
  }

  protected abstract void initView();

  protected abstract void initData();
}

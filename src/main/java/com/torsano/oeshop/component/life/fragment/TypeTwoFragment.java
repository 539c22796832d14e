package com.torsano.oeshop.component.life.fragment;

import androidx.fragment.app.Fragment;

/**
 * 生活分类
 */
public class TypeTwoFragment extends Fragment {

}

/*
 * Pages through a list of pictures in zoomable PhotoViews and keeps the host activity's title
 * showing the current picture's timestamp. The list and start index come from the arguments set by
 * newInstance. onViewCreated builds a PreviewPagerAdapter, jumps to the start index, shows its
 * date, and then updates the date through showDate on each page change. Tapping a page calls
 * closePreview, which finishes the activity; both closePreview and showDate cast the host to
 * AlbumPreviewActivity and do nothing while the fragment is detached.
 */
package com.wellavo.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellavo.model.AlbumImage;
import com.bumptech.glide.Glide;
import com.king.photo.zoom.PhotoView;
import com.king.photo.zoom.PhotoViewAttacher;
import com.king.photo.zoom.ViewPagerFixed;

import example.com.smarthome.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumPreviewFragment extends Fragment {

    View rootView;
    ViewPagerFixed viewPager;

    /**
     * Formats timestamps as "yyyy-MM-dd HH:mm:ss", the shape that AlbumPreviewActivity.setTitle
     * splits at the space, so the two must change together.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    PreviewPagerAdapter adapter;

    public static AlbumPreviewFragment newInstance(Context context, List<AlbumImage> imageList, int position) {
        Bundle extra = new Bundle();
        extra.putParcelableArrayList("bean_list", (ArrayList<? extends Parcelable>) imageList);
        extra.putInt("position", position);
        return (AlbumPreviewFragment) AlbumPreviewFragment.instantiate(context,
                AlbumPreviewFragment.class.getName(), extra);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album_preview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.vp_fixed);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        ArrayList<AlbumImage> imageList = bundle.getParcelableArrayList("bean_list");
        // getInt returns 0 when the key is missing, so the -1 check below only catches a caller
        // that passed -1 explicitly.
        int position = getArguments().getInt("position");

        if (imageList == null || position == -1) {
            return;
        }

        adapter = new PreviewPagerAdapter(imageList, this);
        viewPager.setAdapter(adapter);
        // The start page's date is shown directly because the page-change listener is added
        // afterwards and does not report this first page.
        viewPager.setCurrentItem(position);
        showDate(adapter.getItems().get(position).getTimestamp());

        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // i is the newly selected page's index in the adapter's list.
                        showDate(adapter.getItems().get(i).getTimestamp());
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                }
        );
    }

    public void closePreview() {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        AlbumPreviewActivity activity = (AlbumPreviewActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    public void showDate(long timestamp) {
        AlbumPreviewActivity activity = (AlbumPreviewActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setTitle(dateFormat.format(timestamp));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * The class is static and holds the fragment only through a WeakReference, so pages and tap
     * callbacks do not keep a destroyed fragment alive.
     */
    public static class PreviewPagerAdapter extends PagerAdapter {
        private List<AlbumImage> items;
        private WeakReference<AlbumPreviewFragment> fragmentRef;

        PreviewPagerAdapter(List<AlbumImage> items, AlbumPreviewFragment fragment) {
            this.items = items;
            fragmentRef = new WeakReference<>(fragment);
        }

        public List<AlbumImage> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final AlbumImage image = items.get(position);
            PhotoView photoView = new PhotoView(container.getContext());
            // The tap handler reads the fragment when the tap happens and does nothing once the
            // fragment has been collected.
            photoView.setOnViewTapListener(
                    new PhotoViewAttacher.OnViewTapListener() {
                        @Override
                        public void onViewTap(View view, float x, float y) {
                            AlbumPreviewFragment fragment = fragmentRef.get();
                            if (fragment != null) {
                                fragment.closePreview();
                            }
                        }
                    }
            );
            // Glide loads the file path into the view asynchronously, using the view's context.
            Glide.with(photoView.getContext())
                    .load(image.getPath())
                    .into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object obj) {
            // The key object is the view that instantiateItem added, so removing it clears the
            // page.
            container.removeView((View) obj);
        }
    }
}

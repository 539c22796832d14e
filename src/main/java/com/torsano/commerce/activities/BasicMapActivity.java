/*
 * Shows a shop and the user's current position on an AMap map. onCreate reads the shop's
 * coordinates, name, address and distance from the intent extras and asks for location
 * permissions. Only after a grant does setupMap install this activity as the info-window adapter
 * and start a location fetch. The fetch result reaches handleLocationMessage through MapHandler,
 * which adds the current-location marker on success and adds the shop marker in every case.
 * fillInfoWindow renders both kinds of marker and tells them apart by the stored
 * curLocationMarker, while the activity callbacks forward their lifecycle to the map view.
 */
package com.torsano.commerce.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.R;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.thirdlibs.LocationFetcher;
import com.tbruyelle.rxpermissions.RxPermissions;
import rx.functions.Action1;

public class BasicMapActivity extends ActionBarActivity implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener {
    /**
     * All three location permissions are requested together, so the subscriber receives a single
     * combined Boolean.
     */
    private final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    MapHandler handler = new MapHandler(this);
    private AMap aMap;
    MapView mapView;

    private String shopName;
    private String shopAddress;
    private double shopLongitude;
    private double shopLatitude;
    private double curLongitude;
    private double curLatitude;
    private String distance;
    /**
     * Kept so fillInfoWindow can recognise the user's own marker; it stays null until a location
     * result arrives.
     */
    private Marker curLocationMarker;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setBarStyle(BarStyle.DEFAULT);
        mapView = findViewById(R.id.map);
        // MapView must receive the activity's lifecycle calls, starting here with the saved state;
        // the later overrides forward resume, pause, save and destroy.
        mapView.onCreate(bundle);

        Intent intent = getIntent();
        // Missing coordinate extras default to 0, which puts the shop marker at latitude 0,
        // longitude 0.
        shopLongitude = intent.getDoubleExtra("lng", 0);
        shopLatitude = intent.getDoubleExtra("lat", 0);
        distance = intent.getStringExtra("distance");
        shopName = intent.getStringExtra("name");
        shopAddress = intent.getStringExtra("address");

        new RxPermissions(this).request(locationPermissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                // On denial the activity shows a toast and closes, so neither map setup nor a
                // location request happens.
                if (granted) {
                    setupMap();
                } else {
                    showToastRes(R.string.shop_toast_nolocation_permission);
                    finish();
                }
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_basicmap;
    }

    private void setupMap() {
        // The map object is fetched only once, so a repeated call reuses the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnInfoWindowClickListener(this);// 设置点击InfoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        // showProgress starts the location request, and markers are drawn only after its result
        // comes back.
        showProgress();
    }

    private void showShopMarker() {
        LatLng latLng = new LatLng(shopLatitude, shopLongitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));// 移动地图
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));// 缩放地图到16级
        MarkerOptions options = new MarkerOptions();
        // The title and snippet set below are never displayed, because fillInfoWindow shows the
        // shop fields for any marker other than curLocationMarker.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_location_marker)));
        options.position(latLng);
        options.title("北京").snippet("DefaultMarker");
        Marker marker = aMap.addMarker(options);
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    private void showCurrentLocationMarker() {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(curLatitude, curLongitude));
        options.title("西安市").snippet("西安市：34.341568, 108.940174");
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cur_location));
        Marker marker = aMap.addMarker(options);
        // The field is set before showInfoWindow, so when the adapter fills this window the marker
        // is already recognised as the current location.
        curLocationMarker = marker;
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }


    public void showProgress() {
        // Results arrive as Messages on handler, which passes them to handleLocationMessage.
        new LocationFetcher(this, handler).startLocating(3);
    }


    private void handleLocationMessage(Message message) {
        // Results that arrive after the activity is destroyed are dropped before any map call.
        if (isDestroyedFlag())
            return;
        // A what of 1 carries an AMapLocation in obj; any other value counts as a failure and only
        // shows a toast.
        if (message.what == 1) {
            AMapLocation aMapLocation = (AMapLocation) message.obj;
            curLongitude = aMapLocation.getLongitude();
            curLatitude = aMapLocation.getLatitude();
            showCurrentLocationMarker();
        } else
            showToastRes2(R.string.shop_toast_nolocation_failed);
        // The shop marker is added on success and failure alike, after the current-location
        // marker.
        showShopMarker();
    }

    @Override
    public void onMapLoaded() {
        // Fits the camera to a box holding both points with 10 pixels of padding; if no location
        // has arrived yet, the current point is still 0,0 and the box stretches to that origin.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(shopLatitude, shopLongitude))
                .include(new LatLng(curLatitude, curLongitude)).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call and then filled by fillInfoWindow.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        fillInfoWindow(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Only getInfoWindow supplies a view; this method returns null.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * The shop marker shows the shop's name, address and distance; the current-location marker shows its own title and snippet.
     */
    public void fillInfoWindow(Marker marker, View view) {
        // A null marker, or any marker other than curLocationMarker, falls through to the shop
        // fields; the current-location window shows the marker's own title and snippet with an
        // empty distance.
        if (marker != null && marker.equals(curLocationMarker)) {
            ((TextView) view.findViewById(R.id.custom_info_window_title)).setText(marker.getTitle());
            ((TextView) view.findViewById(R.id.custom_info_window_snippet)).setText(marker.getSnippet());
            ((TextView) view.findViewById(R.id.custom_info_window_distance)).setText("");
            return;
        }
        TextView bname = view.findViewById(R.id.custom_info_window_title);
        bname.setText(shopName);
        TextView baddressinfo = view.findViewById(R.id.custom_info_window_snippet);
        baddressinfo.setText(getString(R.string.shop_map_address, shopAddress));
        TextView bdistance = view.findViewById(R.id.custom_info_window_distance);
        // The raw distance extra is formatted by CommonUtil.formatDistance before it fills the
        // distance template.
        bdistance.setText(getString(R.string.shop_map_distance, CommonUtil.formatDistance(distance)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 接收定位结果并转交给Activity处理
     */
    private static class MapHandler extends WeakHandler<BasicMapActivity> {

        public MapHandler(BasicMapActivity activity) {
            super(activity);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            // getObj returns the activity given to the constructor; the destroyed check happens
            // inside handleLocationMessage.
            getObj().handleLocationMessage(msg);
        }
    }
}

/*
 * Shows the cameras of one monitor group as tappable name cells; MonitorAdapter builds one of
 * these for each group's grid. getView reuses cells through the tagged ViewHolder. A tap starts
 * MonitorCameraActivity with the camera under the extra key cameraInfo.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.MonitorCameraActivity;
import com.torsano.oeshop.models.MonitorGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class MonitorCameraAdapter extends ArrayAdapter {

    /**
     * The empty initial list is replaced by the constructor argument, so the list used is the
     * caller's, not a copy.
     */
    List<MonitorGroupInfo.CameraInfoModelListDTO> cameras = new ArrayList<>();

    public MonitorCameraAdapter(Context context, List<MonitorGroupInfo.CameraInfoModelListDTO> cameras) {
        // -1 fills the resource slot; getView inflates item_monitor_camera itself and never calls
        // the superclass getView.
        super(context, -1, cameras);
        this.cameras=cameras;
    }
    @Override
    public Object getItem(int position) {
        return getCamera(position);
    }

    public MonitorGroupInfo.CameraInfoModelListDTO getCamera(int position){
        return cameras.get(position);
    }
    @Override
    public int getCount() {
        return cameras.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView!=null){
            viewHolder=(ViewHolder)convertView.getTag();
        }else{
            convertView=View.inflate(getContext(), R.layout.item_monitor_camera, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final MonitorGroupInfo.CameraInfoModelListDTO camera=getCamera(position);
        // A null camera leaves the recycled cell's previous name on screen.
        if(camera!=null){
            viewHolder.mTvUnitCamera.setText(camera.getCameraName());
        }
        // A new listener on every bind captures this position's camera, so a recycled cell opens
        // the camera it now shows.
        viewHolder.mRlMonitorCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), MonitorCameraActivity.class);
                // Because this putExtra call compiles, the DTO is Serializable or Parcelable; the
                // receiving activity must read it with the same key.
                intent.putExtra("cameraInfo", camera);
                getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_unit_camera)
        TextView mTvUnitCamera;
        @BindView(R.id.rl_monitor_camera)
        RelativeLayout mRlMonitorCamera;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

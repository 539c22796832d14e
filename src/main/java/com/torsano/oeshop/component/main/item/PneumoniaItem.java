/*
 * Shows a Pneumonia model as one cell that holds a two-column grid of module images, and turns a
 * tap on an image into navigation. onBindItem passes the model's module list to a new
 * ImageAdapter, which inflates one image per module and loads it. On a click, function ids 1001
 * and 1002 first need a logged-in user and at least one house for the unit from AppPreferences.
 * Then they open the certificate screen or the epidemic registration screen. Any other id opens
 * the module's thirdUrl in a web view.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.PneumoniaWebViewActivity;
import com.torsano.oeshop.models.Pneumonia;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactactivity.CertificateActivity;
import com.torsano.oeshop.reactnative.reactactivity.EpidemicRegisterActivity;
import com.torsano.oeshop.session.DaoHelper;

import java.util.List;

public class PneumoniaItem extends CellItem<Pneumonia, PneumoniaItem.ViewHolder> {

    /**
     * Supplies the unit id for the house lookup that runs on every image tap.
     */
    private AppPreferences appPreferences;

    public PneumoniaItem(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;

    }

    @Override
    protected int measureItem(Pneumonia pneumonia) {
        // Null hides the item; any model, even one with no modules, gives one cell.
        if (pneumonia==null){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_pneumonia, group, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, Pneumonia model, int position) {
        // Each bind creates a new adapter, so the grid shows the current model. modulesList must
        // not be null, since getItemCount calls size on it.
        ImageAdapter numAdapter = new ImageAdapter(model.modulesList);

        holder.rv.setAdapter(numAdapter);
    }

    public class ViewHolder extends ItemHolder {

        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, and rebinding only swaps the adapter.
            // With two columns, four modules fill two rows.
            rv.setLayoutManager(new GridLayoutManager(activity, 2));
        }
    }

    class ImageAdapter extends RecyclerView.Adapter {
        public List<Pneumonia.Modules> modules;


        public ImageAdapter(List<Pneumonia.Modules> modules) {
            this.modules = modules;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createImageHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindImage((ImageViewHolder) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }

        public ImageViewHolder createImageHolder(ViewGroup group, int type) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pneumonia_image, group, false);
            return new ImageViewHolder(view);
        }

        public void bindImage(ImageViewHolder holder, int position) {
            final Pneumonia.Modules module = modules.get(position);
            ImageLoader.loadImage(activity, holder.image, module.imageUrl);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-empty user id counts as logged in. The house query runs before the
                    // switch, even for ids that do not use its result.
                    boolean isLogon = !TextUtils.isEmpty(User.getIns(activity).getUserId());
                    List<House> houses = DaoHelper.getInstance(App.getAppContext()).queryHouses(appPreferences.getUnitId(), false);
                    switch (module.functionId) {
                        case 1001:
                            if (!isLogon) {
                                Intent logonIntent = new Intent(activity, LogonActivity.class);
                                // CLEAR_TOP removes any activities above an existing logon screen
                                // in the task, instead of adding another copy.
                                logonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(logonIntent);
                            } else {
                                // A null or empty house list blocks entry and shows a toast that
                                // asks the user to certify a house first.
                                if (houses == null || houses.size() < 1) {
                                    Toast.makeText(activity, "当前小区暂无房屋,请前往认证", Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.startActivity(new Intent(activity, CertificateActivity.class));
                                }
                            }
                            break;
                        //疫情上报
                        case 1002:
                            // Makes the same login and house checks as 1001, but leads to the
                            // epidemic registration screen.
                            if (!isLogon) {
                                Intent logonIntent = new Intent(activity, LogonActivity.class);
                                logonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(logonIntent);
                            } else {
                                if (houses == null || houses.size() < 1) {
                                    Toast.makeText(activity, "当前小区暂无房屋,请前往认证", Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.startActivity(new Intent(activity, EpidemicRegisterActivity.class));
                                }
                            }
                            break;
                        default:
                            // Ids other than 1001 and 1002 skip both checks and pass thirdUrl and
                            // the module name to the web view.
                            PneumoniaWebViewActivity.start(activity, module.thirdUrl, module.name);
                    }
                }
            });
        }


    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The image is found by id, not through ButterKnife binding, so item_pneumonia_image
            // must contain R.id.iv.
            image = itemView.findViewById(R.id.iv);
        }
    }
}

/*
 * Loads the device's SystemFunction config and flattens it into a name-sorted list of AbilityItem
 * entries that the view reads by count and index. updatePellaNia sends one request whose callback
 * parses the JSON text into a SystemFunctionBean, walks its groups by reflection, rebuilds the
 * list and notifies the view. A -11301 failure opens a password dialog that retries, and any other
 * error shows a message with its code.
 */
package app.pellania.presenter;

import com.zaltaro.base.BaseDeviceManager;
import com.zaltaro.cache.DeviceCache;
import com.zaltaro.cache.DeviceInfo;
import com.zaltaro.config.DeviceConfigManager;
import com.zaltaro.config.request.ConfigRequestFactory;
import com.zaltaro.device.config.MessageSender;
import com.zaltaro.config.request.PendingRequest;
import com.lib.sdk.bean.HandleConfigData;
import com.lib.funsdk.support.utils.StringUtils;
import com.lib.sdk.bean.SystemFunctionBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.xm.activity.base.XMBasePresenter;
import com.xm.activity.device.devset.ability.contract.XMPellaNiaContract;
import com.xm.ui.dialog.XMPromptDlg;

import app.account.bean.AbilityItem;

import demo.xm.com.libxmfunsdk.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PellaNiaPresenter extends XMBasePresenter implements XMPellaNiaContract.IXMPellaNiaPresenter {
    private XMPellaNiaContract.IXMPellaNiaView view;
    private List<AbilityItem> abilities;
    private ConfigRequestFactory requestSender;
    private SystemFunctionBean systemFunction;

    public PellaNiaPresenter(XMPellaNiaContract.IXMPellaNiaView view) {
        this.view=view;
        abilities=new ArrayList<>();
    }

    @Override
    public int getAbilityCount() {
        // abilities is created in the constructor and never reassigned, so this is its size, 0
        // before the first successful update.
        return abilities==null?0:abilities.size();
    }

    @Override
    public AbilityItem getAbilityEnable(int index) {
        // Only the upper bound is checked: an index past the end returns null, while a negative
        // index reaches List.get and throws IndexOutOfBoundsException.
        if(abilities!=null&&index<abilities.size()){
            return abilities.get(index);
        }
        return null;
    }

    protected DeviceConfigManager getDeviceManager(){
        return DeviceConfigManager.getInstance();
    }

    @Override
    protected BaseDeviceManager getManager() {
        return getDeviceManager();
    }

    @Override
    public void setDevId(String devId) {
        super.setDevId(devId);
        // requestSender is set only here, so setDevId must run before updatePellaNia.
        requestSender= ((DeviceConfigManager)manager).getDeviceData(devId);
    }

    @Override
    public void updatePellaNia() {
        PendingRequest pendingRequest=PendingRequest.create(new DeviceConfigManager.ResultCallback() {
            @Override
            public void onSuccess(String seg, int configId,Object result) {
                // The result must be a String; a payload that StringUtils.isStringNULL rejects, or
                // one that does not parse, leaves the list and the view untouched.
                String data=(String)result;
                if(!StringUtils.isStringNULL(data)){
                    HandleConfigData configData=new HandleConfigData();
                    if(configData.getDataObj(data,SystemFunctionBean.class)){
                        systemFunction=(SystemFunctionBean)configData.getObj();
                        abilities.clear();
                        // Each declared field of the bean is read as a group object; one whose
                        // access throws IllegalAccessException is skipped after its trace prints,
                        // and the loop goes on.
                        Field[] fields=systemFunction.getClass().getDeclaredFields();
                        for(Field field:fields){
                            try {
                                Object group=field.get(systemFunction);
                                if(null != group) {
                                    System.out.println("name:" + group.getClass().getSimpleName());
                                    // getFields lists only public fields, inherited ones included,
                                    // and each must hold a Boolean, because the value is unboxed
                                    // by a cast and only IllegalAccessException is caught.
                                    Field[] groupFields = group.getClass().getFields();
                                    for (Field groupField : groupFields) {
                                        Object value = groupField.get(group);

                                        AbilityItem ability=new AbilityItem();
                                        ability.setCategory(group.getClass().getSimpleName());
                                        ability.setName(groupField.getName());
                                        ability.setEnabled((boolean)value);
                                        // Items are appended to the list cleared above, so a
                                        // repeat call replaces the earlier entries.
                                        abilities.add(ability);
                                    }
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Sorts by field name alone, ignoring category; Collections.sort is
                        // stable, so equal names keep reflection order, which Java does not fix.
                        Collections.sort(abilities, new Comparator<AbilityItem>() {
                            @Override
                            public int compare(AbilityItem o1, AbilityItem o2) {
                                return o1.getName().compareTo(o2.getName());
                            }
                        });
                        // Only a successful parse reaches the view; this path never reports false.
                        view.onUpdatePellaNiaResult(true);
                    }
                }
            }

            @Override
            public void onFailed(String seg, int configId,String jstring, int errorId) {
                // The dialog needs both the cached device and its SDB info; if either is missing,
                // nothing is shown.
                if(errorId==-11301){
                    DeviceInfo device = DeviceCache.getInstance().getDevice(getDevId());
                    if (null != device) {
                        SDBDeviceInfo devInfo = device.getSdbDeviceInfo();
                        if(null!=devInfo){
                            XMPromptDlg.onShowPasswordErrorDialog(view.getActivity(), devInfo,configId, new MessageSender.OnSendMsgListener() {
                                @Override
                                public void onSendMsg(int msgId) {
                                    // Resends the whole request once the dialog's message has been
                                    // sent.
                                    updatePellaNia();
                                }
                            });
                        }
                    }
                }else{
                    // Shows the operation_failed text, a colon and the code, so errorId -1 ends
                    // the message with ":-1".
                    String text = view.getActivity().getString(R.string.operation_failed) + ":" +errorId;
                    XMPromptDlg.onShow(view.getActivity(), text, null);
                }
            }
        },new String[0]);
        // The command name selects the SystemFunction config, which matches the SystemFunctionBean
        // the callback parses.
        pendingRequest.setCommand("SystemFunction");
        pendingRequest.setTimeout(-1);
        requestSender.send(pendingRequest);
    }
}
